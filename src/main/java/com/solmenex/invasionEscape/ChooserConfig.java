/*
 * Sets the level chooser to a grid of two rows by five columns, ten tiles a page, with the picture
 * files for its tiles and arrows and the font and size of its numbers.
 */
package com.solmenex.invasionEscape;

import edu.ralnono.cse.lol.ChooserConfiguration;

public class ChooserConfig implements ChooserConfiguration {
	@Override
	public int getRows() { return 2; }

	@Override
	public int getColumns() { return 5; }

	@Override
	public String getTileImage() { return "leveltile.png"; }

	@Override
	public String getLeftArrowImage() { return "leftarrow.png"; }

	@Override
	public String getRightArrowImage() { return "rightarrow.png"; }

	@Override
	public String getBackArrowImage() { return "backarrow.png"; }

	@Override
	public String getFontName() { return "Halogen.ttf"; }

	@Override
	public int getFontSize() { return 24; }
}
