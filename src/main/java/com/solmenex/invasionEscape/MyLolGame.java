/*
 * Runs a truck racing game on the Lol framework, and drives its menu, help scene, ads and a timed
 * teat-filling round. nameResources registers the media that later lookups by name depend on.
 * configureSplash starts a timer that plays level 0 after 3 seconds. configureLevel then resets
 * the shared static state and builds either the menu or, through addObstacles, a race level scaled
 * by levelNum. Menu touches reach onTouchTrigger through trigger ids set in makeMenu. A Timer
 * chain (firstTimer, randomTeat, milkTimer) keeps rescheduling itself through static flags until a
 * fill is missed.
 */
package com.solmenex.invasionEscape;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

import edu.ralnono.cse.lol.Animation;
import edu.ralnono.cse.lol.Background;
import edu.ralnono.cse.lol.ChooserConfiguration;
import edu.ralnono.cse.lol.Controls;
import edu.ralnono.cse.lol.Destination;
import edu.ralnono.cse.lol.Enemy;
import edu.ralnono.cse.lol.Goodie;
import edu.ralnono.cse.lol.HelpLevel;
import edu.ralnono.cse.lol.Hero;
import edu.ralnono.cse.lol.Level;
import edu.ralnono.cse.lol.Lol;
import edu.ralnono.cse.lol.LolConfiguration;
import edu.ralnono.cse.lol.Media;
import edu.ralnono.cse.lol.Obstacle;
import edu.ralnono.cse.lol.PauseScene;
import edu.ralnono.cse.lol.Physics;
import edu.ralnono.cse.lol.PhysicsSprite;
import edu.ralnono.cse.lol.PostScene;
import edu.ralnono.cse.lol.Projectile;
import edu.ralnono.cse.lol.Score;
import edu.ralnono.cse.lol.Splash;
import edu.ralnono.cse.lol.Svg;
import edu.ralnono.cse.lol.Truck;
import edu.ralnono.cse.lol.Util;

/**
 * Most state is static so that the anonymous Timer tasks and static helpers can read and reset it
 * without an instance.
 */
public class MyLolGame extends Lol implements ApplicationListener {
    /**
     * Assigned only by the constructor, so every static helper that calls showAds needs an
     * instance to have been built first.
     */
    public static IActivityRequestHandler myRequestHandler;
	/**
	 * Gates the share, more-games, rate and no-ads menu buttons and the choice of lock picture in
	 * the help scene.
	 */
	public static boolean isAndroid = true;
	/**
	 * Copied from whichLevel in configureLevel before addObstacles reads it; selects the
	 * background band, road file, countdown length and obstacle counts.
	 */
	public static int levelNum=1;

	public static float endPoint = 0;
	public static boolean soundOn = true;
	/**
	 * Bounds where clutter is scattered: each x is getRandom(levelLength-100)+50, so with 1000 it
	 * is getRandom(900) shifted right by 50.
	 */
	public static int levelLength = 1000;

	/**
	 * Menu sprites, replaced each time makeMenu runs.
	 */
	public static Obstacle title, play, quit, share, moreGames, rate, cowBody, music, noAds;
	/**
	 * The four teats are used by randomTeat and must be assigned before it runs; spray is created
	 * only when a fill is missed.
	 */
	public static Obstacle teat1, teat2, teat3, teat4, spray;
	public static Sound idle;
	public static Obstacle bucket, bucket2, bucketFull, number, number2, ex;
	public static Hero h;
	public static Obstacle ufo;
	/**
	 * Counts fills; reset to 1 by configureLevel and read by randomTeat to choose spacing.
	 */
	public static int milkInterval = 1;
	/**
	 * milked is cleared by each new fill and read by milkTimer when its delay runs out; lost is
	 * set on the first miss.
	 */
	public static boolean milked = false, lost = false;
	/**
	 * Set one second after endTimer is called; cleared in configureLevel.
	 */
	public static boolean endPauseDone = false;
	public static boolean teat1full, teat2full, teat3full,teat4full;
	/**
	 * Delay in seconds handed to milkTimer, recomputed on every fill.
	 */
	public static float spacing = 10;

	/**
	 * Set by firstTimer's task, cleared by configureLevel.
	 */
	public static boolean gameOn = false;
	public static int player1score = 0;
	public static int player2score = 0;
	public static boolean crashed = false, inCloud = false;

