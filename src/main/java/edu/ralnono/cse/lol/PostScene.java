package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/** The end of a level: the win or lose pictures, and what a touch then opens */
public class PostScene {
	/** Set when a touch on a win picture drawn over the first leads to the menu */
	public static boolean goToMenu;
	static final ArrayList<Picture> sWin = new ArrayList<>(), sLose = new ArrayList<>();
	/** The countdown that ran out: its text shows on the lose pictures */
	static Controls sCountdown;

	public static void addWinImage(String img, float x, float y, float width, float height) { sWin.add(new Picture(img, x, y, width, height)); }

	public static void addLoseImage(String img, float x, float y, float width, float height) { sLose.add(new Picture(img, x, y, width, height)); }

	static void draw(SpriteBatch b) {
		if (!Score.mGameOver) return;
		for (Picture p : Score.sWon ? sWin : sLose) p.draw(b, 0, 0);
		if (Score.sWon || sCountdown == null) return;
		sCountdown.mFont.setColor(sCountdown.mColor);
		sCountdown.mFont.draw(b, sCountdown.mText, 0, Lol.sHud.viewportHeight / 2, Lol.sHud.viewportWidth, Align.center, true); }

	/** After a win the next level opens, or the menu from the last level or a win picture over the first; after a loss the level plays again */
	static void touch(float x, float y) {
		if (!Score.sWon) {
			Lol.sGame.doPlayLevel(Lol.sLevel);
			return; }
		for (int i = 1; i < sWin.size(); i++) goToMenu |= sWin.get(i).contains(x, y);
		Lol.sGame.doPlayLevel(goToMenu || Lol.sLevel >= Lol.sGame.lolConfig().getNumLevels() ? 0 : Lol.sLevel + 1); }
}
