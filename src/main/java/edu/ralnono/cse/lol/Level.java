package edu.ralnono.cse.lol;

import java.util.ArrayList;
import java.util.HashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Timer;

/** The playing screen: the world, its sprites and the HUD controls */
public class Level extends ScreenAdapter {
	public static Level sCurrent;
	/** The cameras, in metres: 10 screen pixels a metre */
	public static OrthographicCamera mGameCam, mGameCam2;
	/** What is drawn */
	public static final ArrayList<PhysicsSprite> mSprites = new ArrayList<>();
	/** Where the camera is centred when the level starts */
	public static float initialX, initialY;
	public static boolean multiPlayer, player1dead, player2dead, timerStarted, scribbleTime, isRacing, crashPlayed, scoreOK, scribDown;
	public static int wheel1speed, wheel1speedPrev, stopped;

	public World mWorld;
	public final ArrayList<Controls> mControls = new ArrayList<>();
	/** Sprites whose bodies go after the next step */
	final HashSet<PhysicsSprite> mDoomed = new HashSet<>();
	/** The control each finger holds */
	final Controls[] mHeld = new Controls[20];
	PhysicsSprite mChase, mDrag, mThrower;

	/** Starts a new level; the camera is not held inside its width and height */
	public static void configure(int width, int height) {
		sCurrent = new Level();
		mGameCam = new OrthographicCamera(Lol.sHud.viewportWidth / 10, Lol.sHud.viewportHeight / 10);
		mGameCam2 = new OrthographicCamera(Lol.sHud.viewportWidth / 10, Lol.sHud.viewportHeight / 10);
		Background.sLayers.clear();
		Background.sFactors.clear();
		PostScene.sWin.clear();
		PostScene.sLose.clear();
		PostScene.sCountdown = null;
		PauseScene.reset();
		PauseScene.sShowing = false;
		Score.sArrivals = 0; }

	/** Sprites of a higher layer are drawn over those of a lower one */
	public void addSprite(PhysicsSprite s, int layer) {
		s.mLayer = layer;
		int i = mSprites.size();
		while (i > 0 && mSprites.get(i - 1).mLayer > layer) i--;
		mSprites.add(i, s); }

	/** The camera follows the sprite, plus its camera offset */
	public static void setCameraChase(PhysicsSprite s) { sCurrent.mChase = s; }

	public static void setTimerTrigger(int id, float seconds) { later(seconds, () -> Lol.sGame.onTimerTrigger(id, Lol.sLevel)); }

	public static void setEnemyTimerTrigger(int id, float seconds, Enemy e) { later(seconds, () -> Lol.sGame.onEnemyTimerTrigger(id, Lol.sLevel, e)); }

	/** Runs on the game's thread after that many seconds, if this level is still shown */
	static void later(float seconds, Runnable r) {
		Level l = sCurrent;
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() { if (sCurrent == l) r.run(); } }, seconds); }

	@Override
	public void show() {
		mGameCam.position.set(initialX, initialY, 0);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				press(x, y, pointer);
				return true; }

			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				Vector3 w = mGameCam.unproject(new Vector3(x, y, 0));
				if (mDrag != null) mDrag.mBody.setTransform(w.x, w.y, mDrag.mBody.getAngle());
				return true; }

			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				if (mHeld[pointer] != null && mHeld[pointer].mRelease != null) mHeld[pointer].mRelease.run();
				mHeld[pointer] = null;
				mDrag = null;
				return true; } }); }

	/**
	 * A touch ends the pause scene, or leaves the post scene; else it presses a control, or
	 * touches the sprite under it, or throws.
	 */
	void press(int x, int y, int pointer) {
		Vector3 h = Lol.hud(x, y), w = mGameCam.unproject(new Vector3(x, y, 0));
		if (PauseScene.sShowing) { PauseScene.sShowing = false; return; }
		if (Score.mGameOver) { PostScene.touch(h.x, h.y); return; }
		for (Controls c : mControls)
			if ((c.mPress != null || c.mWhileHeld != null) && c.contains(h.x, h.y)) {
				mHeld[pointer] = c;
				if (c.mPress != null) c.mPress.run();
				return; }
		for (int i = mSprites.size() - 1; i >= 0; i--) {
			PhysicsSprite s = mSprites.get(i);
			if (s.mTouchId != null || s.mCanDrag || s.mDisappearOnTouch)
				for (Fixture f : s.mBody.getFixtureList())
					if (f.testPoint(w.x, w.y)) {
						if (s.mTouchId != null) Lol.sGame.onTouchTrigger(s.mTouchId, Lol.sLevel, s);
						if (s.mDisappearOnTouch) s.remove(false);
						if (s.mCanDrag) mDrag = s;
						return; } }
		if (mThrower != null) Projectile.throwAt(mThrower, w.x, w.y); }

	/** The world runs unless the level is paused or over */
	@Override
	public void render(float delta) {
		boolean run = !Score.mGameOver && !PauseScene.sShowing;
		if (run) {
			for (Controls c : mHeld) if (c != null && c.mWhileHeld != null) c.mWhileHeld.run();
			mWorld.step(1 / 60f, 8, 3);
			for (PhysicsSprite s : mDoomed) mWorld.destroyBody(s.mBody);
			mDoomed.clear(); }
		if (mChase != null) mGameCam.position.set(mChase.mBody.getPosition().add(mChase.mCamX, mChase.mCamY), 0);
		mGameCam.update();
		SpriteBatch b = Lol.hudBatch(Background.sColor);
		Background.draw(b);
		b.setProjectionMatrix(mGameCam.combined);
		for (PhysicsSprite s : mSprites) s.draw(b, run ? delta : 0);
		b.end();
		Lol.sShapes.setProjectionMatrix(mGameCam.combined);
		Lol.sShapes.begin(ShapeType.Filled);
		Lol.sShapes.setColor(Color.DARK_GRAY);
		for (PhysicsSprite s : mSprites) s.drawLines(Lol.sShapes);
		Lol.sShapes.end();
		b.setProjectionMatrix(Lol.sHud.combined);
		b.begin();
		for (Controls c : mControls) c.draw(b, run ? delta : 0);
		PauseScene.draw(b);
		PostScene.draw(b);
		b.end(); }

	/** A level is left for good: the next one has a world of its own */
	@Override
	public void hide() { mWorld.dispose(); }
}