	public static boolean hitShark=false;
	public static boolean hitShark2=false;
	public static boolean adJustShown = false;
	/**
	 * Reference time in milliseconds that delayAd measures the last ad against.
	 */
	public static long adTime = 0;
	/**
	 * Seconds added to every race countdown.
	 */
	public static int timeAdjust = 0;
	public static boolean exitClicked = false;
	public static boolean onMenu = true;
	public static boolean milker1dead = false;
	public static boolean milker2dead = false;
	public static boolean player1scored = true;

	public int lastTeat =1;
	
	/**
	 * Stores the handler in the static field so static ad helpers and menu touches can reach it.
	 */
	public MyLolGame(IActivityRequestHandler requestHandler) {
    	myRequestHandler = requestHandler;
    }

    static public void houseAd () {
        myRequestHandler.showAds(9);
    }

    @Override
    public void nameResources() {
        // Register my image resources
        Media.registerImage("title.png");
        Media.registerImage("play.png");
        Media.registerImage("quit.png");
        Media.registerImage("share.png");
        Media.registerImage("moreGames.png");
        Media.registerImage("rate.png");
        Media.registerImage("musicNote.png");
        Media.registerImage("noAds.png");
        Media.registerImage("beat5.png");
        Media.registerImage("beat10.png");
        Media.registerImage("beat20.png");
        Media.registerImage("share2unlock.png");

        Media.registerImage("x.png");

        Media.registerImage("leftarrow.png");
        Media.registerImage("rightarrow.png");
        Media.registerImage("backarrow.png");
        Media.registerImage("leveltile.png");
        Media.registerImage("adBanner1024x270.png");

        Media.registerImage("spray5.png");

        // Registered as animatable so its frames can be indexed; milkTimer's spray animation steps
        // through frames 0 to 4.
        Media.registerAnimatableImage("sprayAnimation.png",1,5);


 
        // idle and rev are stopped by makeMenu; idle is looped by addObstacles.
        Media.registerSound("ding.mp3");
        Media.registerSound("idle.mp3");
        Media.registerSound("rev.mp3");

        Media.registerSound("ufoSound.mp3");
        // The track configureSplash hands to the splash screen.
        Media.registerMusic("yoshiMusic.mp3", true);



        Media.registerImage("backFlip.png");
        Media.registerImage("frontFlip.png");

        Media.registerImage("gas.png");
        Media.registerImage("brake.png");
        Media.registerImage("wheel.png");



        Media.registerImage("loading.png");
        Media.registerImage("studyhallSplash.png");

        Media.registerImage("bg1.png");
        Media.registerImage("bg2.png");
        Media.registerImage("bg3.png");
        Media.registerImage("bg4.png");

        Media.registerImage("truck1.png");
        Media.registerImage("truck2.png");
        Media.registerImage("truck3.png");
        Media.registerImage("truck4.png");

        Media.registerImage("truckChoice.png");
        
        Media.registerImage("trashCan.png");
        Media.registerImage("car1.png");
        Media.registerImage("car2.png");
        Media.registerImage("cone.png");
        Media.registerImage("log.png");
        Media.registerImage("oldTire.png");
        Media.registerImage("shoppingCart.png");
        Media.registerImage("flag.png");
        Media.registerImage("ufo.png");

    }


    @Override
    public void configureSplash() { 
        // Set splash background
        Splash.setBackground("studyhallSplash.png");
        Splash.setMusic("yoshiMusic.mp3");

        // Asks for ad code 7 only when the stored ad-free value is 23; configureLevel asks for the
        // same code only when it is not 23.
        if (Score.readAdFree() == 23)
        	myRequestHandler.showAds(7);

        // Control leaves the splash through this timer, not through a touch.
        splashTimer();
    } 
    /**
     * One-shot task: after 3 seconds it plays level 0, which configureLevel builds as the menu.
     */
    static public void splashTimer () {
    	Timer.schedule(new Timer.Task() {
    		@Override
    		public void run () {
    			Lol.sGame.doPlayLevel(0);
    		}}, 3); }

