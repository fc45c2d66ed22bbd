/*
 * Stores per-level progress in one SQLite table, with one row for every level of every world. On
 * first creation it seeds the rows, leaving only world 1 level 1 unlocked and marked as reached.
 * The query and update methods then find a row by its level and world numbers. Flags are kept as
 * the text "true" or "false", and each level's time as an integer.
 */
package pl.com.obrenex.bouncemebaby.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pl.com.obrenex.bouncemebaby.GameScene;

public class dbConnect extends SQLiteOpenHelper {

	static final String dbName = "myDB";
	static final String tLevels = "Levels";
	static final String fID = "levelID";
	static final String fLevelNumber = "levelNum";
	static final String fWorldNumber = "WorldNum";
	/**
	 * The column names differ from the constant names: fLevelUnLocked is stored as levelLocked,
	 * fCurrentLevel as levelBeat and fLevelTime as levelScore.
	 */
	static final String fLevelUnLocked = "levelLocked";
	static final String fCurrentLevel = "levelBeat";
	static final String fLevelTime = "levelScore";	

	public dbConnect(Context context) {
		// Schema version 1; raising this number makes the helper run onUpgrade on existing
		// databases.
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ tLevels + " (" + fID+ " INTEGER PRIMARY KEY , " + fLevelNumber + " INTEGER, "
																+ fWorldNumber + " INTEGER, "
																+ fLevelUnLocked + " TEXT, "
																+ fCurrentLevel + " TEXT, "
																+ fLevelTime + " INTEGER" + ")" );
		// The first row is inserted on its own here. cv is then reused by the loop, and each pass
		// overwrites all six keys, so no value carries over from an earlier row.
		ContentValues cv = new ContentValues();
		cv.put(fID, 1);
		cv.put(fLevelNumber, 1);
		cv.put(fWorldNumber, 1);
		cv.put(fLevelUnLocked, "true");
		cv.put(fCurrentLevel, "true");
		cv.put(fLevelTime, 0);
		db.insert(tLevels, null, cv);
		// counter runs across worlds, so the ID is (world-1)*Levels_per_world+level; with 12
		// levels per world, world 2 level 3 gets ID 15.
		int counter = 1;
		for (int i = 1; i <=GameScene.Worlds_per_game; i++) {
			for (int j = 1; j<=GameScene.Levels_per_world; j++) {
				// Skips the row already inserted above so ID 1 is not inserted twice; counter
				// still advances so the later IDs stay in step.
				if (counter != 1) {
					cv.put(fID, counter);
					cv.put(fLevelNumber, j);
					cv.put(fWorldNumber, i);
					cv.put(fLevelUnLocked, "false");
					cv.put(fCurrentLevel, "false");
					cv.put(fLevelTime, 0);
					db.insert(tLevels, null, cv);
				}
				counter++;
			}
		}
	}	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops the table and reseeds it, so all unlocks, reached marks and times are
		// lost.
		db.execSQL("DROP TABLE IF EXISTS " + tLevels);
		onCreate(db);
	}

	/**
	 * Returns the stored text "true" or "false", not a boolean. The caller must pass a level and
	 * world that exist in the table, as the first row is read without checking that one was found.
	 */
	public String isLevelUnLocked(int Level, int World) {
		String myAnswer;
		SQLiteDatabase myDB = getReadableDatabase();
		String[] mySearch = {String.valueOf(Level), String.valueOf(World)};
		Cursor myCursor = myDB.rawQuery("SELECT " + fLevelUnLocked + " FROM " + tLevels + " WHERE " + fLevelNumber + "=? AND " + fWorldNumber + "=?" , mySearch );
		myCursor.moveToFirst();
		int index = myCursor.getColumnIndex(fLevelUnLocked);
		myAnswer = myCursor.getString(index);
		myCursor.close();
		return myAnswer;
	}

	/**
	 * Returns, as a string, the level number of the first row marked as reached. setReachedLevel
	 * does not clear other rows, and the query fixes no order, so keeping a single marked row
	 * depends on calling unSetReachedLevel on the old one.
	 */
	public String getReachedLevel() {
		String myAnswer;
		SQLiteDatabase myDB = getReadableDatabase();
		Cursor myCursor = myDB.rawQuery("SELECT " + fLevelNumber + " FROM " + tLevels + " WHERE " + fCurrentLevel + "=?" , new String[] { "true" } );
		myCursor.moveToFirst();
		int index = myCursor.getColumnIndex(fLevelNumber);	
		myAnswer = myCursor.getString(index);			
		myCursor.close();
		return myAnswer;
	}
	
	/**
	 * Same lookup as getReachedLevel, returning the world number of the marked row instead.
	 */
	public String getReachedWorld() {
		String myAnswer;
		SQLiteDatabase myDB = getReadableDatabase();
		Cursor myCursor = myDB.rawQuery("SELECT " + fWorldNumber + " FROM " + tLevels + " WHERE " + fCurrentLevel + "=?" , new String[] { "true" } );
		myCursor.moveToFirst();
		int index = myCursor.getColumnIndex(fWorldNumber);	
		myAnswer = myCursor.getString(index);			
		myCursor.close();
		return myAnswer;
	}

	/**
	 * Returns the number of rows changed: 1 for an existing level, 0 if no row has that level and
	 * world. No method here locks a level again.
	 */
	public int unLockLevel(int Level, int World) {
		int numRowsAffected;
		SQLiteDatabase myDB = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(fLevelUnLocked, "true");
		numRowsAffected = myDB.update(tLevels, cv, fLevelNumber + "=? AND " + fWorldNumber + "=?", new String[] { String.valueOf(Level), String.valueOf(World)  });	
		return numRowsAffected;
	}

	public int setReachedLevel(int Level, int World) {
		int numRowsAffected;
		SQLiteDatabase myDB = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(fCurrentLevel, "true");
		numRowsAffected = myDB.update(tLevels, cv, fLevelNumber + "=? AND " + fWorldNumber + "=?", new String[] { String.valueOf(Level), String.valueOf(World)  });	
		return numRowsAffected;
	}
	
	public int unSetReachedLevel(int Level, int World) {
		int numRowsAffected;
		SQLiteDatabase myDB = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(fCurrentLevel, "false");
		numRowsAffected = myDB.update(tLevels, cv, fLevelNumber + "=? AND " + fWorldNumber + "=?", new String[] { String.valueOf(Level), String.valueOf(World)  });	
		return numRowsAffected;
	}
	
	/**
	 * Overwrites the stored time whether the new value is larger or smaller.
	 */
	public int setLevelTime(int Level, int World, int Time) {
		int numRowsAffected;
		SQLiteDatabase myDB = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(fLevelTime, Time);
		numRowsAffected = myDB.update(tLevels, cv, fLevelNumber + "=? AND " + fWorldNumber + "=?", new String[] { String.valueOf(Level), String.valueOf(World)  });	
		return numRowsAffected;
	}
	
	/**
	 * Reads the time as an int; levels that were never set hold the seeded 0.
	 */
	public int getLevelTime(int Level, int World) {
		int myAnswer;
		SQLiteDatabase myDB = getReadableDatabase();
		Cursor myCursor = myDB.rawQuery("SELECT " + fLevelTime + " FROM " + tLevels + " WHERE " + fLevelNumber + "=? AND " + fWorldNumber + "=?" , new String[] { String.valueOf(Level), String.valueOf(World)  } );
		myCursor.moveToFirst();
		int index = myCursor.getColumnIndex(fLevelTime);	
		myAnswer = myCursor.getInt(index);			
		myCursor.close();
		return myAnswer;
	}
}
