/*
 * Pairs an image's regions with a rectangle in screen pixels, so the same bounds serve both
 * drawing, shifted by an offset, and hit tests.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A picture at a place on the screen, in screen pixels */
class Picture {
	final TextureRegion[] mImages;
	final float mX, mY, mW, mH;

	Picture(String img, float x, float y, float w, float h) {
		mImages = Media.getImage(img);
		mX = x; mY = y; mW = w; mH = h; }

	void draw(SpriteBatch b, float dx, float dy) {
		// Only the first region is drawn, and a null image lookup draws nothing.
		if (mImages != null) b.draw(mImages[0], mX + dx, mY + dy, mW, mH); }

	boolean contains(float x, float y) { return x >= mX && x <= mX + mW && y >= mY && y <= mY + mH; }
}