   /**
    * Builds level 0 with a title and touch buttons; each button's first touch-trigger argument is
    * the id onTouchTrigger switches on.
    */
   public void makeMenu () {
        exitClicked = false;
        // Stops the engine sounds a race level leaves playing, since idle.mp3 is looped and keeps
        // going after the race ends.
        Media.getSound("idle.mp3").stop();   
        Media.getSound("rev.mp3").stop();
        
        // Replaces the 300,0 start that configureLevel set just before this call.
        Level.initialX = 24; Level.initialY = 16;

        Level.mGameCam.zoom =  1f;
        Background.setColor(23, 180, 255);

        Background.addHorizontalLayer(0, 0, "bg4.png",  -16 , 480,320);

        title = Obstacle.makeAsBox(6, 24, 35, 7, "title.png");
        title.setPhysics(0, .0f, 0);

        // Ids 1 and 2 (play, quit) exist on every platform, as does 7 (music).
        play = Obstacle.makeAsBox(18, 16, 12, 6, "play.png");
        play.setTouchTrigger(1, 0, 0, 0, 0, false);
        play.setPhysics(0, .0f, 0);
        quit = Obstacle.makeAsBox(39.5f, 4.5f, 8, 4, "quit.png");
        quit.setTouchTrigger(2, 0, 0, 0, 0, false);
        quit.setPhysics(0, .0f, 0);

        // Buttons 3 to 6 exist only on Android, so those branches of onTouchTrigger can fire only
        // there.
        if (isAndroid) {
            share = Obstacle.makeAsBox(39.5f, 17.5f, 8, 4, "share.png");
            share.setTouchTrigger(3, 0, 0, 0, 0, false);
            share.setPhysics(0, .0f, 0);

            moreGames = Obstacle.makeAsBox(1, 14, 8, 8, "moreGames.png");
            moreGames.setTouchTrigger(4, 0, 0, 0, 0, false);
            moreGames.setPhysics(0, .0f, 0);

            rate = Obstacle.makeAsBox(39.5f, 11, 8, 4, "rate.png");
            rate.setTouchTrigger(5, 0, 0, 0, 0, false);
            rate.setPhysics(0, .0f, 0);

            noAds = Obstacle.makeAsBox(1, 6, 8, 6, "noAds.png");
           noAds.setTouchTrigger(6, 0, 0, 0, 0, false);
            noAds.setPhysics(0, .0f, 0);
        }
        music = Obstacle.makeAsBox(43, 28, 4, 4, "musicNote.png");
        music.setTouchTrigger(7, 0, 0, 0, 0, false);
        music.setPhysics(0, .0f, 0);
    }

