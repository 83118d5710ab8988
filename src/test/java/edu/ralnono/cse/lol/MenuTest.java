/*
 * Checks the menu level. Music plays, and the sprites and camera are placed. Each menu button
 * sends its own request number in order, and play sends 0 and then opens the help level.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends GameTest {
	@Test
	public void startShowsMenuWithMusic() {
		run(() -> game.doPlayLevel(0));
		assertTrue(Splash.mMusicPlaying);
		assertEquals(8, Level.mSprites.size());
		assertEquals(24, Level.mGameCam.position.x, 0);
	}

	@Test
	public void menuButtonsSendRequestsAndPlayOpensTruckChoice() {
		run(() -> game.doPlayLevel(0));
		requests.clear();
		touch(30, 300); // sky
		touch(435, 195); // share
		touch(50, 180); // more games
		touch(435, 130); // rate
		touch(50, 90); // no ads
		touch(450, 300); // music
		assertEquals(java.util.List.of(1, 2, 3, 4, 5), requests);
		touch(240, 190); // play
		assertEquals(0, (int) requests.get(5));
		waitFor(() -> game.getScreen() instanceof HelpLevel, 3);
	}
}
