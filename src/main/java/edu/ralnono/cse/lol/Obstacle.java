/*
 * Obstacles are static bodies on layer 0, made as boxes, circles or polygons; setCanFall later
 * turns one dynamic so gravity moves it.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** A fixed body, until setCanFall lets it fall */
public class Obstacle extends PhysicsSprite {
	Obstacle(float width, float height, String imgName) { super(width, height, imgName); }

	public static Obstacle makeAsBox(float x, float y, float width, float height, String imgName) { return box(new Obstacle(width, height, imgName), x, y); }

	public static Obstacle makeAsCircle(float x, float y, float width, float height, String imgName) { return circle(new Obstacle(width, height, imgName), x, y); }

	/** The vertices are x, y pairs about the sprite's centre */
	public static Obstacle makeAsPolygon(float x, float y, float width, float height, String imgName, float... vertices) {
		Obstacle o = new Obstacle(width, height, imgName);
		PolygonShape s = new PolygonShape();
		// Box2D takes polygon vertices relative to the body position, which makeBody puts at the
		// sprite's centre.
		s.set(vertices);
		// Density, elasticity and friction start at zero; setPhysics can change them afterward.
		o.makeBody(s, 0, 0, 0, BodyType.StaticBody, false, x, y);
		Level.sCurrent.addSprite(o, 0);
		return o; }

	public void setCanFall() { mBody.setType(BodyType.DynamicBody); }
}
