/*
 * Goodie is collected on a hero's touch: each collection adds one to the first goodie count.
 */
package edu.ralnono.cse.lol;

/** A hero that touches it collects it */
public class Goodie extends PhysicsSprite {
	Goodie(float width, float height, String imgName) { super(width, height, imgName); }

	public static Goodie makeAsCircle(float x, float y, float width, float height, String imgName) { return circle(new Goodie(width, height, imgName), x, y); }

	@Override
	void onCollide(PhysicsSprite other) {
		if (other instanceof Hero) {
			Score.mGoodiesCollected[0]++;
			// The contact arrives inside the world step, so remove only queues the body for
			// destruction after it.
			remove(false); } }
}
