/*
 * Collects level layout data from a SAX parse into fixed-size string tables, one per element kind.
 * startElement copies the attributes of each recognised element into the next free row of its
 * table. Once parsing ends, getInformation hands back a table by element name. Values stay as raw
 * attribute strings, so turning them into numbers is left to the reader.
 */
package pl.com.obrenex.bouncemebaby.handlers;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class xmlLoader extends DefaultHandler {
	
	/**
	 * Platform rows hold ile, x and y, and wall rows hold x, y and h. Rows that no element filled
	 * stay null, so a reader must stop at the first null row or use the matching counter.
	 */
	String[][] walls, roof, player, basket, platform1, platform2, platform3,
			platform4,platform5,platform6,platform7, timer;

	/**
	 * Each counter is the index of the next free row in its table, and so the number of rows
	 * filled. timer, roof, player and basket have no counter because they hold a single row.
	 */
	int walls_counter;
	int platform1_counter;
	int platform2_counter;
	int platform3_counter;
	int platform4_counter;
	int platform5_counter;
	int platform6_counter;
	int platform7_counter;
	

	/**
	 * Capacities are two walls, twenty rows for each of platform1 to platform6, and thirty for
	 * platform7. One more element of a kind would index past its table and throw
	 * ArrayIndexOutOfBoundsException out of the parse.
	 */
	public xmlLoader() {
		super();
		timer = new String[1][1];
		walls = new String[2][3];
		roof = new String[1][2];
		player = new String[1][2];
		basket = new String[1][2];
		platform1 = new String[20][3]; //ile x y
		platform2 = new String[20][3]; //ile x y
		platform3 = new String[20][3]; //ile x y
		platform4 = new String[20][3]; //ile x y
		platform5 = new String[20][3]; //ile x y
		platform6 = new String[20][3]; //ile x y
		platform7 = new String[30][3]; //ile x y
		walls_counter = 0;
		platform1_counter = 0;
		platform2_counter = 0;
		platform3_counter = 0;
		platform4_counter = 0;
		platform5_counter = 0;
		platform6_counter = 0;
		platform7_counter = 0;
	}

	/**
	 * Matches on localName only, so elements are told apart by name whatever their nesting or
	 * order, and unrecognised elements are ignored. An absent attribute is stored as null.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Single-row elements: a second timer, roof, player or basket overwrites the values of the
		// first.
		if (localName.equals("timer")) {
			String x = attributes.getValue("time");
			timer[0][0] = x;
		}

		if (localName.equals("wall")) {
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			String h = attributes.getValue("h");
			walls[walls_counter][0] = x;
			walls[walls_counter][1] = y;
			walls[walls_counter][2] = h;
			walls_counter++;
		}

		if (localName.equals("roof")) {
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			roof[0][0] = x;
			roof[0][1] = y;
		}

		if (localName.equals("player")) {
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			player[0][0] = x;
			player[0][1] = y;
		}

		if (localName.equals("basket")) {
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			basket[0][0] = x;
			basket[0][1] = y;
		}

		// Example: the third platform1 element fills row 2 with its ile, x and y, and
		// platform1_counter becomes 3.
		if (localName.equals("platform1")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform1[platform1_counter][0] = ile;
			platform1[platform1_counter][1] = x;
			platform1[platform1_counter][2] = y;
			platform1_counter++;
		}

		if (localName.equals("platform2")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform2[platform2_counter][0] = ile;
			platform2[platform2_counter][1] = x;
			platform2[platform2_counter][2] = y;
			platform2_counter++;
		}

		if (localName.equals("platform3")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform3[platform3_counter][0] = ile;
			platform3[platform3_counter][1] = x;
			platform3[platform3_counter][2] = y;
			platform3_counter++;
		}
		
		if (localName.equals("platform4")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform4[platform4_counter][0] = ile;
			platform4[platform4_counter][1] = x;
			platform4[platform4_counter][2] = y;
			platform4_counter++;
		}
		
		if (localName.equals("platform5")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform5[platform5_counter][0] = ile;
			platform5[platform5_counter][1] = x;
			platform5[platform5_counter][2] = y;
			platform5_counter++;
		}
		
		if (localName.equals("platform6")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform6[platform6_counter][0] = ile;
			platform6[platform6_counter][1] = x;
			platform6[platform6_counter][2] = y;
			platform6_counter++;
		}
		
		if (localName.equals("platform7")) {
			String ile = attributes.getValue("ile");
			String x = attributes.getValue("x");
			String y = attributes.getValue("y");
			platform7[platform7_counter][0] = ile;
			platform7[platform7_counter][1] = x;
			platform7[platform7_counter][2] = y;
			platform7_counter++;
		}
	}

	/**
	 * Returns the arrays themselves rather than copies, so a caller's changes show here too. Keys
	 * match the XML element names, with "wall" in the singular; any other name gives null.
	 */
	public String[][] getInformation(String param) {
		return param.equals("timer") ? timer
				: param.equals("wall") ? walls
						: param.equals("roof") ? roof
								: param.equals("player") ? player
										: param.equals("basket") ? basket
												: param.equals("platform1") ? platform1
														: param.equals("platform2") ? platform2
																: param.equals("platform3") ? platform3	
																		  : param.equals("platform4") ? platform4
																				   : param.equals("platform5") ? platform5
																				   		: param.equals("platform6") ? platform6
																				 		: param.equals("platform7") ? platform7
																		: null;
	}
}
