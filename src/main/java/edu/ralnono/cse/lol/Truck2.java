/*
 * Builds a simpler car: a Hero chassis, a character head hinged on top and two motor-driven wheels
 * pinned straight to the chassis with no suspension. make chooses the car and head images from
 * character and the level number and keeps every part and wheel joint definition in static fields.
 * It registers the sprites, then creates the joints, and since the wheel motors start on, the car
 * drives once built.
 */
package edu.ralnono.cse.lol;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.solmenex.invasionEscape.MyLolGame;

public class Truck2 extends Hero {
	/**
	 * make stores a plain Hero here, not a Truck2, and returns it.
	 */
	public static Hero truck;
	public static Obstacle wheel1,wheel2,head;
	public static Joint rj1,rj2;
	public static RevoluteJointDef jd,jd2;
	public static boolean isDan = true;
	/**
	 * Values 1, 2 and 3 pick those characters; any other value gives the fourth.
	 */
	public static int character = 1;
	
	protected Truck2(float width, float height, String imgName) {
		super(width, height, imgName);
	}

	public static Hero make(float x, float y, float width, float height, String imgName) {
		float bwOffset =-1.1f, fwOffset =1.2f;

		truck = new Hero(width, height, "car1.png");
		truck.setBoxPhysics(0.3f, 0, 0, BodyDef.BodyType.DynamicBody, false, x, y);
		truck.mBody.setAngularDamping(2.0f);
		
		// The same pass-through pair is applied to the chassis, head and both wheels.
		truck.setPassThrough(2);
		truck.setPassThrough2(3);

		/** HEAD augmentation */
		 head = new Obstacle((2*height/2.5f), (2*height/2.5f), "dan.png");
		 head.setPassThrough(2);
		 head.setPassThrough2(3);
	// Levels below 11 use the scuba head image; level 11 and above use the plain one.
	if(character == 1){
		if (MyLolGame.levelNum< 11) head.setImage("danScuba.png",0);
		 else head.setImage("dan.png",0);
		truck.setImage("car1.png",0);
	} else if(character == 2){
		if (MyLolGame.levelNum< 11) head.setImage("pamScuba.png",0);
		 else head.setImage("pam.png",0);
		truck.setImage("car2.png",0);
	} else if(character == 3){
		if (MyLolGame.levelNum< 11) head.setImage("louieScuba.png",0);
		 else head.setImage("louie.png",0);
		truck.setImage("car4.png",0);
	} else {
		if (MyLolGame.levelNum< 11) head.setImage("julieScuba.png",0);
		 else head.setImage("julie.png",0);
		truck.setImage("car3.png",0);
	}
		 
		 
		 head.setCirclePhysics(0.1f, 0, 0, BodyDef.BodyType.DynamicBody, false, (2*width/5) + x,(3*height/5) + y, height/3); 
		 RevoluteJointDef hjd = new RevoluteJointDef();          
		 hjd.bodyA = head.mBody;
		 hjd.bodyB = truck.mBody;
		 hjd.localAnchorA.set(0, -height/3);
		 hjd.localAnchorB.set(-width/10, height/10);
		 hjd.collideConnected = false;
		 hjd.enableMotor = true;
		 hjd.lowerAngle = -0.7f;
		 hjd.upperAngle = 0.4f;
		 hjd.enableLimit = true;
		 // With the motor on at the default speed of 0, this tiny torque acts as light friction on
		 // the head's swing.
		 hjd.maxMotorTorque = 0.005f;

		 DistanceJointDef dj= new DistanceJointDef();
		 dj.bodyA = head.mBody;
		 dj.bodyB = truck.mBody; 
		 dj.localAnchorA.set(0, height/10);
		 dj.localAnchorB.set(-height/3, height);
		 dj.collideConnected = false;
		 dj.dampingRatio = 0.1f;
		 dj.frequencyHz = 2.0f;



		/** WHEELS */
		float rjMotorSpeed; float rjMotorTorque;
		
		// Both wheels share these values and spin at 8 rad/s with up to 250 torque as soon as
		// their joints exist.
		rjMotorSpeed = 8.0f; rjMotorTorque = 250;

		
		/** WHEELS WHEEL1 */
		wheel1 = new Obstacle(height, height, "wheel1.png");           
		wheel1.setCirclePhysics(0.1f, 0, 1, BodyDef.BodyType.DynamicBody, false, x + bwOffset ,y - height,height/2);
		wheel1.setPassThrough(2);
		wheel1.setPassThrough2(3);
		
		jd = new RevoluteJointDef();          
		jd.bodyA = wheel1.mBody;
		jd.bodyB = truck.mBody;
		jd.localAnchorA.set(0, 0);
		// Worked example: width 6 and height 2 give the anchor (-3 + 1 - 1.1, -1.6), which is
		// (-3.1, -1.6) in chassis coordinates.
		jd.localAnchorB.set(-width/2 + (height/2) + bwOffset,-  (height/1.25f));
		jd.collideConnected = false;
		jd.enableMotor = true;
		jd.motorSpeed = rjMotorSpeed;
		jd.maxMotorTorque = rjMotorTorque;


		/** WHEELS WHEEL2 */
		wheel2 = new Obstacle(height, height, "wheel1.png");           
		wheel2.setCirclePhysics(0.1f, 0, 1, BodyDef.BodyType.DynamicBody, false, x + width - height + fwOffset ,y - height,height/2);
		wheel2.setPassThrough(2);
		wheel2.setPassThrough2(3);

		jd2 = new RevoluteJointDef();          
		jd2.bodyA = wheel2.mBody;
		jd2.bodyB = truck.mBody;
		jd2.localAnchorA.set(0, 0);
		jd2.localAnchorB.set(width/2 - (height/2) + fwOffset,- (height/1.25f));
		jd2.collideConnected = false;
		jd2.enableMotor = true;
		jd2.motorSpeed = rjMotorSpeed;
		jd2.maxMotorTorque = rjMotorTorque;
		
		Level.sCurrent.addSprite(truck,0); 
		Level.sCurrent.addSprite(head,0);
		Level.sCurrent.addSprite(wheel1,0);
		Level.sCurrent.addSprite(wheel2,0);
		// Joints are created after all four sprites are added. rj1 and rj2 keep the wheel joints,
		// while the head joints are not stored.
		rj1 = Level.sCurrent.mWorld.createJoint(jd);
		rj2 = Level.sCurrent.mWorld.createJoint(jd2);
		Level.sCurrent.mWorld.createJoint(hjd);
		Level.sCurrent.mWorld.createJoint(dj);
		
		return truck;
	}



}
