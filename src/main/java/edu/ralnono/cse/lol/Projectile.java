package edu.ralnono.cse.lol;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/** What a vector throw launches: it flies straight, felt but never hit, toward the touch */
public class Projectile extends PhysicsSprite {
	Projectile(float width, float height, String imgName) { super(width, height, imgName); }

	static void throwAt(PhysicsSprite from, float x, float y) {
		Vector2 p = from.mBody.getPosition();
		Projectile b = new Projectile(.5f, .5f, "");
		b.setCirclePhysics(1, 0, 0, BodyType.DynamicBody, true, p.x - .25f, p.y - .25f, .25f);
		b.mBody.setGravityScale(0);
		b.mBody.setLinearVelocity(x - p.x, y - p.y);
		Level.sCurrent.addSprite(b, 0); }
}
