package edu.ralnono.cse.lol;

/** The player's sprite: the buttons call jump and crawl, which Truck gives their meaning */
public class Hero extends PhysicsSprite {
	/** Set when a hero reaches a destination */
	public static boolean playerFinished;
	boolean mArrived;
	int mStrength = 1;

	protected Hero(float width, float height, String imgName) { super(width, height, imgName); }

	// A plain hero is not driven
	public void jump() {}

	public void stopJump() {}

	public void crawlOn() {}

	void crawlOff() {}

	public int getStrength() { return mStrength; }
}
