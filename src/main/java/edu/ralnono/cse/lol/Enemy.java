/*
 * Enemies are fixed circles that can be set to be dragged or to vanish on touch; defeat takes one
 * out like any sprite.
 */
package edu.ralnono.cse.lol;

public class Enemy extends PhysicsSprite {
	Enemy(float width, float height, String imgName) { super(width, height, imgName); }

	public static Enemy makeAsCircle(float x, float y, float width, float height, String imgName) { return circle(new Enemy(width, height, imgName), x, y); }

	/** A finger on it drags it */
	public void setCanDrag(boolean canDrag) { mCanDrag = canDrag; }

	public void setDisappearOnTouch() { mDisappearOnTouch = true; }

	public void defeat(boolean quiet) { remove(quiet); }
}
