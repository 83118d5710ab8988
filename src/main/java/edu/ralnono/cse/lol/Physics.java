/*
 * Physics makes the current level's world with the given gravity and ties Box2D contacts to
 * sprites through each body's user data.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

public class Physics {
	/** The level's world with that gravity: sprites that share a pass-through value do not collide, and a contact tells both sprites */
	public static void configure(float gx, float gy) {
		// The true flag lets resting bodies sleep.
		World w = Level.sCurrent.mWorld = new World(new Vector2(gx, gy), true);
		// Replaces Box2D's default filter: pairs sharing a non-zero pass-through value never
		// touch, and every other pair collides whatever its category bits.
		w.setContactFilter((a, b) -> !PhysicsSprite.share((PhysicsSprite) a.getBody().getUserData(), (PhysicsSprite) b.getBody().getUserData()));
		w.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact c) {
				// Every body must carry its sprite as user data, which makeBody sets.
				PhysicsSprite a = (PhysicsSprite) c.getFixtureA().getBody().getUserData(), b = (PhysicsSprite) c.getFixtureB().getBody().getUserData();
				// Both sprites are told, so each type reacts from its own side, such as a goodie
				// to a hero.
				a.onCollide(b);
				b.onCollide(a); }

			@Override
			public void endContact(Contact c) {}

			@Override
			public void preSolve(Contact c, Manifold m) {}

			@Override
			public void postSolve(Contact c, ContactImpulse i) {} }); }
}
