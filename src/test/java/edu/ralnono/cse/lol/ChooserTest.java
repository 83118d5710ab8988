/*
 * Drives the truck choice and level chooser screens through touches. It checks that locked trucks
 * and levels ignore touches, that the chosen truck and level reach the game, and that pages turn.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

import com.solmenex.invasionEscape.MyLolGame;

public class ChooserTest extends GameTest {
	static void touchTile(int i) {
		Picture t = ((Chooser) game.getScreen()).mTiles[i];
		// Touches the tile's centre, computed from the tile's own rectangle, so the test follows
		// the tile layout.
		touch(t.mX + t.mW / 2, t.mY + t.mH / 2);
	}

	@Test
	public void freshStartChoosesTruckOneAndLevelOne() {
		save("unlocked", 1);
		run(() -> game.doHelpLevel(1));
		// With only level one unlocked the help level holds four pictures, and with 21 unlocked it
		// holds two.
		assertEquals(4, HelpLevel.sCurrent.mPictures.size());
		touch(120, 80); // truck 3, locked
		assertTrue(game.getScreen() instanceof HelpLevel);
		touch(120, 240); // truck 1
		Object chooser = game.getScreen();
		touchTile(4); // level 5, locked
		assertSame(chooser, game.getScreen());
		touchTile(0);
		assertEquals(1, MyLolGame.levelNum);
		assertEquals("truck1.png", Truck.truckImage);
		assertEquals(3.9f, Truck.wheel[0].mWidth, 0);
	}

	@Test
	public void unlockedTwentyOneOpensTruckFourAndLaterPages() {
		save("unlocked", 21);
		run(() -> game.doHelpLevel(1));
		assertEquals(2, HelpLevel.sCurrent.mPictures.size()); // share2unlock only
		touch(360, 80); // truck 4
		Chooser c = (Chooser) game.getScreen();
		for (int i = 0; i < 4; i++) touch(455, 160);
		assertEquals(3, c.mPage);
		touch(25, 160);
		touchTile(0);
		assertEquals(21, MyLolGame.levelNum);
		assertEquals("truck4.png", Truck.truckImage);
		run(() -> game.doChooser());
		touch(20, 305);
		assertEquals(0, MyLolGame.levelNum);
	}
}
