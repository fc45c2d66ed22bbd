/*
 * Calls the progress store as the game does, each test against a store on a fresh Robolectric
 * application. Flags come back as the strings "true" and "false", and the reached level and world
 * as numeric strings. Writes return 1 where a row matches and 0 where none does, as the asserts
 * show. Levels are addressed as (level, world).
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.obrenex.bouncemebaby.handlers.dbConnect;

/** The progress store, through the calls the game makes. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * The seed checks expect "1" as the reached level and world, so they hold only while no other
	 * test's moves of the marker carry over into this store.
	 */
	private final dbConnect store = new dbConnect(RuntimeEnvironment.getApplication());

	@Test
	public void seedsThirtySixLevelsWithTheFirstUnlockedAndReached() {
		// 36 rows match three worlds of twelve levels each; the assert message below treats level
		// 13 as past a world's end.
		try (Cursor rows = store.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM Levels", null)) {
			rows.moveToFirst();
			assertEquals(36, rows.getInt(0));
		}
		assertEquals("1", store.getReachedLevel());
		assertEquals("1", store.getReachedWorld());
		assertEquals("true", store.isLevelUnLocked(1, 1));
		assertEquals("false", store.isLevelUnLocked(2, 1));
		assertEquals("false", store.isLevelUnLocked(12, 3));
		assertEquals(0, store.getLevelTime(1, 1));
	}

	@Test
	public void unlockAndReachedMarkerMoveToTheNextLevel() {
		// The marker moves in steps: clear it on level 12 of world 1, unlock and mark level 1 of
		// world 2, then clear the seeded mark on level 1 of world 1, so only world 2's level
		// remains reached.
		assertEquals(1, store.unSetReachedLevel(12, 1));
		assertEquals(1, store.unLockLevel(1, 2));
		assertEquals(1, store.setReachedLevel(1, 2));
		assertEquals(1, store.unSetReachedLevel(1, 1));
		assertEquals("true", store.isLevelUnLocked(1, 2));
		assertEquals("false", store.isLevelUnLocked(2, 2));
		assertEquals("1", store.getReachedLevel());
		assertEquals("2", store.getReachedWorld());
		assertEquals("a level past the world's twelve is no row", 0, store.unLockLevel(13, 1));
	}

	@Test
	public void bestTimeIsKeptPerLevel() {
		// Only level 5 of world 2 gets a time; the same level in world 1 and the next level in
		// world 2 keep the seeded 0.
		assertEquals(1, store.setLevelTime(5, 2, 17));
		assertEquals(17, store.getLevelTime(5, 2));
		assertEquals(0, store.getLevelTime(5, 1));
		assertEquals(0, store.getLevelTime(6, 2));
	}
}
