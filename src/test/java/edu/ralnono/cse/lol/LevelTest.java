/*
 * Plays level 1 with truck 1 and checks the road, driving, flipping, pausing and the truck's
 * joints. It does this through touches on screen buttons and reads of the physics bodies.
 */
package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.EdgeShape;

public class LevelTest extends GameTest {
	static float truckX() { return on(() -> Truck.truck.mBody.getPosition().x); }

	@Test
	public void truckDrivesOnTheRoad() {
		run(() -> { Truck.truckChoice = 1; game.doPlayLevel(1); });
		// road1's first segment, stretched by 10 and 3 and moved by (-15, -10)
		Vector2 a = new Vector2(), b = new Vector2();
		run(() -> { EdgeShape e = (EdgeShape) Level.mSprites.get(0).mBody.getFixtureList().first().getShape(); e.getVertex1(a); e.getVertex2(b); });
		assertEquals(new Vector2(-15, -10), a);
		assertEquals(new Vector2(65, -10), b);
		// Ninety frames let the truck settle onto the road before its starting x is read.
		frames(90);
		float x = truckX();
		press(440, 40); // gas
		frames(120);
		release();
		assertTrue(truckX() > x + 5);
		// The camera follows the truck with a lead of about 8 units, within half a unit.
		assertEquals(truckX() + 8, Level.mGameCam.position.x, .5f);
		press(40, 40); // brake
		frames(120);
		assertTrue(on(() -> Truck.truck.mBody.getLinearVelocity().x) < 0);
		release();
	}

	/**
	 * Returns how much the body's angle changed over 20 frames of holding a point; Box2D counts a
	 * positive change as counterclockwise.
	 */
	static float turnWhileHeld(float x, float y) {
		float a = on(() -> Truck.truck.mBody.getAngle());
		press(x, y);
		frames(20);
		release();
		return on(() -> Truck.truck.mBody.getAngle()) - a;
	}

	@Test
	public void flipButtonsTurnAndPauseStops() {
		run(() -> { Truck.truckChoice = 1; game.doPlayLevel(1); });
		frames(90);
		assertTrue(turnWhileHeld(30, 140) > .2f); // back flip
		assertTrue(turnWhileHeld(30, 230) < -.2f); // front flip
		touch(460, 305); // pause
		float x = truckX();
		frames(20);
		// While paused no physics steps run, so the x stays exactly equal.
		assertEquals(x, truckX(), 0);
		touch(240, 160);
		assertFalse(PauseScene.sShowing);
	}

	@Test
	public void truckPartsAndJumpMode() throws InterruptedException {
		run(() -> { Truck.truckChoice = 1; game.doPlayLevel(1); });
		Truck t = Truck.truck;
		assertTrue(t.pjd[0].maxMotorForce > 0); // the springs push under gravity -20
		// Truck2's front wheel starts on its axle
		assertEquals(0, on(() -> { Truck2.make(0, 20, 10, 3, "dan.png"); return Truck2.rj2.getAnchorB().x - Truck2.rj2.getAnchorA().x; }), .01f);
		// jump mode flips the wheels once a run, and stops with the level
		run(() -> { t.setJumpMode(); t.setJumpMode(); });
		assertEquals(-1, t.jd[0].motorSpeed, 0);
		run(() -> game.doPlayLevel(0));
		// Real time passes with the menu playing, and the motor speed must stay as jump mode left
		// it.
		Thread.sleep(3000);
		assertEquals(-1, t.jd[0].motorSpeed, 0);
	}
}
