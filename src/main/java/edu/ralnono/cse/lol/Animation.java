package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Frames of a registered picture, each shown for some milliseconds */
public class Animation {
	final TextureRegion[] mImages;
	final int[] mFrames;
	final long[] mMillis;
	final boolean mRepeat;
	int mCount;

	public Animation(String img, int frames, boolean repeat) {
		mImages = Media.getImage(img);
		mFrames = new int[frames];
		mMillis = new long[frames];
		mRepeat = repeat; }

	public Animation to(int frame, long millis) {
		mFrames[mCount] = frame;
		mMillis[mCount++] = millis;
		return this; }

	/** The frame shown t seconds in; one that does not repeat stays on its last frame */
	TextureRegion frame(float t) {
		long ms = (long) (t * 1000), total = 0;
		for (int i = 0; i < mCount; i++) total += mMillis[i];
		if (mRepeat && total > 0) ms %= total;
		int i = 0;
		while (i < mCount - 1 && ms >= mMillis[i]) ms -= mMillis[i++];
		return mImages == null ? null : mImages[mFrames[i]]; }
}
