package com.solmenex.invasionEscape;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** The start on a desktop: the phone's activity is stood in for by ActivityStandIn */
public class DesktopLauncher {
	public static void main(String[] args) {
		new Lwjgl3Application(new MyLolGame(new ActivityStandIn()), config());
	}

	public static Lwjgl3ApplicationConfiguration config() {
		LolConfig c = new LolConfig();
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Invasion Escape");
		cfg.setWindowedMode(c.getScreenWidth(), c.getScreenHeight());
		cfg.setForegroundFPS(60);
		return cfg;
	}
}