   /**
    * Builds a race from the static levelNum, which configureLevel sets before calling, rather than
    * from the parameter.
    */
   public void addObstacles (int whichLevel) {

        Level.initialX = 0;
        Level.initialY = 1;
        // Single-player zoom; multiplayer overrides both cameras to 1.3 so each split view shows
        // more of the road.
        Level.mGameCam.zoom = .75f;


        if (Level.multiPlayer) {
            Level.mGameCam.zoom = 1.3f;
            Level.mGameCam2.zoom = 1.3f;

        }

        // Background band by level: 1 to 10 use bg1, 11 to 20 bg2, 21 to 30 bg3, 31 on bg4. The
        // same image backs the win scene.
        if (levelNum < 11) {
            Background.addHorizontalLayer(0, 0, "bg1.png", -16, 480, 320);
            PostScene.addWinImage("bg1.png", 0, 0, 480, 320);
        }
        else if (levelNum < 21) {
            Background.addHorizontalLayer(0, 0, "bg2.png", -16, 480, 320);
            PostScene.addWinImage("bg2.png", 0, 0, 480, 320);
        }
        else if (levelNum < 31) {
            Background.addHorizontalLayer(0, 0, "bg3.png", -16, 480, 320);
            PostScene.addWinImage("bg3.png", 0, 0, 480, 320);
        }
        else {
            Background.addHorizontalLayer(0, 0, "bg4.png", -16, 480, 320);
            PostScene.addWinImage("bg4.png", 0, 0, 480, 320);
        }
        PostScene.addWinImage("backarrow.png",0,290,40,30);

            // Levels 1 to 20 load road<n>.svg. Later levels reuse those files with a 4 where the
            // first twenty pass 3; for example, level 23 loads road3.svg.
            if (levelNum < 21)
                Svg.importLineDrawing("road" + levelNum + ".svg",1,0.1f,0.5f,10,3,-15,-10);
            else
                Svg.importLineDrawing("road" + (levelNum-20) + ".svg",1,0.1f,0.5f,10,4,-15,-10);

            // Tall narrow box set left of the truck's start at x 0.
            Obstacle o5 = Obstacle.makeAsBox(-15,-20,5,100,"x.png");
            o5.setPhysics(1.5f,0.25f,0.9f);
    
            // Kept in the static field h, which the obstacle loops below shadow with a local float
            // of the same name.
            h = Truck.make (0, Level.initialY,10,3,"dan.png",true);
            h.setInfoText("player");
            h.setCameraOffset(8,1.5f);
            Level.setCameraChase(h);
                
            // Gas is wired as the jump control and brake as crawl; the two rotate buttons use
            // opposite signs, 1.5 and -1.5, to flip back or forward.
            Controls.addJumpButton(400,0,80,80,"gas.png", h);
            Controls.addCrawlButton(0,0,80,80,"brake.png",h);
            Controls.addRotateButton(0,110,60,60,"backFlip.png",1.5f,h);
            Controls.addRotateButton(0,200,60,60,"frontFlip.png",-1.5f,h);

            Controls.addPauseButton(440,290,40,30,"backarrow.png");

            // Countdown seconds: levels 1 to 10 get 50, 11 to 15 get 55, 16 to 20 get 60, and 21
            // on get 65, each plus timeAdjust. Level 12 with timeAdjust 0 gets 55.
            if (levelNum < 11)
                Controls.addCountdown(50+timeAdjust, "You GOT Abducted!", 5, 280, "Halogen.ttf", 255, 255, 0,40);
            else if (levelNum < 16)
                Controls.addCountdown(55+timeAdjust, "You GOT Abducted!", 5, 280, "Halogen.ttf", 255, 255, 0,40);
            else if (levelNum < 21)
                Controls.addCountdown(60+timeAdjust, "You GOT Abducted!", 5, 280, "Halogen.ttf", 255, 255, 0,40);
            else
                Controls.addCountdown(65+timeAdjust, "You GOT Abducted!", 5, 280, "Halogen.ttf", 255, 255, 0,40);




            int i;

        // Clutter counts grow by one per level. Level 1 gives 6 cans, 4 of each car, 8 cones, 5
        // logs, 4 tires and 4 carts, 35 bodies in all.
        for (i=0; i<levelNum+5;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =1.5f, h =3;
            // The vertices divide w and h by a bit more than 2 so the hull sits inside the image;
            // the smaller bottom width (2.3) tapers the can.
            Obstacle o = Obstacle.makeAsPolygon (x,groundLevel, w, h, "trashCan.png",
                    -w/2.1f,h/2.1f,
                    w/2.1f, h/2.1f,
                    w/2.3f, -h/2.1f,
                    -w/2.3f, -h/2.1f);

            o.setPhysics(1.5f,.25f,.9f);
            // Lets the dropped clutter fall onto the road imported above, since each piece starts
            // at height 10.
            o.setCanFall();


        }
        for (i=0; i<levelNum+3;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =6, h =2.5f;
            // Five-point outline: flat bottom, rounded front at half height, and a roof starting
            // an eighth of the width left of centre.
            Obstacle o = Obstacle.makeAsPolygon (x,groundLevel, w, h, "car1.png",
                    -w/2,-h/2.1f,
                    -w/2.1f, 0,
                    -w/8, h/2.1f,
                    w/2.3f, h/2.1f,
                    w/2.1f, -h/2.1f);

            o.setPhysics(1.5f,.25f,.9f);
            o.setCanFall();

        }
        for (i=0; i<levelNum+3;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =6, h =2.5f;
            Obstacle o = Obstacle.makeAsPolygon (x,groundLevel, w, h, "car2.png",
                    -w/2,-h/2.1f,
                    -w/2.1f, 0,
                    -w/8, h/2.1f,
                    w/2.3f, h/2.1f,
                    w/2.1f, -h/2.1f);

            o.setPhysics(1.5f,.25f,.9f);
            o.setCanFall();

        }
        for (i=0; i<levelNum+7;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =.9f, h =1.3f;
            // Triangle: two base corners and an apex at the top centre.
            Obstacle o = Obstacle.makeAsPolygon (x,groundLevel, w, h, "cone.png",
                    -w/2,-h/2,
                     0, h/2,
                    w/2 , -h/2);

            o.setPhysics(1.5f,.25f,.9f);
            o.setCanFall();

        }
        for (i=0; i<levelNum+4;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =5, h =1;
            Obstacle o = Obstacle.makeAsBox (x,groundLevel, w, h, "log.png");

            o.setPhysics(1.5f,.25f,.9f);
            o.setCanFall();

        }
        for (i=0; i<levelNum+3;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =2, h =2;
            Obstacle o = Obstacle.makeAsCircle (x,groundLevel, w, h, "oldTire.png");
            o.setPhysics(1.5f,.25f,.9f);
            o.setCanFall();

        }
        for (i=0; i<levelNum+3;i++) {
            int x = Util.getRandom(levelLength-100)+50;
            float groundLevel =10;
            float w =2.8f, h =2.3f;
            Obstacle o = Obstacle.makeAsPolygon (x,groundLevel, w, h, "shoppingCart.png",
                    -w/2.2f,-h/2.8f,
                    -w/2.4f, h/2.5f,
                    w/2.2f, h/2.5f,
                    w/2.4f, -h/2.8f);

            // First physics value is 1.0 here, where the other clutter uses 1.5.
            o.setPhysics(1.0f,.25f,.9f);
            o.setCanFall();

        }


        // Finish flag at x 950, just past the largest clutter x of 949 that the formula above can
        // give.
        Destination d = Destination.makeAsBox (950, -25, 5, 40, "flag.png");

        // One arrival at the destination completes the level, matching the single truck created
        // here.
        Score.setVictoryDestination(1);

        // Starts far off to the left and up; its hull is a small strip near the top of its 30 by
        // 20 image.
        ufo = Obstacle.makeAsPolygon (-100,100, 30,20,"ufo.png",-1.0f,18.0f, -1.0f,20.0f, 1f,20f, 1f,18f);
        ufo.setPhysics(0.1f,.0f,.1f);


            // configureLevel clears this before building, so only race levels have it set.
            Level.isRacing = true;



        // Looped engine sound; an earlier level's loop is stopped first, and makeMenu stops it.
        Media.getSound("idle.mp3").stop();
        Media.getSound("idle.mp3").loop();



    }


