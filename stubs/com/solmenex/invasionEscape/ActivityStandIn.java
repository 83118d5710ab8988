package com.solmenex.invasionEscape;

/**
 * Stand-in for the phone's activity, a host service (ads, share, rate, more games, the no-ads
 * purchase, music): it prints each request it gets and grants nothing, so the game is never
 * ad-free or shared.
 */
public class ActivityStandIn implements IActivityRequestHandler {
	@Override
	public void showAds(int request) { System.out.println("request " + request); }
}
