/*
 * Builds a physics truck as a Hero. It has a box chassis and two wheels. Each wheel turns on a
 * small spring body that slides on the chassis, and a soft distance joint also ties each wheel to
 * the chassis. make picks sizes, offsets, densities and suspension limits from truckChoice,
 * creates the static truck, then calls addWheel for the back and front wheel, which fills the jd
 * and rj arrays. The jump and crawl methods drive the wheels forward or backward, and the matching
 * stop methods let them roll free. Each of them destroys the wheel joints and recreates them from
 * their stored definitions.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.solmenex.invasionEscape.MyLolGame;

public class Truck extends Hero {

	/**
	 * Set by make and read by addWheel, so only the most recently built truck is reachable here.
	 */
	public static Truck truck;
	static Obstacle head;
	/**
	 * Static, so building another truck replaces the wheels and springs that the joint methods of
	 * every Truck instance touch.
	 */
	static Obstacle wheel[] = new Obstacle[2];
	static Obstacle spring[] = new Obstacle[2];

	/** Truck motor parameters (Revolute and Prismatic Joints) */
	private final float rjMotorSpeed = (MyLolGame.levelNum*5 + 10);
	/**
	 * rjMotorSpeed above is computed for each truck, from the level number when make builds it.
	 * For level 2 that is 2*5+10 = 20. This torque is overwritten in addWheel.
	 */
	private static float rjMotorTorque = MyLolGame.levelNum*20 + 1000; 
	/**
	 * Suspension motor settings for the prismatic joints; make rewrites pjLT and pjUT and addWheel
	 * rewrites pjMotorForce before each use.
	 */
	public static float pjMotorSpeed = 1;
	public static float pjMotorForce = 100;
	public static float pjLT = -2.1f;
	public static float pjUT = 2;

	/** Truck Density */
	public static float truckDensity = 1;
	public static float springDensity = 0.8f;
	public static float wheelDensity = 0.2f;

	/**
	 * Values 1, 2 and 3 pick those truck variants and any other value gives the fourth; it also
	 * scales wheel torque, suspension force and angular damping.
	 */
	public static int truckChoice = 1;
	public static String truckImage = "truck1.png";
	public static String headName = "dan.png";
	public static int carSpeed = 1;

	/**
	 * The definitions are kept because a Box2D joint reads its definition only when created, so
	 * every motor change rebuilds rj from jd.
	 */
	RevoluteJointDef jd[] = new RevoluteJointDef[2];
	PrismaticJointDef pjd[] = new PrismaticJointDef[2];
	DistanceJointDef djd[] = new DistanceJointDef[2],djd2[] = new DistanceJointDef[2];
	Joint rj[] = new Joint[2];                              

	private int jumpMode = 0;
	boolean directionInit = false,gas = true,runMotor = false;

	protected Truck(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	@Override
	public void jump() {
		if( !Controls.isChasing ) { 
			Media.getSound("idle.mp3").stop(); 
			Media.getSound("rev.mp3").stop(); 
			Media.getSound("rev.mp3").loop(); }
		gas =true;
		for( int i=0; i < 2; i++ ) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			jd[i].enableMotor = false;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]); }
		// gas is true here, so toggleMotor drives the wheels at rjMotorSpeed + 7, which is 27 at
		// level 2.
		toggleMotor(); 
		runMotor = true; }

	@Override
	public void stopJump() {
		if( !Controls.isChasing ) { 
			Media.getSound("rev.mp3").stop(); 
			Media.getSound("idle.mp3").stop(); 
			Media.getSound("idle.mp3").loop(); }
		// Recreating the joints with enableMotor false leaves the wheels free to roll, so the
		// truck coasts instead of being held.
		for( int i=0; i < 2; i++ ) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			jd[i].enableMotor = false;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]); }
		runMotor = false; }

	@Override
	public void crawlOn() { 
		if( !Controls.isChasing ) { 
			Media.getSound("idle.mp3").stop(); 
			Media.getSound("rev.mp3").stop(); 
			Media.getSound("rev.mp3").loop(); }
		gas =false;
		for( int i=0; i < 2; i++ ) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			jd[i].enableMotor = false;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]); }
		// gas is false, so the motor speed becomes -rjMotorSpeed and the wheels turn the other
		// way, -20 at level 2.
		toggleMotor(); 
		runMotor = true; }

	@Override
	void crawlOff() {
		if( !Controls.isChasing ) { 
		Media.getSound("rev.mp3").stop(); 
		Media.getSound("idle.mp3").stop(); 
		Media.getSound("idle.mp3").loop(); }
		for( int i=0; i < 2; i++ ) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			jd[i].enableMotor = false;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]); }
		runMotor = false; }

	private void toggleMotor() {
		for( int i=0; i < 2; i++ ) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			// The wheel spin is zeroed before the new joint exists, so each drive change starts
			// from a stopped wheel.
			wheel[i].mBody.setAngularVelocity(0);
			jd[i].enableMotor = true;
			if( gas ) jd[i].motorSpeed = rjMotorSpeed + 7;
			else jd[i].motorSpeed = -rjMotorSpeed;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]); } }

	/**
	 * The first call sets a ±1.7 rad limit and speed 1. Every call then negates the speed, so the
	 * first run drives at -1. Each run schedules the next one 2.5 s later, while the level lasts.
	 */
	private void toggleMotorDirection() {
		int i;
		if (!directionInit) {
			directionInit = true;
			for(i =0; i < 2; i++) {
				jd[i].upperAngle = 1.7f;
				jd[i].lowerAngle = -1.7f;
				jd[i].enableLimit = true;
				jd[i].motorSpeed = 1;
			}
		}
		// enableMotor keeps whatever the last jump, crawl or stop call set, and only motorSpeed is
		// flipped here.
		for(i =0; i < 2; i++) {
			Level.sCurrent.mWorld.destroyJoint(rj[i]);
			wheel[i].mBody.setAngularVelocity(0);
			jd[i].motorSpeed = -jd[i].motorSpeed;
			rj[i] = Level.sCurrent.mWorld.createJoint(jd[i]);
		}
		Level.later(2.5f, this::toggleMotorDirection);
	}

	/**
	 * Adds a round head above the chassis. A hinge limited to -0.7 to 0.4 rad holds it, and a soft
	 * 2 Hz distance joint lets it nod as the truck moves.
	 */
	private void makeHead(float x, float y, float width, float height) {
		head = new Obstacle((2*height/2.5f), (2*height/2.5f), headName);
		head.setPassThrough(7);
		head.setCirclePhysics(0.1f, 0, 0, BodyDef.BodyType.DynamicBody, false, (2*width/5) + x,(3*height/5) + y, height/3); 
		RevoluteJointDef hjd = new RevoluteJointDef();          
		hjd.bodyA = head.mBody;
		hjd.bodyB = mBody;
		hjd.localAnchorA.set(0, -height/3);
		hjd.localAnchorB.set(-width/10, height/10);
		hjd.collideConnected = false;
		hjd.lowerAngle = -0.7f;
		hjd.upperAngle = 0.4f;
		hjd.enableLimit = true;

		DistanceJointDef dj= new DistanceJointDef();
		dj.bodyA = head.mBody;
		dj.bodyB = mBody; 
		dj.localAnchorA.set(0, height/10);
		dj.localAnchorB.set(-height/3, height);
		dj.collideConnected = false;
		dj.dampingRatio = 0.1f;
		dj.frequencyHz = 2.0f;

		Level.sCurrent.addSprite(head,0);
		Level.sCurrent.mWorld.createJoint(hjd);
		Level.sCurrent.mWorld.createJoint(dj);
	}

	private void addWheel(float x, float y, float height, int idx) {
		// Recomputed per wheel from truckChoice and the chassis mass, so the chassis body must
		// already exist. With gravity pointing down, -g.y is positive. The force is the chassis
		// weight divided by 0.3, less 200 for each choice step.
		rjMotorTorque = 500*truckChoice + 1000;
		pjMotorForce = truck.mBody.getMass() * -Level.sCurrent.mWorld.getGravity().y / 0.3f - 200 * truckChoice;

		spring[idx] = new Obstacle(height/2, height/1.5f, "");
		// The spring box is the carrier each wheel turns on, and it slides on the chassis.
		spring[idx].setBoxPhysics(springDensity, 0, 0, BodyDef.BodyType.DynamicBody, false, (height/4) + x, (height/4) + y);
		wheel[idx] = new Obstacle(height, height, "wheel.png");           
		wheel[idx].setCirclePhysics(wheelDensity, 0, 1, BodyDef.BodyType.DynamicBody, false, x ,y,height/2);

		pjd[idx] = new PrismaticJointDef();
		pjd[idx].bodyA = truck.mBody;
		pjd[idx].bodyB = spring[idx].mBody;
		pjd[idx].localAnchorA.set(-(truck.getWidth()/2) + x + (height/2),0);
		pjd[idx].localAnchorB.set(0,0);
		pjd[idx].collideConnected = false;
		pjd[idx].enableMotor = true;
		pjd[idx].motorSpeed =   pjMotorSpeed;
		pjd[idx].maxMotorForce =  pjMotorForce;
		pjd[idx].lowerTranslation = pjLT;
		pjd[idx].upperTranslation = pjUT;                           
		pjd[idx].enableLimit = true;
		// Axis (0,-1) makes the spring slide vertically in the chassis frame between pjLT and
		// pjUT. The motor pushes it along that axis at pjMotorSpeed with at most pjMotorForce.
		pjd[idx].localAxisA.set(0,-1);
		Level.sCurrent.mWorld.createJoint(pjd[idx]);


		jd[idx] = new RevoluteJointDef();          
		jd[idx].bodyA = wheel[idx].mBody;
		jd[idx].bodyB = spring[idx].mBody;
		jd[idx].localAnchorA.set(0,0);
		jd[idx].localAnchorB.set(0,-height/4);
		jd[idx].collideConnected = false;
		jd[idx].enableMotor = true;
		// With the motor on at speed 0 and maxMotorTorque set, the wheel resists rolling until a
		// jump or crawl call rebuilds the joint.
		jd[idx].motorSpeed = 0;
		jd[idx].maxMotorTorque = rjMotorTorque;
		rj[idx] = Level.sCurrent.mWorld.createJoint(jd[idx]);

		djd[idx] = new DistanceJointDef();            
		djd[idx].bodyA = truck.mBody;
		djd[idx].bodyB = wheel[idx].mBody;
		djd[idx].localAnchorA.set(-(truck.getWidth()/2) + x + (height/2),0.0f);
		djd[idx].localAnchorB.set(0,0.0f);
		djd[idx].collideConnected = false;
		// Zero damping at 1 Hz makes this a bouncy spring from chassis to wheel hub, working
		// alongside the sliding joint.
		djd[idx].dampingRatio = 0.0f;
		djd[idx].frequencyHz = 1.0f;

		Level.sCurrent.mWorld.createJoint(djd[idx]);
		Level.sCurrent.addSprite(wheel[idx],0);  
	}

	public static Truck make(float x, float y, float width, float height, String imgName,boolean heroCar) {
		carSpeed = Util.getRandom(7);
		float bwOffset, fwOffset;
		float yOffset,wheelSize;
		// Higher choices get bigger wheels set lower, lighter wheels and a higher upper suspension
		// limit. Wheel size runs 3.9 to 5.4 and yOffset 1.6 to 3.6.
		if(truckChoice ==1) {
			truckImage ="truck1.png";
			fwOffset = 6.5f;   
			bwOffset = -0.5f; 
			yOffset = 1.6f;  //wheel offset from obstacle      
			wheelSize = 3.9f; //wheel height
			truckDensity = 1.0f; springDensity = 0.8f; wheelDensity = 0.6f;
			pjLT = -2.1f; pjUT = 1.5f;
		}
		else if (truckChoice == 2){
			truckImage ="truck2.png";
			fwOffset = 6.35f;   
			bwOffset = -0.65f; 
			yOffset = 2.6f;                
			wheelSize = 4.4f; 
			truckDensity = 1.0f; springDensity = 0.8f; wheelDensity = 0.45f;
			pjLT = -2.1f; pjUT = 1.65f;
		}
		else if(truckChoice == 3) {
			truckImage ="truck3.png";
			fwOffset = 6.2f;   
			bwOffset = -0.8f; 
			yOffset = 3.0f;
			wheelSize = 4.9f;
			truckDensity = 1.0f; springDensity = 0.8f; wheelDensity = 0.3f;
			pjLT = -2.1f; pjUT = 1.8f;
		}
		else   {
			truckImage ="truck4.png";
			fwOffset = 6.0f;  
			bwOffset = -1.0f;
			yOffset = 3.6f;     
			wheelSize = 5.4f;
			truckDensity = 1.0f; springDensity = 0.8f; wheelDensity = 0.2f;
			pjLT = -2.1f; pjUT = 2.0f;
		}

		truck = new Truck(width, height, truckImage);
		truck.setBoxPhysics(truckDensity, 0.1f,  0.3f, BodyDef.BodyType.DynamicBody, false, x, y);
		// Damping grows with choice, for example 15 for choice 3, which slows chassis rotation.
		truck.mBody.setAngularDamping(5.0f * truckChoice);
		Level.sCurrent.addSprite(truck,0);
		// The chassis is added first because addWheel reads its mass and width through the static
		// truck.
		truck.addWheel(x + bwOffset, y - yOffset,wheelSize,0);
		truck.addWheel(x + fwOffset, y - yOffset,wheelSize,1);
		
		return truck;
	}

	/**
	 * Starts the self-rescheduling direction flip, once; it ends with the level.
	 */
	public void setJumpMode() { 
		if (jumpMode == 1) return;
		jumpMode = 1;
		toggleMotorDirection(); }
}
