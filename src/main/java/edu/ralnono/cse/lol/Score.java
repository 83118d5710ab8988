package edu.ralnono.cse.lol;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** How the level ends, and the saved values: ad-free and shared are written by the phone's activity */
public class Score {
	public static boolean mGameOver;
	/** Goodies collected by each of the two players */
	public static int[] mGoodiesCollected = new int[2];
	static boolean sWon;
	static int sVictory, sArrivals;

	static Preferences prefs() { return Gdx.app.getPreferences("invasionEscape"); }

	public static int readAdFree() { return prefs().getInteger("adFree", 0); }

	public static int readShared() { return prefs().getInteger("shared", 0); }

	/** The highest level that can be played */
	public static int readUnlocked() { return prefs().getInteger("unlocked", 1); }

	/** How many heroes must arrive to win */
	public static void setVictoryDestination(int howMany) { sVictory = howMany; }

	public static int getGoodiesCollected1() { return mGoodiesCollected[0]; }

	/** Ends the level, once: a win unlocks the next level */
	public static void endLevel(boolean win) {
		if (mGameOver) return;
		mGameOver = true;
		sWon = win;
		if (win && Lol.sLevel + 1 > readUnlocked()) prefs().putInteger("unlocked", Lol.sLevel + 1).flush();
		Lol.sGame.levelCompleteTrigger(Lol.sLevel, win); }
}
