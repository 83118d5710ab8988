/*
 * Shows a full-screen background over black and controls one shared music track. The static
 * setters must run before show, which starts the track. mMusicPlaying records whether play was
 * last asked of a loaded track.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The first screen: its background picture, while its music plays */
public class Splash extends ScreenAdapter {
	public static boolean userMusic, mMusicPlaying;
	static Picture sBackground;
	static Music sMusic;

	public static void setBackground(String img) { sBackground = new Picture(img, 0, 0, Lol.sHud.viewportWidth, Lol.sHud.viewportHeight); }

	public static void setMusic(String name) { sMusic = Media.sMusic.get(name); }

	public static void playMusic() {
		if (sMusic != null) sMusic.play();
		// Stays false when setMusic found no track, so callers never see music as playing without
		// one.
		mMusicPlaying = sMusic != null; }

	public static void pauseMusic() {
		if (sMusic != null) sMusic.pause();
		mMusicPlaying = false; }

	public static void stopMusic() {
		if (sMusic != null) sMusic.stop();
		mMusicPlaying = false; }

	@Override
	public void show() { playMusic(); }

	@Override
	public void render(float delta) {
		SpriteBatch b = Lol.hudBatch(Color.BLACK);
		if (sBackground != null) sBackground.draw(b, 0, 0);
		b.end(); }
}
