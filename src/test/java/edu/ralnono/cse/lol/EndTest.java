/*
 * Checks how a level ends. Reaching the flag wins and unlocks, and a touch then opens the next
 * level or the menu. A countdown loss ends the level once, so a later win call changes nothing.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

import com.solmenex.invasionEscape.MyLolGame;

public class EndTest extends GameTest {
	/** Moves the truck, wheels and springs with it, to just before the flag */
	static void toFlag() {
		run(() -> {
			// The shift is measured from the truck body and added to every part alike, which keeps
			// the wheels and springs where they were relative to the truck.
			float dx = 946 - Truck.truck.mBody.getPosition().x;
			for (PhysicsSprite s : new PhysicsSprite[] { Truck.truck, Truck.wheel[0], Truck.wheel[1], Truck.spring[0], Truck.spring[1] })
				s.mBody.setTransform(s.mBody.getPosition().add(dx, 0), 0); });
	}

	/** Plays the level and moves the truck into its flag */
	static void win(int level) {
		run(() -> game.doPlayLevel(level));
		frames(2);
		toFlag();
		waitFor(() -> Score.mGameOver, 3);
		assertTrue(Score.sWon && Hero.playerFinished);
	}

	@Test
	public void flagWinsUnlocksAndTouchOpensNextLevel() {
		save("unlocked", 1);
		win(1);
		assertEquals(2, (int) on(Score::readUnlocked));
		touch(240, 160);
		assertEquals(2, MyLolGame.levelNum);
		assertFalse(Score.mGameOver);
	}

	@Test
	public void backArrowAndLastLevelLeadToMenuAndUnlockOnlyRises() {
		save("unlocked", 7);
		win(5);
		touch(20, 305);
		assertEquals(0, MyLolGame.levelNum);
		win(40);
		touch(240, 160);
		assertEquals(0, MyLolGame.levelNum);
		win(2);
		assertEquals(41, (int) on(Score::readUnlocked));
	}

	@Test
	public void countdownLosesOnceAndTouchReplays() {
		save("unlocked", 1);
		// The adjusted time lets the countdown run out inside the three-second wait. The finally
		// block resets it because every test shares one running game.
		MyLolGame.timeAdjust = -49;
		try {
			run(() -> game.doPlayLevel(3));
			waitFor(() -> Score.mGameOver, 3);
			assertEquals("You GOT Abducted!", PostScene.sCountdown.mText);
			toFlag();
			frames(10);
			run(() -> Score.endLevel(true));
			assertFalse(Score.sWon);
			assertEquals(1, (int) on(Score::readUnlocked));
			touch(240, 160);
			assertEquals(3, MyLolGame.levelNum);
			assertFalse(Score.mGameOver);
		} finally {
			MyLolGame.timeAdjust = 0;
		}
	}
}