    @Override
    public void configureLevel(int whichLevel) { 
    	
        
        // Every non-menu level asks for ad code 7 unless the ad-free value is 23.
        if (whichLevel != 0)
        	{
            if (Score.readAdFree() != 23)
            	myRequestHandler.showAds(7);

        	}

        // Multiplayer is reset only on the menu, so a choice made there carries into each race
        // level.
        if (whichLevel == 0) {
            Level.multiPlayer = false;
        }
        // Static flags outlive levels and pending timer tasks, so each one is reset here before
        // the new scene is built.
        Hero.playerFinished = false;
        Level.mSprites.clear();

        Score.mGoodiesCollected[0] = 0;
        Score.mGoodiesCollected[1] = 0;
        Controls.isChasing = false;
        Controls.isSpraying = false;

        Controls.restartLevel = false;

        PostScene.goToMenu = false;
        milker1dead = false;
        milker2dead= false;
        endPauseDone = false;
        Level.scoreOK = true;
        player1scored = true;

        teat1full=false;
        teat2full=false;
        teat3full=false;
        teat4full=false;
        milked=false;
        lost=false;
        gameOn=false;
        milkInterval =1;
        Level.player1dead = false;
        Level.player2dead = false;
        Level.timerStarted = false;

        // Must be set before addObstacles runs, since it reads levelNum and not its parameter.
        levelNum = whichLevel;



        hitShark=false;
        hitShark2=false;
        inCloud = false;
        Level.scribbleTime = false;
        Level.isRacing = false;
        Level.crashPlayed = false;
        crashed = false;
        Level.wheel1speed=0;
        Level.wheel1speedPrev = 0;
        Level.stopped = 0;



        Score.mGameOver = false;


        Level.scribDown = false;



    	// World width grows with the level: level 0 is 400 wide, level 1 is 800 and level 2 is
    	// 1200.
    	Level.configure((whichLevel +1)*400, 100);	//configure level
    	// Gravity of -20 on the vertical axis only.
    	Physics.configure(0, -20);      //gravity

    	// Placeholder start and zoom that makeMenu and addObstacles overwrite with their own
    	// values.
    	Level.initialX = 300; Level.initialY = 0;
    	Level.mGameCam.zoom = 8;
 	
    	
    	// A missed fill ends the level as a loss, and this is the image shown for it.
    	PostScene.addLoseImage("spray5.png", 0, 0, 480, 320);

        // Level 0 is the menu; every other value, at or above 10 alike, builds a race.
        if (whichLevel == 0)
            makeMenu();
        else if (whichLevel <= 10)
            addObstacles(whichLevel);
        else
            addObstacles(whichLevel);


    }

