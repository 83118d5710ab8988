package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The level's HUD controls, in screen pixels: buttons, pictures and the countdown */
public class Controls extends Picture {
	public static boolean isChasing, isSpraying, restartLevel;
	public static Controls loadingImage;
	Runnable mPress, mRelease, mWhileHeld;
	/** A countdown's text, font and colour, and the seconds it has left */
	String mText;
	BitmapFont mFont;
	Color mColor;
	float mLeft;

	Controls(String img, float x, float y, float width, float height) { super(img, x, y, width, height); }

	static Controls add(float x, float y, float width, float height, String img, Runnable press, Runnable release) {
		Controls c = new Controls(img, x, y, width, height);
		c.mPress = press;
		c.mRelease = release;
		Level.sCurrent.mControls.add(c);
		return c; }

	public static void addJumpButton(float x, float y, float width, float height, String img, Hero h) { add(x, y, width, height, img, h::jump, h::stopJump); }

	public static void addCrawlButton(float x, float y, float width, float height, String img, Hero h) { add(x, y, width, height, img, h::crawlOn, h::crawlOff); }

	/** While held, the hero turns at that rate */
	public static void addRotateButton(float x, float y, float width, float height, String img, float rate, Hero h) {
		add(x, y, width, height, img, null, null).mWhileHeld = () -> h.mBody.setAngularVelocity(rate); }

	public static void addPauseButton(float x, float y, float width, float height, String img) { add(x, y, width, height, img, PauseScene::show, null); }

	/** Shows the whole seconds left; at zero the level is lost and the text shown */
	public static void addCountdown(float seconds, String text, float x, float y, String font, int r, int g, int b, int size) {
		Controls c = add(x, y, 0, 0, null, null, null);
		c.mLeft = seconds;
		c.mText = text;
		c.mFont = Media.getFont(font, size);
		c.mColor = new Color(r / 255f, g / 255f, b / 255f, 1); }

	public static void addLoadingImage(float x, float y, float width, float height, String img) { loadingImage = add(x, y, width, height, img, null, null); }

	/** A touch on the screen launches a projectile from the sprite toward the touch */
	public static void addVectorThrow(PhysicsSprite s) { Level.sCurrent.mThrower = s; }

	/** delta is 0 while the level does not run */
	void draw(SpriteBatch b, float delta) {
		draw(b, 0, 0);
		if (mFont == null) return;
		if (delta > 0 && (mLeft -= delta) <= 0) {
			PostScene.sCountdown = this;
			Score.endLevel(false); }
		mFont.setColor(mColor);
		mFont.draw(b, "" + (int) Math.ceil(Math.max(mLeft, 0)), mX, mY); }
}
