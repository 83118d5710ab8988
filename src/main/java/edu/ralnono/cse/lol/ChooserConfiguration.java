package edu.ralnono.cse.lol;

/** The level chooser's grid of tiles, its pictures and the font of the level numbers */
public interface ChooserConfiguration {
	int getRows();
	int getColumns();
	String getTileImage();
	String getLeftArrowImage();
	String getRightArrowImage();
	String getBackArrowImage();
	String getFontName();
	int getFontSize();
}
