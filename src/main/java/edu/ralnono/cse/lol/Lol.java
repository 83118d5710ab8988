package edu.ralnono.cse.lol;

import java.util.function.BiConsumer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

/**
 * The game: it registers the media, shows the splash, and builds each level, help scene and the
 * chooser through the hooks the game overrides.
 */
public abstract class Lol extends Game {
	public static Lol sGame;
	static SpriteBatch sBatch;
	static ShapeRenderer sShapes;
	/** The screen, in pixels */
	static OrthographicCamera sHud;
	/** The level being played: 0 is the menu. The hooks are told this scene number. */
	static int sLevel;

	@Override
	public void create() {
		sGame = this;
		sHud = new OrthographicCamera();
		sHud.setToOrtho(false, lolConfig().getScreenWidth(), lolConfig().getScreenHeight());
		sBatch = new SpriteBatch();
		sShapes = new ShapeRenderer();
		nameResources();
		configureSplash();
		setScreen(new Splash());
	}

	public void doPlayLevel(int which) {
		sLevel = which;
		configureLevel(which);
		setScreen(Level.sCurrent);
	}

	public void doHelpLevel(int which) {
		configureHelpScene(which);
		setScreen(HelpLevel.sCurrent);
	}

	public void doChooser() { setScreen(new Chooser()); }

	public void doQuit() { Gdx.app.exit(); }

	/** A touch in screen pixels, y up */
	static Vector3 hud(int x, int y) { return sHud.unproject(new Vector3(x, y, 0)); }

	/** Sends each touch, in screen pixels, to the scene shown */
	static void listen(BiConsumer<Float, Float> touch) {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				Vector3 v = hud(x, y);
				touch.accept(v.x, v.y);
				return true; } }); }

	/** Clears the screen to that colour and starts drawing in screen pixels */
	static SpriteBatch hudBatch(Color c) {
		Gdx.gl.glClearColor(c.r, c.g, c.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sBatch.setProjectionMatrix(sHud.combined);
		sBatch.begin();
		return sBatch; }

	public abstract void nameResources();
	public abstract void configureSplash();
	public abstract void configureLevel(int whichLevel);
	public abstract void configureHelpScene(int whichLevel);
	public abstract void onHeroCollideTrigger(int which, int whichScene, Obstacle o, Hero h);
	public abstract void onTouchTrigger(int which, int whichScene, PhysicsSprite o);
	public abstract void onTimerTrigger(int which, int whichScene);
	public abstract void onEnemyTimerTrigger(int which, int whichScene, Enemy e);
	public abstract void onEnemyDefeatTrigger(int which, int whichScene, Enemy e);
	public abstract void onEnemyCollideTrigger(int which, int whichScene, Obstacle o, Enemy e);
	public abstract void onProjectileCollideTrigger(int which, int whichScene, Obstacle o, Projectile p);
	public abstract void levelCompleteTrigger(int whichScene, boolean wonLevel);
	public abstract void onControlPressTrigger(int which, int whichScene);
	public abstract void onStrengthChangeTrigger(int whichScene, Hero h);
	public abstract LolConfiguration lolConfig();
	public abstract ChooserConfiguration chooserConfig();
}
