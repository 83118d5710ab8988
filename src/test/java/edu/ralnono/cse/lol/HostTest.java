/*
 * Checks the game's calls into the host. delayAd shows the loading image and asks for an ad only
 * when adTime is old enough, and houseAd later asks with 9. An enemy timer trigger makes that
 * enemy the thrower.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.solmenex.invasionEscape.MyLolGame;

public class HostTest extends GameTest {
	@Test
	public void delayAdShowsLoadingThenAsksOnlyAMinuteAfterTheLastAd() {
		save("unlocked", 1);
		run(() -> game.doPlayLevel(0));
		requests.clear();
		MyLolGame.adTime = 0;
		run(MyLolGame::delayAd);
		assertTrue(Level.sCurrent.mControls.contains(Controls.loadingImage));
		waitFor(() -> requests.contains(0), 3);
		assertFalse(Level.sCurrent.mControls.contains(Controls.loadingImage));
		MyLolGame.adTime = System.currentTimeMillis();
		Controls.loadingImage = null;
		run(MyLolGame::delayAd);
		assertNull(Controls.loadingImage);
		run(MyLolGame::houseAd);
		frames(80);
		assertEquals(List.of(0, 9), requests);
	}

	@Test
	public void enemyTimerTriggerReachesTheGame() {
		run(() -> game.doPlayLevel(1));
		Enemy e = on(() -> Enemy.makeAsCircle(20, 20, 2, 2, "ufo.png"));
		run(() -> Level.setEnemyTimerTrigger(1, .1f, e));
		waitFor(() -> Level.sCurrent.mThrower == e, 2);
		touch(240, 160);
		// The touch makes the thrower launch, so the newest sprite is a projectile.
		assertTrue(Level.mSprites.get(Level.mSprites.size() - 1) instanceof Projectile);
	}
}