	/**
	 * Runs after delay seconds. If the current teat was not milked in time the round is lost;
	 * otherwise the next teat is picked, which schedules this check again, so the chain runs until
	 * the first miss.
	 */
	static public void milkTimer (float delay) {
		 Timer.schedule(new Timer.Task() {
    		@Override
    		public void run () {
    			// On a miss, a full-screen 48 by 32 spray plays five frames of 100 ms each, and
    			// sprayTimer ends the level 1.5 seconds later.
    			if (!milked)	{
    				lost = true;
    		        spray = Obstacle.makeAsBox(0, 0, 48, 32, "sprayAnimation.png");
    		        spray.setPhysics(0, .0f, 0);
    		        spray.setDefaultAnimation(new Animation("sprayAnimation.png", 5, false)
    						.to(0, 100)
    						.to(1,100)
    						.to(2,100)
    						.to(3,100)
    						.to(4,100));	
    				Media.getSound("squirtSound.mp3").play();
    				sprayTimer();}
    			
            else {
            	randomTeat();
            	// Incremented after randomTeat has chosen spacing, so the first success is timed
            	// with interval 1 (2 seconds) and only then does the count become 2.
            	milkInterval++;
            
            }
    			}}, delay);}

    	
    
    /**
     * Ends the current level as lost, 1.5 seconds after the spray starts.
     */
    static public void sprayTimer () {
   	 Timer.schedule(new Timer.Task() {
		@Override
			public void run () {
				Score.endLevel(false);}},1.5f); }
    
    /**
     * One-shot: sets endPauseDone one second later.
     */
    static public void endTimer () {
      	 Timer.schedule(new Timer.Task() {
   		@Override
   			public void run () {   			
   				endPauseDone = true;}},1); }
    
    /**
     * Picks one of four teats, fills it and arms the next miss check. Values 0 to 2 select teats 1
     * to 3; any other value falls to teat 4. Clearing milked first means the player must act again
     * before the new check fires.
     */
    static public void randomTeat() {
		int teat = Util.getRandom(4);
		milked = false;
		if(teat==0) {
			teat1.setDefaultAnimation(new Animation("teatAnimation.png", 3, false)
			.to(1,100)
			.to(2,100)
			.to(3,100));
		// The full flags are only set here; configureLevel is what clears them.
		teat1full = true;}
		else if(teat==1) {
			teat2.setDefaultAnimation(new Animation("teatAnimation.png", 3, false)
			.to(1,100)
			.to(2,100)
			.to(3,100));	
		teat2full = true;}
		else if (teat ==2) {
			teat3.setDefaultAnimation(new Animation("teatAnimation.png", 3, false)
			.to(1,100)
			.to(2,100)
			.to(3,100));
			teat3full = true;}
		else {
			teat4.setDefaultAnimation(new Animation("teatAnimation.png", 3, false)
			.to(1,100)
			.to(2,100)
			.to(3,100));
			teat4full = true;}
			Media.getSound("fillupSound.mp3").play();		
		
		// The delay before the next miss check shrinks as milkInterval grows: intervals 1 to 5
		// give 2 seconds, 6 to 10 give 1.5, and from 46 on it stays at 0.8.
		if(milkInterval<6)
			spacing = 2;
		else if(milkInterval <11)
			spacing = 1.5f;
		else if(milkInterval <16)
			spacing = 1.25f;
		else if(milkInterval <21)
			spacing = 1.15f;
		else if(milkInterval <26)
			spacing = 1.05f;
		else if(milkInterval <31)
			spacing = 1f;
		else if(milkInterval <36)
			spacing = .95f;
		else if(milkInterval<41)
			spacing = .9f;
		else if(milkInterval <46)
			spacing = .85f;
		else
			spacing = .8f;
		// Each call leaves exactly one pending milkTimer, so the chain never branches.
		milkTimer (spacing);
	}
    
	/**
	 * Starts the round 2 seconds after being called: it sets gameOn, then makes the first fill.
	 */
	static public void firstTimer () {
		
		 Timer.schedule(new Timer.Task() {
   		@Override
   			public void run () {   			
   				gameOn = true;
   				randomTeat();}},2); }

