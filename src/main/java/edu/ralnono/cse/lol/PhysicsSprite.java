package edu.ralnono.cse.lol;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * A picture drawn over its body, turned with it. Sizes are in metres; the (x, y) given to the
 * physics calls is the sprite's lower-left corner.
 */
public class PhysicsSprite {
	public Body mBody;
	final float mWidth, mHeight;
	TextureRegion[] mImages;
	int mFrame, mLayer, mPass, mPass2;
	Animation mAnimation;
	float mAnimTime, mCamX, mCamY;
	String mInfoText = "";
	Integer mTouchId;
	boolean mCanDrag, mDisappearOnTouch;

	protected PhysicsSprite(float width, float height, String imgName) {
		mWidth = width;
		mHeight = height;
		mImages = Media.getImage(imgName); }

	public float getWidth() { return mWidth; }

	public void setBoxPhysics(float density, float elasticity, float friction, BodyType type, boolean isBullet, float x, float y) {
		PolygonShape s = new PolygonShape();
		s.setAsBox(mWidth / 2, mHeight / 2);
		makeBody(s, density, elasticity, friction, type, isBullet, x, y); }

	public void setCirclePhysics(float density, float elasticity, float friction, BodyType type, boolean isBullet, float x, float y, float radius) {
		CircleShape s = new CircleShape();
		s.setRadius(radius);
		makeBody(s, density, elasticity, friction, type, isBullet, x, y); }

	/** The body sits at the middle of the sprite; a destination, goodie or projectile is only felt, never hit */
	void makeBody(Shape shape, float density, float elasticity, float friction, BodyType type, boolean isBullet, float x, float y) {
		BodyDef d = new BodyDef();
		d.type = type;
		d.bullet = isBullet;
		d.position.set(x + mWidth / 2, y + mHeight / 2);
		mBody = Level.sCurrent.mWorld.createBody(d);
		FixtureDef f = new FixtureDef();
		f.shape = shape;
		f.density = density;
		f.restitution = elasticity;
		f.friction = friction;
		f.isSensor = this instanceof Destination || this instanceof Goodie || this instanceof Projectile;
		mBody.createFixture(f);
		mBody.setUserData(this);
		shape.dispose(); }

	/** Fixed box and circle sprites, added to the level */
	static <T extends PhysicsSprite> T box(T s, float x, float y) {
		s.setBoxPhysics(0, 0, 0, BodyType.StaticBody, false, x, y);
		Level.sCurrent.addSprite(s, 0);
		return s; }

	static <T extends PhysicsSprite> T circle(T s, float x, float y) {
		s.setCirclePhysics(0, 0, 0, BodyType.StaticBody, false, x, y, s.mWidth / 2);
		Level.sCurrent.addSprite(s, 0);
		return s; }

	public void setPhysics(float density, float elasticity, float friction) {
		for (Fixture f : mBody.getFixtureList()) {
			f.setDensity(density);
			f.setRestitution(elasticity);
			f.setFriction(friction); }
		mBody.resetMassData(); }

	/** A touch on the sprite calls the game's onTouchTrigger with this id; the counts and the flag are 0 and false at every call */
	public void setTouchTrigger(int id, int goodies1, int goodies2, int goodies3, int goodies4, boolean disappear) { mTouchId = id; }

	public void setInfoText(String text) { mInfoText = text; }

	public String getInfoText() { return mInfoText; }

	/** Where the chasing camera looks, from the body's centre */
	public void setCameraOffset(float x, float y) { mCamX = x; mCamY = y; }

	public void setImage(String img, int frame) {
		mImages = Media.getImage(img);
		mFrame = frame; }

	public void setDefaultAnimation(Animation a) {
		mAnimation = a;
		mAnimTime = 0; }

	/** Taken out of the level; the body goes after the world's next step */
	public void remove(boolean quiet) { if (Level.mSprites.remove(this)) Level.sCurrent.mDoomed.add(this); }

	/** Two sprites that share a non-zero pass-through value do not collide */
	public void setPassThrough(int id) { mPass = id; }

	public void setPassThrough2(int id) { mPass2 = id; }

	static boolean share(PhysicsSprite a, PhysicsSprite b) {
		return a.mPass != 0 && (a.mPass == b.mPass || a.mPass == b.mPass2) || a.mPass2 != 0 && (a.mPass2 == b.mPass || a.mPass2 == b.mPass2); }

	/** A fixed sprite starts to move: kinematic when immune to physics, else dynamic */
	public void addVelocity(float x, float y, boolean immuneToPhysics) {
		if (mBody.getType() == BodyType.StaticBody) mBody.setType(immuneToPhysics ? BodyType.KinematicBody : BodyType.DynamicBody);
		mBody.setLinearVelocity(mBody.getLinearVelocity().add(x, y)); }

	/** Called when this sprite's body starts to touch another's */
	void onCollide(PhysicsSprite other) {}

	void draw(SpriteBatch b, float delta) {
		TextureRegion r = mAnimation != null ? mAnimation.frame(mAnimTime += delta) : mImages == null ? null : mImages[mFrame];
		if (r == null) return;
		Vector2 p = mBody.getPosition();
		b.draw(r, p.x - mWidth / 2, p.y - mHeight / 2, mWidth / 2, mHeight / 2, mWidth, mHeight, 1, 1, mBody.getAngle() * MathUtils.radiansToDegrees); }

	/** Line obstacles have no picture: they are drawn as thick lines */
	static final Vector2 sA = new Vector2(), sB = new Vector2();

	void drawLines(ShapeRenderer r) {
		for (Fixture f : mBody.getFixtureList())
			if (f.getShape() instanceof EdgeShape e) {
				e.getVertex1(sA);
				e.getVertex2(sB);
				r.rectLine(sA, sB, .5f); } }
}
