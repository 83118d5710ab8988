/*
 * Destination is a sensor body that counts each hero's first arrival and ends the level as won
 * once the count reaches Score's victory number.
 */
package edu.ralnono.cse.lol;

/** Where heroes go: when Score.setVictoryDestination's number have arrived, the level is won */
public class Destination extends PhysicsSprite {
	Destination(float width, float height, String imgName) { super(width, height, imgName); }

	public static Destination makeAsBox(float x, float y, float width, float height, String imgName) { return box(new Destination(width, height, imgName), x, y); }

	public static Destination makeAsCircle(float x, float y, float width, float height, String imgName) { return circle(new Destination(width, height, imgName), x, y); }

	@Override
	void onCollide(PhysicsSprite other) {
		// The mArrived flag lets a hero count only once, even if it touches again.
		if (other instanceof Hero h && !h.mArrived) {
			h.mArrived = Hero.playerFinished = true;
			// With a victory number of 2, the second arriving hero raises arrivals to 2 and wins
			// the level.
			if (++Score.sArrivals >= Score.sVictory) Score.endLevel(true); } }
}
