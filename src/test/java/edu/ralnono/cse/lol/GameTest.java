/*
 * Shares one running game among all test classes. start launches it on a separate thread only when
 * no game exists yet, then waits for a level. on and run post work to the game's thread and block
 * until it returns. The input and save helpers go through run, so they act between frames.
 */
package edu.ralnono.cse.lol;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.solmenex.invasionEscape.DesktopLauncher;
import com.solmenex.invasionEscape.MyLolGame;

/** Starts the game once, as the launcher does, and drives it on its own thread */
public abstract class GameTest {
	static final List<Integer> requests = new CopyOnWriteArrayList<>();
	static final MyLolGame game = new MyLolGame(requests::add);

	@BeforeClass
	public static void start() {
		if (Lol.sGame == null) new Thread(() -> new Lwjgl3Application(game, DesktopLauncher.config())).start();
		waitFor(() -> Level.sCurrent != null, 20);
	}

	static <T> T on(Callable<T> c) {
		CompletableFuture<T> f = new CompletableFuture<>();
		// An exception thrown on the game thread is handed to the future, so get rethrows it here,
		// wrapped in a RuntimeException, instead of losing it.
		Gdx.app.postRunnable(() -> { try { f.complete(c.call()); } catch (Throwable t) { f.completeExceptionally(t); } });
		try { return f.get(20, TimeUnit.SECONDS); } catch (Exception e) { throw new RuntimeException(e); }
	}

	static void run(Runnable r) { on(() -> { r.run(); return null; }); }

	static void waitFor(BooleanSupplier done, float seconds) {
		for (long end = System.currentTimeMillis() + (long) (seconds * 1000); !done.getAsBoolean(); )
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			else try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/**
	 * Each empty runnable waits for one posted turn of the game loop, so n calls let about n
	 * frames pass.
	 */
	static void frames(int n) { for (int i = 0; i < n; i++) run(() -> {}); }

	/** A press in screen pixels, y up; release lets it go */
	static void press(float x, float y) { run(() -> Gdx.input.getInputProcessor().touchDown((int) x, 320 - (int) y, 0, 0)); }

	static void release() { run(() -> Gdx.input.getInputProcessor().touchUp(0, 0, 0, 0)); }

	static void touch(float x, float y) { press(x, y); release(); }

	/** The saved values become just this one */
	static void save(String key, int value) { run(() -> { Score.prefs().clear(); Score.prefs().putInteger(key, value).flush(); }); }
}
