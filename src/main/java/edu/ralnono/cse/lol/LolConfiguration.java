package edu.ralnono.cse.lol;

/** The game's screen size, in pixels, and how many levels it has */
public interface LolConfiguration {
	int getScreenWidth();
	int getScreenHeight();
	int getNumLevels();
}