    @Override
    public void configureHelpScene(int whichLevel) {

        // Scene w=480, h=320
        HelpLevel.configure(0,0,0);
        HelpLevel.drawPicture(0,0,480,320,"truckChoice.png");

        // On Android the share lock shows until readShared returns 9; elsewhere the beat-5 lock
        // shows while fewer than 6 levels are unlocked.
        if ((Score.readShared() != 9) && isAndroid)
            HelpLevel.drawPicture(250,185,220,80,"share2unlock.png");
        else if ((!isAndroid) && (Score.readUnlocked() < 6))
            HelpLevel.drawPicture(250, 200, 220, 80, "beat5.png");

        // The beat-10 lock shows below 11 unlocked and the beat-20 lock below 21, so each
        // disappears at its threshold.
        if (Score.readUnlocked() < 11)
            HelpLevel.drawPicture(10, 70, 220, 80, "beat10.png");

        if (Score.readUnlocked() < 21)
            HelpLevel.drawPicture(250, 70, 220, 80, "beat20.png");

    }
    
    @Override
    public void onHeroCollideTrigger(int which, int whichScene, Obstacle o, Hero h) {    	
    }
    /**
     * Shows a loading picture if more than 59 seconds have passed since adTime, then one second
     * later removes it and requests ad 0 if more than 60 seconds have passed. If adTime was 59.5
     * seconds ago, both happen, because 60.5 exceeds 60.
     */
    static public void delayAd () {
        long now = System.currentTimeMillis();



        adJustShown = true;

        if ((Score.readAdFree() != 23) && (now > (adTime+59000l)))
            Controls.addLoadingImage(62, 71, 356, 178, "loading.png");

    	 Timer.schedule(new Timer.Task() {
   		@Override
        public void run () {
                long now = System.currentTimeMillis();
                if ((Score.readAdFree() != 23) && (Controls.loadingImage != null))
                    Level.sCurrent.mControls.remove(Controls.loadingImage);
                if ((Score.readAdFree() != 23) && (now > (adTime+60000l)))
                    myRequestHandler.showAds(0);
   			}},1); }

