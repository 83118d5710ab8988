/*
 * PauseScene holds the texts of the pause overlay; show sets a flag that stops Level's world and
 * makes draw stack the texts, until Level's next touch clears it.
 */
package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/** Texts over the level; while they show, the level stops, until a touch */
public class PauseScene {
	record Text(String text, Color color, BitmapFont font) {}

	static final ArrayList<Text> sTexts = new ArrayList<>();
	static boolean sShowing;

	public static void addText(String text, int r, int g, int b, String font, int size) { sTexts.add(new Text(text, new Color(r / 255f, g / 255f, b / 255f, 1), Media.getFont(font, size))); }

	public static void show() { sShowing = true; }

	/**
	 * Level.configure calls reset, so texts do not carry over from one level to the next.
	 */
	public static void reset() { sTexts.clear(); }

	static void draw(SpriteBatch b) {
		if (!sShowing) return;
		// Starts 10 pixels above the middle for each text: three texts on a 320 pixel screen start
		// at y 190.
		float y = Lol.sHud.viewportHeight / 2 + sTexts.size() * 10;
		for (Text t : sTexts) {
			t.font.setColor(t.color);
			// Each text is centred and wrapped to the screen width.
			t.font.draw(b, t.text, 0, y, Lol.sHud.viewportWidth, Align.center, true);
			y -= t.font.getLineHeight(); } }
}
