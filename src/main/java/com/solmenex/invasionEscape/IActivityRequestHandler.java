package com.solmenex.invasionEscape;

/**
 * The phone's activity: ads, share, rate, more games, the no-ads purchase and music, by request
 * number.
 */
public interface IActivityRequestHandler {
	public void showAds(int request);
}