    /**
     * Asks for ad 0 unless ad-free, then opens help scene 1, the truck chooser, half a second
     * later.
     */
    static public void delayAdOnPlay () {

        if (Score.readAdFree() != 23)
            myRequestHandler.showAds(0);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run () {
                sGame.doHelpLevel(1);
            }},0.5f); }

    @Override
    public void onTouchTrigger(int which, int whichScene, PhysicsSprite o) {
    	// Menu ids come from makeMenu. Play (1) leaves the menu and starts music unless the user
    	// has their own music or it is already playing. Quit (2) stops music before quitting.
    	// Share, more games and rate (3 to 5) pause music and pass codes 1 to 3 to the handler.
    	// No-ads (6) and music (7) pass codes 4 and 5.
    	if (whichScene == 0) {  // menu
    		if (which == 1) {
    			onMenu = false;
                delayAdOnPlay();
    			if (!Splash.userMusic && !Splash.mMusicPlaying)
    				Splash.playMusic();
    		}
    		else if (which == 2)  {
    			Splash.stopMusic();
    			sGame.doQuit();}
            else if (which == 3) {
                myRequestHandler.showAds(1);
                Splash.pauseMusic();}      
            else if (which == 4) {
                Splash.pauseMusic();
                myRequestHandler.showAds(2);}
            else if (which == 5) {
                Splash.pauseMusic();
                myRequestHandler.showAds(3);}
            else if (which == 6) {
                myRequestHandler.showAds(4);}
            else if (which == 7) {
                myRequestHandler.showAds(5);
        }

    	}

    	
    }
    
    @Override
    public void onTimerTrigger(int which, int whichScene) {
    	// Scene 62 runs a chain: trigger 0 arms trigger 1 with 3, trigger 1 arms trigger 2, and
    	// trigger 2 arms nothing.
    	if (whichScene == 62) {
    		if (which == 0) {
    			PauseScene.addText("Ooh... a draggable enemy",255,255,0,"Halogen.ttf",12);
    			PauseScene.show();  			
    			Enemy e3 = Enemy.makeAsCircle(35, 25, 2, 2, "redball.png");
    			e3.setPhysics(1, .3f, .6f);
    			e3.setCanDrag(true);
    			Level.setTimerTrigger(1, 3);
    		} 
    		else if (which == 1) {
    			PauseScene.reset();
    			PauseScene.addText("Touch the enemy and it will go away",255,0,255,"Halogen.ttf",12);
    			PauseScene.show();  			
    			Enemy e4 = Enemy.makeAsCircle(35, 5, 2, 2, "redball.png");
    			e4.setPhysics(1, .3f, .6f);
    			e4.setDisappearOnTouch();
    			Level.setTimerTrigger(2, 3);
    		} 
    		else if (which == 2) {
    			PauseScene.addText("Now you can see the rest of the level",255,255,0,"Halogen.ttf",12);
    			PauseScene.show();  
    			
    			Destination d = Destination.makeAsCircle(29, 6, 2, 2, "mustardball.png");
    			d.addVelocity(-.5f, -1, false);
    			
    			Enemy e5 = Enemy.makeAsCircle(35, 15, 2, 2, "redball.png");
    			e5.setPhysics(1, .3f, .6f);
    			e5.addVelocity(4, 4, false);
    			
    			Goodie g1 = Goodie.makeAsCircle(10, 10, 2, 2, "blueball.png");
    			g1.addVelocity(5, 5, false);
    		} 
    	}
    }
    
    /**
     * Periodic timeout trigger
     * @param which Timer ID
     * @param whichScene which scene hit this timer trigger
     * @param e which Enemy is involved
     */


    @Override
    public void onEnemyTimerTrigger(int which, int whichScene, Enemy e) {

            // Makes the enemy throw, then rearms its own trigger.
            Controls.addVectorThrow(e);

            // 3/whichScene is integer division, so scene 1 gives 6.5, scenes 2 and 3 give 4.5, and
            // scene 4 and above give 3.5.
            Level.setEnemyTimerTrigger(2, 3.5f+3/whichScene, e);
    }
    
    /**
     * An enemy died
     */

    @Override
    public void onEnemyDefeatTrigger(int which, int whichScene, Enemy e) {
    	// In scene 65 each defeat shows a message and drops a goodie at a random spot within about
    	// 46 by 30.
    	if (whichScene == 65) {
    		PauseScene.reset();
			PauseScene.addText("good job, here's a prize",88,226,160,"Halogen.ttf",16);
			PauseScene.show();
    		Goodie.makeAsCircle(Util.getRandom(46), Util.getRandom(30), 2, 2, "blueball.png");
    	}
    }
    
    /**
     * An enemy collided with a body
     */
    @Override
    public void onEnemyCollideTrigger(int which, int whichScene, Obstacle o, Enemy e) {
    	// Scene 56: small enemies fall only on obstacle trigger 1; big ones fall on any obstacle
    	// and also remove obstacle 14. Scene 65 defeats weak enemies on any contact.
    	if (whichScene == 56) {
    		if (e.getInfoText() == "small" && which == 1) {
    			e.defeat(true);
    		}
    		if (e.getInfoText() == "big") {
    			e.defeat(true);
    			if (which == 14) 
    				o.remove(true);
    		}
        }
    	else if (whichScene == 65) {
    		if (e.getInfoText() == "weak") {
    			e.defeat(true);
    		}
    	}
    }

    @Override
    public void onProjectileCollideTrigger(int which, int whichScene, Obstacle o, Projectile p) {
    	// In scene 47 a projectile survives contact only with obstacles whose trigger id is 7.
    	if (whichScene == 47) {
    		if (which != 7) {
                p.remove(true);
            }
    	}

    }
    
    @Override
    public void levelCompleteTrigger(int whichScene, boolean wonLevel)
    {
    }
    
    /**
     * The user pressed a control button
     */
    @Override
    public void onControlPressTrigger(int which, int whichScene) {
    	// Only button 747 in scene 79 pauses the game to show the first player's goodie count.
    	if (whichScene == 79 && which == 747) {
    		PauseScene.addText("Current score " + Score.getGoodiesCollected1(), 255, 255, 255, "Halogen.ttf", 20);
    		PauseScene.show();
    	}
    }
    
    /**
     * The strength of the hero changed
     */
    @Override
    public void onStrengthChangeTrigger(int whichScene, Hero h) {
    	// Image index is strength minus one, so strength 1 shows frame 0.
    	if (whichScene == 55) {
    		h.setImage("colorstar.png", h.getStrength()-1);
    	}
    }


	@Override
	public LolConfiguration lolConfig() {
	    // A new configuration object is made on each call.
	    return new LolConfig();
	}
	
	@Override
	public ChooserConfiguration chooserConfig() {
	    return new ChooserConfig();
	}
}
