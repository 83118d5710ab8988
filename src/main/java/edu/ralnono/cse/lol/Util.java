package edu.ralnono.cse.lol;

import java.util.Random;

public class Util {
	static final Random sRandom = new Random();

	/** A whole number from 0 to max - 1 */
	public static int getRandom(int max) { return sRandom.nextInt(max); }
}
