/*
 * Parses level assets with the game's SAX content handler and checks the tables it builds. In
 * every file of the three worlds' twelve levels, each numeric field parses, the timer is positive,
 * and each platform type lists exactly as many rows as the count in its first row. load is shared
 * with OpenLevelTest, which compares these tables with GameScene's static fields.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import pl.com.obrenex.bouncemebaby.handlers.xmlLoader;

/** Every level file gives the loader each field GameScene reads. */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {

	/**
	 * Builds a fresh namespace-aware parser on each call and returns the handler once the whole
	 * asset is parsed; try-with-resources closes the stream even when parsing throws.
	 */
	static xmlLoader load(final String pAsset) throws Exception {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		final XMLReader reader = factory.newSAXParser().getXMLReader();
		final xmlLoader loader = new xmlLoader();
		reader.setContentHandler(loader);
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(pAsset)) {
			reader.parse(new InputSource(in));
		}
		return loader;
	}

	@Test
	public void everyLevelFileHasEveryTagTheLoaderReads() throws Exception {
		for (int world = 1; world <= 3; world++) {
			for (int level = 1; level <= 12; level++) {
				final xmlLoader loader = load("levels/level_" + world + "_" + level + ".xml");
				final String name = world + "_" + level;
				assertTrue(name, Integer.parseInt(loader.getInformation("timer")[0][0]) > 0);
				for (final String tag : new String[] { "wall", "roof", "player", "basket" }) {
					for (final String[] row : loader.getInformation(tag)) {
						for (final String value : row) {
							// The result is dropped; parseInt throws NumberFormatException on a
							// missing or non-numeric value, which fails the test without a
							// message.
							Integer.parseInt(value);
						}
					}
				}
				for (int type = 1; type <= 7; type++) {
					final String[][] rows = loader.getInformation("platform" + type);
					// Only column 0 of row 0 carries the count; rows 0 to count-1 hold each
					// platform's two values in columns 1 and 2.
					final int count = Integer.parseInt(rows[0][0]);
					for (int i = 0; i < count; i++) {
						assertNotNull(name + " platform" + type, rows[i][1]);
						Integer.parseInt(rows[i][2]);
					}
					// Reading rows[count] needs a row past the last platform, so each table has at
					// least count+1 rows; that row must be empty in column 1.
					assertNull(name + " platform" + type + " has no more rows than its count", rows[count][1]);
				}
			}
		}
	}

	@Test
	public void loaderKeepsWallsInOrderAndOnlyTheFirstPlatformCarriesTheCount() throws Exception {
		final xmlLoader loader = load("levels/level_1_5.xml");
		// Walls keep file order: the first at x 0, the second at x 478.
		assertEquals("0", loader.getInformation("wall")[0][0]);
		assertEquals("478", loader.getInformation("wall")[1][0]);
		final String[][] platforms = loader.getInformation("platform1");
		assertEquals("3", platforms[0][0]);
		// In 1_5, row 1 has no count in column 0 yet has its x of 220 in column 1.
		assertNull(platforms[1][0]);
		assertEquals("220", platforms[1][1]);
		assertNull("an unknown tag gives nothing", loader.getInformation("walls"));
	}
}
