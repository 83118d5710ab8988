/*
 * Media loads each picture, sound, music and font from the internal files once and keeps it in a
 * map by file name, so sprites, controls and scenes share one copy. A name must be registered
 * before use; getImage gives null for an unknown name, and sprites then draw nothing.
 */
package edu.ralnono.cse.lol;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/** The pictures, sounds, music and fonts, each by its file name */
public class Media {
	static final HashMap<String, TextureRegion[]> sImages = new HashMap<>();
	static final HashMap<String, Sound> sSounds = new HashMap<>();
	static final HashMap<String, Music> sMusic = new HashMap<>();
	static final HashMap<String, BitmapFont> sFonts = new HashMap<>();

	public static void registerImage(String name) { registerAnimatableImage(name, 1, 1); }

	/** A picture cut into rows x columns frames, numbered left to right, top to bottom */
	public static void registerAnimatableImage(String name, int rows, int columns) {
		Texture t = new Texture(Gdx.files.internal(name));
		// Cuts equal cells: a 256 by 128 picture with 2 rows and 4 columns gives 64 by 64 cells.
		TextureRegion[][] cells = TextureRegion.split(t, t.getWidth() / columns, t.getHeight() / rows);
		TextureRegion[] frames = new TextureRegion[rows * columns];
		// Flattens the grid row by row: with 4 columns, frame 5 is cells[1][1].
		for (int i = 0; i < frames.length; i++) frames[i] = cells[i / columns][i % columns];
		sImages.put(name, frames); }

	public static void registerSound(String name) { sSounds.put(name, Gdx.audio.newSound(Gdx.files.internal(name))); }

	public static void registerMusic(String name, boolean loop) {
		Music m = Gdx.audio.newMusic(Gdx.files.internal(name));
		// Looping is set once, when the music is registered.
		m.setLooping(loop);
		sMusic.put(name, m); }

	public static Sound getSound(String name) { return sSounds.get(name); }

	static TextureRegion[] getImage(String name) { return sImages.get(name); }

	/** A TrueType font at a size in pixels, made once */
	static BitmapFont getFont(String name, int size) {
		// The key joins name and size, so each size of a font is generated once: Halogen.ttf at 24
		// keys as Halogen.ttf24.
		return sFonts.computeIfAbsent(name + size, k -> {
			FreeTypeFontGenerator g = new FreeTypeFontGenerator(Gdx.files.internal(name));
			FreeTypeFontGenerator.FreeTypeFontParameter p = new FreeTypeFontGenerator.FreeTypeFontParameter();
			p.size = size;
			BitmapFont f = g.generateFont(p);
			// The generator is only needed to make the font, so it is freed as soon as the font
			// exists.
			g.dispose();
			return f; }); }
}
