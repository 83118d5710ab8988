/*
 * Sets a 480 by 320 pixel screen, which sizes the HUD camera and desktop window, and forty levels.
 */
package com.solmenex.invasionEscape;

import edu.ralnono.cse.lol.LolConfiguration;

public class LolConfig implements LolConfiguration {
	@Override
	public int getScreenWidth() { return 480; }

	@Override
	public int getScreenHeight() { return 320; }

	/** Roads 1 to 20 serve levels 1 to 40 */
	@Override
	public int getNumLevels() { return 40; }
}
