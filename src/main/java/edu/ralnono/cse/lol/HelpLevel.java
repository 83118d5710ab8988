package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The help scene: the truck choice. The four trucks sit in the quarters of the first picture, 1 2
 * over 3 4; a quarter that holds a lock picture (any picture after the first) cannot be chosen.
 */
public class HelpLevel extends ScreenAdapter {
	static HelpLevel sCurrent;
	final Color mColor = new Color();
	final ArrayList<Picture> mPictures = new ArrayList<>();

	public static void configure(int r, int g, int b) {
		sCurrent = new HelpLevel();
		sCurrent.mColor.set(r / 255f, g / 255f, b / 255f, 1); }

	public static void drawPicture(float x, float y, float width, float height, String img) { sCurrent.mPictures.add(new Picture(img, x, y, width, height)); }

	static int quarter(float x, float y) { return (x < Lol.sHud.viewportWidth / 2 ? 1 : 2) + (y < Lol.sHud.viewportHeight / 2 ? 2 : 0); }

	void choose(float x, float y) {
		for (int i = 1; i < mPictures.size(); i++) {
			Picture p = mPictures.get(i);
			if (quarter(p.mX + p.mW / 2, p.mY + p.mH / 2) == quarter(x, y)) return; }
		Truck.truckChoice = quarter(x, y);
		Lol.sGame.doChooser(); }

	@Override
	public void show() { Lol.listen(this::choose); }

	@Override
	public void render(float delta) {
		SpriteBatch b = Lol.hudBatch(mColor);
		for (Picture p : mPictures) p.draw(b, 0, 0);
		b.end(); }
}
