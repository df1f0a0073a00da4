/*
 * Runs the draw-and-update loop of a match-stick puzzle on a SurfaceHolder and keeps the game
 * state in fields. setDimensions fills per-layout pixel constants, initIntroResources loads the
 * intro, and setRunning(true) lets run loop. Each tick locks the canvas and draws the active
 * screen; while running it also advances the staged loader, plays the pending sound and steps any
 * level change. Key and touch handlers switch aScreen, move a cursor over a board whose rows
 * alternate horizontal and vertical matches, and leave a sound request for the next tick. Board
 * drawing, cursor pixels and touch hotspots all derive from the same constants and must be
 * recomputed together.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

public class GameThread extends Thread{

	/** Handle to the surface manager object we interact with */
	public SurfaceHolder mSurfaceHolder;
	private Context mContext;
	Resources res;
	
	/** Active screen */
	private int aScreen = SCREEN_INTRO;
	
	/** Sound to play on the next update**/
	private int sound = NO_SOUND;
	/**
	 * Only STATE_RUNNING lets run call update and handleShuttleStatus. In STATE_PAUSE frames are
	 * still drawn, but the intro loader, sounds and level steps stop.
	 */
	private int state = STATE_RUNNING;
	/**
	 * Intro load step, counted from 0 up to tMax; drawIntroScreen draws one match for each
	 * completed step.
	 */
	int tCounter = 0;
	/**
	 * Ticks since the last intro step; updateState takes a step and resets it when it reaches 10.
	 */
	int tCounter1 = 0;
	/**
	 * Step at which the intro hands over to the menu. tCounter then moves past it, but the intro
	 * branch is not entered again because aScreen is no longer SCREEN_INTRO.
	 */
	int tMax = 7;
	/**
	 * Milliseconds slept twice per tick, once at the end of run and once at the start of
	 * handleShuttleStatus.
	 */
	int tSleep = 20;

	/** Basic level raster sizes**/
	int mSizeY = 15;
	/**
	 * mSizeY × mSizeX = 120 sizes rectMatches. The largest board, typeN 7, has 8 rows of 7
	 * horizontal and 7 rows of 8 vertical matches, which is 112 hotspots, so it fits.
	 */
	int mSizeX = 8;
	
	/** Needed variables **/
	private Canvas canvas = null;
	/**
	 * Read by run at the top of each tick. It starts false, so it must be set before start or run
	 * returns at once; setting it false ends the loop after the current tick.
	 */
	private boolean mRun = false;
	private boolean soundOn = true;
	/**
	 * Cursor orientation: true while the cursor sits on a horizontal match, which is an even board
	 * row, and false on a vertical one. It selects the rahmeg or rahme sheet, and in
	 * calculateRahme it selects the rXt/rYt or the rXnt/rYnt origins.
	 */
	private boolean transR = true;
	private boolean isLandscape = false;
	
	/** Screen sizes and screen positions to draw**/
	public static final int SCREEN_INTRO = 0;
	public static final int SCREEN_MENU = 1;
	public static final int SCREEN_GAME = 2;
	public static final int SCREEN_SETTINGS = 3;
	public static final int SCREEN_HELP = 4;
	public static final int SCREEN_TASK = 5;
	public static final int SCREEN_PROMPT = 6;
	public static final int STATE_PAUSE = 0;
	public static final int STATE_RUNNING = 1;
	
	/** Procedure flags for screen actualisation**/
	public static final int FUNC_MENU = 1;
	public static final int FUNC_SYSMENU = 2;
	public static final int FUNC_SETTINGS = 3;
	public static final int FUNC_BOARD = 4;
	public static final int FUNC_BOARDUP = 5;
	
	/** Screen dimensions representation**/
	public static final int DIMENSION_NOT_DEFINED = 0;
	public static final int DIMENSION_LD_SMALL_QVGA_P = 1;
	public static final int DIMENSION_LD_SMALL_QVGA_L = 2;
	public static final int DIMENSION_LD_NORMAL_WQVGA_P = 3;
	public static final int DIMENSION_LD_NORMAL_WQVGA_L = 4;
	public static final int DIMENSION_LD_NORMAL_FWQVGA_P = 5;
	public static final int DIMENSION_LD_NORMAL_FWQVGA_L = 6;
	public static final int DIMENSION_MD_NORMAL_HVGA_P = 7;
	public static final int DIMENSION_MD_NORMAL_HVGA_L = 8;
	public static final int DIMENSION_MD_LARGE_WVGA_P = 9;
	public static final int DIMENSION_MD_LARGE_WVGA_L = 10;
	public static final int DIMENSION_MD_LARGE_FWVGA_P = 11;
	public static final int DIMENSION_MD_LARGE_FWVGA_L = 12;
	public static final int DIMENSION_HD_NORMAL_WVGA_P = 13;
	public static final int DIMENSION_HD_NORMAL_WVGA_L = 14;
	public static final int DIMENSION_HD_NORMAL_FWVGA_P = 15;
	public static final int DIMENSION_HD_NORMAL_FWVGA_L = 16;
	
	/**
	 * Static, so every GameThread instance shares one layout choice. Values that no switch lists,
	 * DIMENSION_NOT_DEFINED included, leave the bitmaps null and the pixel constants at 0.
	 */
	private static int dimension = DIMENSION_NOT_DEFINED;
	
	/** The sound indicators values**/
	private static final int NO_SOUND = 0;
	static final int SOUND_CHOOSE = 1;
	private static final int SOUND_CLICK = 2;
	private static final int SOUND_LEVEL = 3;
	private static final int SOUND_STRIKING = 4;
	
	/** Spritesheets for the bitmaps that appear more than once**/
	MySprite alphR;
	MySprite alphM;
	MySprite zahlenR;
	MySprite zahlenM;
	MySprite rahmeAn;
	MySprite rahmeAnG;
	MySprite krakAn;
	MySprite matchesRM;
	MySprite matchesRMG;
	
	/** Bitmap variables**/
	private Bitmap iIntroScreen;
	private Bitmap iMenuScreen;
	private Bitmap iGameScreen;
	private Bitmap iHelpScreen;
	private Bitmap iMenuZone2;
	private Bitmap iGameZone2;
	private Bitmap iBackZone2;
	private Bitmap rahme;
	private Bitmap rahmeg;
	private Bitmap matchbraun;
	private Bitmap zahlenRed;
	private Bitmap zahlenMox;
	private Bitmap fire;
	private Bitmap matches;
	private Bitmap matchesgedreht;
	private Bitmap alphRed;
	private Bitmap alphMox;
	
	/** Sound effect variables**/
	MediaPlayer mp_choose;
	MediaPlayer mp_click;
	MediaPlayer mp_level;
	MediaPlayer mp_striking;
	
	/** Menu characters sizes and shift**/
	private int shift = 0;
	/**
	 * Edge length of the square flame frames. setResources1 sets it and initIntroResources reads
	 * it, so setDimensions has to run first.
	 */
	private int iSizeKrak = 0;
	private int iSizeAl = 0;
	private int iSizeRahmeX = 0;
	private int iSizeRahmeY = 0;
	private int iSizeMatchesX = 0;
	private int iSizeMatchesY = 0;
	

	
	/** Constants for parameter positions**/
	// pX -- horizontal match x position left
	private int pX5_1 = 0;
	private int pX6_1 = 0;
	private int pX7_1 = 0;
	private int pX5_7 = 0;
	private int pX6_7 = 0;
	private int pX7_7 = 0;
	private int pX5_13 = 0;
	private int pX6_13 = 0;
	private int pX7_13 = 0;
	private int pX5_15 = 0;
	private int pX6_15 = 0;
	private int pX7_15 = 0;
	/**
	 * pXM and posXM are the running x of the next horizontal and the next vertical match while a
	 * board pass walks a row. pXM1 and posXM1 keep the row start they are reset to.
	 */
	int pXM = 0;
	int pXM1 = 0;
	
	// posX -- vertical match x position left
	private int posX5_1 = 0;
	private int posX6_1 = 0;
	private int posX7_1 = 0;
	private int posX5_7 = 0;
	private int posX6_7 = 0;
	private int posX7_7 = 0;
	private int posX5_13 = 0;
	private int posX6_13 = 0;
	private int posX7_13 = 0;
	private int posX5_15 = 0;
	private int posX6_15 = 0;
	private int posX7_15 = 0;
	int posXM = 0;
	int posXM1 = 0;
	
	// posY -- vertical and horizontal match y position top
	private int posY5_1 = 0;
	private int posY6_1 = 0;
	private int posY7_1 = 0;
	private int posY5_7 = 0;
	private int posY6_7 = 0;
	private int posY7_7 = 0;
	private int posY5_13 = 0;
	private int posY6_13 = 0;
	private int posY7_13 = 0;
	private int posY5_15 = 0;
	private int posY6_15 = 0;
	private int posY7_15 = 0;
	/**
	 * Running top of the current row. A pass adds szH after a horizontal row and szV after a
	 * vertical row.
	 */
	int posYM = 0;
	int posYM1 = posYM;
	
	//sizeH, sizeV -- match thickness and length
	private int sizeH1_1 = 0;
	private int sizeV1_1 = 0;
	private int sizeH2_1 = 0;
	private int sizeV2_1 = 0;
	private int sizeH3_1 = 0;
	private int sizeV3_1 = 0;
	private int sizeH1_7 = 0;
	private int sizeV1_7 = 0;
	private int sizeH2_7 = 0;
	private int sizeV2_7 = 0;
	private int sizeH3_7 = 0;
	private int sizeV3_7 = 0;
	private int sizeH1_15 = 0;
	private int sizeV1_15 = 0;
	private int sizeH2_15 = 0;
	private int sizeV2_15 = 0;
	private int sizeH3_15 = 0;
	private int sizeV3_15 = 0;
	/**
	 * szH is the match thickness and szV the match length for the current board size. szH+szV is
	 * the pitch between neighbouring matches: 6+30 = 36 px for typeN 5 on QVGA portrait.
	 */
	private int szH = 0;
	private int szV = 0;
	
	//posXMM and posYMM -- moved matches
	int posXMM = 0;
	/**
	 * posXMM and posYMM are the start of the row of moved matches; drawMovedMatches advances
	 * posXMM in place.
	 */
	int posYMM = 0;
	
	//posXMM -- moved matches
	int posXMM_1 = 0;
	int posXMM_7 = 0;
	int posXMM_15 = 0;
	
	//shift -- moved matches
	int shiftMM = 0;
	/**
	 * shiftMM_1 serves the portrait QVGA-class layouts and shiftMM_2 QVGA landscape;
	 * setMovedMatches copies the right one into shiftMM.
	 */
	int shiftMM_1 = 0;
	int shiftMM_2 = 0;
	int shiftMM_7 = 0;
	int shiftMM_15 = 0;
	
	//posYMM -- moved matches
	int posYMM5_1 = 0;
	int posYMM6_1 = 0;
	int posYMM7_1 = 0;
	int posYMM5_7 = 0;
	int posYMM6_7 = 0;
	int posYMM7_7 = 0;
	int posYMM5_15 = 0;
	int posYMM6_15 = 0;
	int posYMM7_15 = 0;
	
	//abstand -- offsets of the intro flame and of the second level digit
	int abstandIX = 0;
	int abstandIX_1 = 0;
	int abstandIX_7 = 0;
	int abstandIX_13 = 0;
	int abstandIX_15 = 0;
	int abstandIY = 0;
	int abstandIY_1 = 0;
	int abstandIY_7 = 0;
	int abstandIY_13 = 0;
	int abstandIY_15 = 0;
	int abstandLX = 0;
	int abstandLX_1 = 0;
	int abstandLX_7 = 0;
	int abstandLX_13 = 0;
	int abstandLX_15 = 0;
	
	//oBegin, oSize -- intro matches
	int oBeginX = 0;
	int oBeginX_1 = 0;
	int oBeginX_7 = 0;
	int oBeginX_13 = 0;
	int oBeginX_15 = 0;
	int oSizeX = 0;
	int oSizeX_1 = 0;
	int oSizeX_7 = 0;
	int oSizeX_13 = 0;
	int oSizeX_15 = 0;
	int oBeginY = 0;
	int oBeginY_1 = 0;
	int oBeginY_7 = 0;
	int oBeginY_13 = 0;
	int oBeginY_15 = 0;
	
	//rXnt, rYnt -- frame start position for vertical matches
	int rXnt5_1 = 0;
	int rYnt5_1 = 0;
	int rXnt6_1 = 0;
	int rYnt6_1 = 0;
	int rXnt7_1 = 0;
	int rYnt7_1 = 0;
	int rXnt5_7 = 0;
	int rYnt5_7 = 0;
	int rXnt6_7 = 0;
	int rYnt6_7 = 0;
	int rXnt7_7 = 0;
	int rYnt7_7 = 0;
	int rXnt5_13 = 0;
	int rYnt5_13 = 0;
	int rXnt6_13 = 0;
	int rYnt6_13 = 0;
	int rXnt7_13 = 0;
	int rYnt7_13 = 0;
	int rXnt5_15 = 0;
	int rYnt5_15 = 0;
	int rXnt6_15 = 0;
	int rYnt6_15 = 0;
	int rXnt7_15 = 0;
	int rYnt7_15 = 0;
	
	//rXt, rYt -- frame start position for horizontal matches
	int rXt5_1 = 0;
	int rYt5_1 = 0;
	int rXt6_1 = 0;
	int rYt6_1 = 0;
	int rXt7_1 = 0;
	int rYt7_1 = 0;
	int rXt5_7 = 0;
	int rYt5_7 = 0;
	int rXt6_7 = 0;
	int rYt6_7 = 0;
	int rXt7_7 = 0;
	int rYt7_7 = 0;
	int rXt5_13 = 0;
	int rYt5_13 = 0;
	int rXt6_13 = 0;
	int rYt6_13 = 0;
	int rXt7_13 = 0;
	int rYt7_13 = 0;
	int rXt5_15 = 0;
	int rYt5_15 = 0;
	int rXt6_15 = 0;
	int rYt6_15 = 0;
	int rXt7_15 = 0;
	int rYt7_15 = 0;
	
	//pXAT, pYAT, pXGT -- border for board task and tip
	int pXGT_1 = 0;
	int pXGT_7 = 0;
	int pXGT_15 = 0;
	int pXAT_1 = 0;
	int pXAT_7 = 0;
	int pXAT_15 = 0;
	int pYAT = 0;
	int pYT_1 = 0;
	int pYT_7 = 0;
	int pYT_15 = 0;
	int pXGT = 0;
	int pXAT = 0;
	int pXT = 0;
	int pYT = 0;
	
	//shiftT, shiftYT, shiftXT -- digit advance, line advance, letter spacing
	int shiftT_1 = 0;
	int shiftT_7 = 0;
	int shiftT_15 = 0;
	int shiftYT_1 = 0;
	int shiftYT_7 = 0;
	int shiftYT_15 = 0;
	int shiftXT_1 = 0;
	int shiftXT_7 = 0;
	int shiftXT_15 = 0;
	int shiftT = 0;
	int shiftYT = 0;
	int shiftXT = 0;
	
	/** Level number inframe**/
	private int lmX;
	/**
	 * lmX and lmY start as the board rectangle corner that initVariables hands to the menu.
	 * calculateRahme then overwrites them with the cursor origin of the current orientation, the
	 * base that cursor pixels are computed from.
	 */
	private int lmY;
	private int bsX;
	private int bsY;
	private int lmNX;
	private int lmNY;
	int lmZ2X;
	int lmZ2Y;
	/**
	 * Tens and units digit of the current level, used directly as digit sprite frames; -1 until
	 * setLevelArray first runs.
	 */
	int[] lArray;
	
	/** The Rahme position(cursor)**/
	private int rahmeXP = 0;
	/**
	 * Top-left pixel of the cursor sprite, kept in step with selCellX and selCellY by every
	 * navigation handler.
	 */
	private int rahmeYP = 0;
	
	/** Shuttle stream variables**/
	private int shuttleStatus;
	
	/** Hotspot rectangles of the matches**/
	Rect[] rectMatches;
	
	/** Menu object**/
	public MyMenu menu; 
	
	/** GameBoard object**/
	public GameBoard myBoard; 
	
	/** Hotspots positions stuff**/
	private int selCellX = 0;
	/**
	 * selCellY is the board row, 0 to 2·typeN, with horizontal matches on even rows. selCellX is
	 * the column: up to typeN-1 on horizontal rows and up to typeN on vertical rows.
	 */
	private int selCellY = 0;
	
	
	/**
	 * Only stores the holder and resources. setDimensions and then initIntroResources must be
	 * called before start, because run draws the intro through krakAn and updateState advances
	 * krakAn on every tick.
	 */
	public GameThread(SurfaceHolder surfaceHolder, Context context){
		mSurfaceHolder = surfaceHolder;
		mContext = context;
		res = context.getResources();
		aScreen = SCREEN_INTRO;
	}
	
	
	/**
	 * This method sets up the resources for the intro screen of the application.
	 * The dimension and the orientation of the canvas have to be specified-it choose the different resources...
	 */
	public void initIntroResources(){
		// Seven frames in the flame sprite sheet.
		int nFire = 7;
		
		// Both WVGA and both FWVGA dimensions share one bitmap set each. Dimensions without a case
		// leave the three intro bitmaps null.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P:  
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro1);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan1);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun1);
				break;
			case DIMENSION_LD_SMALL_QVGA_L: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro2);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan1);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun1);
				break;
			case DIMENSION_LD_NORMAL_WQVGA_P: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro3);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan1);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun1);
				break;
			case DIMENSION_LD_NORMAL_FWQVGA_P: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro5);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan1);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun1);
				break;
			case DIMENSION_MD_NORMAL_HVGA_P: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro7);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan7);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun7);
				break;
			case DIMENSION_MD_LARGE_WVGA_P: 
			case DIMENSION_HD_NORMAL_WVGA_P: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro13);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan15);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun15);
				break;
			case DIMENSION_MD_LARGE_FWVGA_P: 
			case DIMENSION_HD_NORMAL_FWVGA_P: 
				iIntroScreen = BitmapFactory.decodeResource(res, R.drawable.intro15);
        		fire = BitmapFactory.decodeResource(res, R.drawable.krakan15);
				matchbraun = BitmapFactory.decodeResource(res, R.drawable.matchbraun15);
				break;
			default:
				break;
		}
		   
		// The flame sprite is square, iSizeKrak on each side, so setResources1 must already have
		// run.
		krakAn = new MySprite(nFire, iSizeKrak, iSizeKrak);
		sound = NO_SOUND;
        // Only the striking sound exists during the intro; the other players are created in
        // initGameResources4, the last load step.
        mp_striking = MediaPlayer.create(mContext,R.raw.striking);
	}
	
	
	/**
	 * This method sets up the first group's(menu, game and help) resources for the game of the application.
	 * The dimension and the orientation of the canvas have to be specified-it choose the different resources...
	 */
	public void initGameResources1(){
		// Runs at intro step 2. The menu and board created here are needed by every later step,
		// including initVariables at step 3.
		menu = new MyMenu(dimension);
		myBoard = new GameBoard();
		//create represent the current level array
		lArray = new int[2];
		// Placeholder digits until initVariables calls setLevelArray at the next load step.
		lArray[1] = lArray[0] = -1;
		// The four low-density layouts share helpscreen1, HVGA uses helpscreen7 and the four large
		// layouts share helpscreen15.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P: 
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu1);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen1);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen1);
				break;
			case DIMENSION_LD_SMALL_QVGA_L:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu2);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen2);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen1);
				break;
			case DIMENSION_LD_NORMAL_WQVGA_P:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu3);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen3);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen1);
				break;
			case DIMENSION_LD_NORMAL_FWQVGA_P:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu5);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen5);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen1);
				break;
			case DIMENSION_MD_NORMAL_HVGA_P:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu7);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen7);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen7);
				break;
			case DIMENSION_MD_LARGE_WVGA_P:
			case DIMENSION_HD_NORMAL_WVGA_P:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu13);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen13);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen15);
				break;
			case DIMENSION_MD_LARGE_FWVGA_P:
			case DIMENSION_HD_NORMAL_FWVGA_P:
				iMenuScreen = BitmapFactory.decodeResource(res, R.drawable.menu15);
				iGameScreen = BitmapFactory.decodeResource(res, R.drawable.screen15);
				iHelpScreen = BitmapFactory.decodeResource(res, R.drawable.helpscreen15);
				break;
			default:
				break;
		}
	}
	
	/**
	 * This method sets up the second group's(menu_zone2's and game_zone2's) resources for the game of the application.
	 * The dimension and the orientation of the canvas have to be specified-it choose the different resources...
	 */
	private void initGameResources2() {
		// Runs at intro step 3, right before initVariables. WQVGA and FWQVGA portrait reuse the
		// QVGA portrait zones and match sheets, and all four large layouts share the 15 set.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P:  
				iMenuZone2 = BitmapFactory.decodeResource(res, R.drawable.menuzone1);
				iGameZone2 = BitmapFactory.decodeResource(res, R.drawable.gamezone1);
				iBackZone2 = BitmapFactory.decodeResource(res, R.drawable.backzone1);
				matches = BitmapFactory.decodeResource(res, R.drawable.matches1);
				matchesgedreht = BitmapFactory.decodeResource(res, R.drawable.matchesgedreht1);
				break;
			case DIMENSION_LD_SMALL_QVGA_L: 
				iMenuZone2 = BitmapFactory.decodeResource(res, R.drawable.menuzone2);
				iGameZone2 = BitmapFactory.decodeResource(res, R.drawable.gamezone2);
				iBackZone2 = BitmapFactory.decodeResource(res, R.drawable.backzone2);
				matches = BitmapFactory.decodeResource(res, R.drawable.matches1);
				matchesgedreht = BitmapFactory.decodeResource(res, R.drawable.matchesgedreht1);
				break;
			case DIMENSION_LD_NORMAL_WQVGA_P:  
			case DIMENSION_LD_NORMAL_FWQVGA_P: 
				iMenuZone2 = BitmapFactory.decodeResource(res, R.drawable.menuzone1);
				iGameZone2 = BitmapFactory.decodeResource(res, R.drawable.gamezone1);
				iBackZone2 = BitmapFactory.decodeResource(res, R.drawable.backzone1);
				matches = BitmapFactory.decodeResource(res, R.drawable.matches1);
				matchesgedreht = BitmapFactory.decodeResource(res, R.drawable.matchesgedreht1);
				break;
			case DIMENSION_MD_NORMAL_HVGA_P: 
				iMenuZone2 = BitmapFactory.decodeResource(res, R.drawable.menuzone7);
				iGameZone2 = BitmapFactory.decodeResource(res, R.drawable.gamezone7);
				iBackZone2 = BitmapFactory.decodeResource(res, R.drawable.backzone7);
				matches = BitmapFactory.decodeResource(res, R.drawable.matches7);
				matchesgedreht = BitmapFactory.decodeResource(res, R.drawable.matchesgedreht7);
				break;
			case DIMENSION_MD_LARGE_WVGA_P:  
			case DIMENSION_MD_LARGE_FWVGA_P: 
			case DIMENSION_HD_NORMAL_WVGA_P: 
			case DIMENSION_HD_NORMAL_FWVGA_P: 
				iMenuZone2 = BitmapFactory.decodeResource(res, R.drawable.menuzone15);
				iGameZone2 = BitmapFactory.decodeResource(res, R.drawable.gamezone15);
				iBackZone2 = BitmapFactory.decodeResource(res, R.drawable.backzone15);
				matches = BitmapFactory.decodeResource(res, R.drawable.matches15);
				matchesgedreht = BitmapFactory.decodeResource(res, R.drawable.matchesgedreht15);
			default:
				break;
		}
	}
	
	/**
	 * This method sets up the third group's(frame's, frameg's, numbers's, letters's) resources for the game of the application.
	 * The dimension and the orientation of the canvas have to be specified-it choose the different resources...
	 */
	private void initGameResources3() {
		// Runs at intro step 4. The cursor, digit and letter sheets come in three sizes: 1 for all
		// low-density layouts, 7 for HVGA and 15 for the four large layouts.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P:  
				rahme = BitmapFactory.decodeResource(res, R.drawable.ramka1);
				rahmeg = BitmapFactory.decodeResource(res, R.drawable.ramkag1);
				zahlenRed = BitmapFactory.decodeResource(res, R.drawable.zahlenred1);
				zahlenMox = BitmapFactory.decodeResource(res, R.drawable.zahlenmox1);
				alphRed = BitmapFactory.decodeResource(res, R.drawable.alphred1);
				alphMox = BitmapFactory.decodeResource(res, R.drawable.alphmox1);
				break;
			case DIMENSION_LD_SMALL_QVGA_L: 
				rahme = BitmapFactory.decodeResource(res, R.drawable.ramka1);
				rahmeg = BitmapFactory.decodeResource(res, R.drawable.ramkag1);
				zahlenRed = BitmapFactory.decodeResource(res, R.drawable.zahlenred1);
				zahlenMox = BitmapFactory.decodeResource(res, R.drawable.zahlenmox1);
				alphRed = BitmapFactory.decodeResource(res, R.drawable.alphred1);
				alphMox = BitmapFactory.decodeResource(res, R.drawable.alphmox1);
				break;
			case DIMENSION_LD_NORMAL_WQVGA_P:  
			case DIMENSION_LD_NORMAL_FWQVGA_P: 
				rahme = BitmapFactory.decodeResource(res, R.drawable.ramka1);
				rahmeg = BitmapFactory.decodeResource(res, R.drawable.ramkag1);
				zahlenRed = BitmapFactory.decodeResource(res, R.drawable.zahlenred1);
				zahlenMox = BitmapFactory.decodeResource(res, R.drawable.zahlenmox1);
				alphRed = BitmapFactory.decodeResource(res, R.drawable.alphred1);
				alphMox = BitmapFactory.decodeResource(res, R.drawable.alphmox1);
				break;
			case DIMENSION_MD_NORMAL_HVGA_P: 
				rahme = BitmapFactory.decodeResource(res, R.drawable.ramka7);
				rahmeg = BitmapFactory.decodeResource(res, R.drawable.ramkag7);
				zahlenRed = BitmapFactory.decodeResource(res, R.drawable.zahlenred7);
				zahlenMox = BitmapFactory.decodeResource(res, R.drawable.zahlenmox7);
				alphRed = BitmapFactory.decodeResource(res, R.drawable.alphred7);
				alphMox = BitmapFactory.decodeResource(res, R.drawable.alphmox7);
				break;
			case DIMENSION_MD_LARGE_WVGA_P:  
			case DIMENSION_MD_LARGE_FWVGA_P: 
			case DIMENSION_HD_NORMAL_WVGA_P: 
			case DIMENSION_HD_NORMAL_FWVGA_P: 
				rahme = BitmapFactory.decodeResource(res, R.drawable.ramka15);
				rahmeg = BitmapFactory.decodeResource(res, R.drawable.ramkag15);
				zahlenRed = BitmapFactory.decodeResource(res, R.drawable.zahlenred15);
				zahlenMox = BitmapFactory.decodeResource(res, R.drawable.zahlenmox15);
				alphRed = BitmapFactory.decodeResource(res, R.drawable.alphred15);
				alphMox = BitmapFactory.decodeResource(res, R.drawable.alphmox15);
			default:
				break;
		}
	}
	
	/**
	 * This method sets up the forth group's(alphabet, frame, numbers, machtes, sound) resources for the game of the application.
	 */
	private void initGameResources4() {
		// Frame counts per sheet: 10 digits, 27 letters, 8 cursor frames and 6 match frames. The 6
		// match frames are the af values 0 to 5 that drawGameScreen picks.
		int nZahlen = 10;
		int nBuchstaben = 27;
		int nRahme = 8;
		int nMatches = 6;
		
		// The two cursor sprites, and likewise the two match sprites, get the same two sizes in
		// swapped order, one sprite per orientation.
		rahmeAn = new MySprite(nRahme, iSizeRahmeY, iSizeRahmeX);
		rahmeAnG = new MySprite(nRahme, iSizeRahmeX, iSizeRahmeY);
		matchesRM = new MySprite(nMatches, iSizeMatchesY, iSizeMatchesX);
		matchesRMG = new MySprite(nMatches, iSizeMatchesX, iSizeMatchesY);
		// The red and the other letter and digit sheets share one frame layout; red marks the
		// selected entry.
		alphR = new MySprite(nBuchstaben, iSizeAl, iSizeAl);
		alphM = new MySprite(nBuchstaben, iSizeAl, iSizeAl);
		zahlenR = new MySprite(nZahlen, iSizeAl, iSizeAl);
		zahlenM = new MySprite(nZahlen, iSizeAl, iSizeAl);
		// Created at intro step 5; from then on every sound that the handlers request has a
		// player.
		mp_choose = MediaPlayer.create(mContext,R.raw.choose);
		mp_click = MediaPlayer.create(mContext,R.raw.click);
		mp_level = MediaPlayer.create(mContext,R.raw.level);
	}
	
	/**
	 * This method initializes the important component of the application.
	 * It sets the board rectangle of the menu, fills the array of the level number,
	 * sets the frame on its start position, creates the hotspot rectangles (one for each match)
	 * and sets them on the positions of the matches...
	 */
	private void initVariables() {
		// Order matters here. setRectBoard takes lmX/lmY from setResources1 before calculateRahme
		// replaces them with the cursor origin, and transR must be true before calculateRahme
		// picks the horizontal origins.
		transR = true;
		menu.setRectBoard(lmX, lmY, bsX, bsY);
		setLevelArray();
		calculateRahme(true, true);
		// initRectMatches allocates the array that setRectMatches then fills, so it must come
		// first.
		initRectMatches();
		setRectMatches();
	}
	
	
	/**
	 * The procedure initializes all hotspot rectangles with zero values.
	 */
	private void initRectMatches() {
		int counter = 0;
		
		// Capacity is 15 × 8 = 120 rectangles. A zero-size rectangle contains no point under the
		// strict bounds in setSelCell, so no touch hits a match until setRectMatches has run.
		rectMatches = new Rect[mSizeY*mSizeX];
		for(int i=0; i<mSizeY; i++)
			for(int j=0; j<mSizeX; j++, counter++){
				rectMatches[counter] = new Rect();	
				rectMatches[counter].top = 0;
				rectMatches[counter].left = 0;
				rectMatches[counter].right = 0;
				rectMatches[counter].bottom = 0;
		}	
	}
	
	/**
	 * The procedure set all rectangles with the values of its x,y to the corresponding horizontal and vertical matches...
	 */
	private void setRectMatches(){
		// counter numbers the hotspots row by row in the same order setSelCell walks them, so
		// index k means the same match in both methods. Starting at -1 and incrementing before use
		// puts the first match at 0.
		int counter = -1;
		boolean trans = true;
		
		// Resets posXM, pXM and posYM, which the loop below advances in place.
		setMatchPositions();
		// Rows alternate, starting with a horizontal one: typeN*2+1 rows, with typeN horizontal
		// matches on even rows and typeN+1 vertical ones on odd rows. For typeN 5 that is 6·5 +
		// 5·6 = 60 hotspots.
		for(int i=0; i<(myBoard.getTypeN()*2+1); i++){
			int c = (trans)? myBoard.getTypeN() : (myBoard.getTypeN()+1);
			for(int j=0; j<c; j++){
				counter++;
				if(myBoard.mAktuell[myBoard.levelN][i][j] == -1){
					switch(myBoard.getTypeN()){
						case 5:	break;
						case 6: break;
						case 7:	break;
					}				
				}else if(myBoard.mAktuell[myBoard.levelN][i][j] == 1){
					switch(myBoard.getTypeN()){
						case 5: break;
						case 6: break;
						case 7: break;
					}	
				}
				// Horizontal hotspot: szV wide, szH high and one pixel below the row top, the same
				// offset the drawing uses. Trace for QVGA portrait, typeN 5: pXM 31 and posYM 68
				// give left 31, top 69, right 61 and bottom 75, and the next match starts at 31+36
				// = 67.
				if(trans) {
					rectMatches[counter].left = pXM;
					rectMatches[counter].top = posYM+1;
					rectMatches[counter].right = rectMatches[counter].left+szV;
					rectMatches[counter].bottom = rectMatches[counter].top+szH;
					pXM += szV+szH;
			      }
				else {
					// Vertical hotspot: szH wide and szV high. In the same trace the first
					// vertical row sits at posYM 68+6 = 74, so its first rectangle is left 26, top
					// 74, right 32 and bottom 104.
					rectMatches[counter].left = posXM;
					rectMatches[counter].top = posYM;
					rectMatches[counter].right = rectMatches[counter].left+szH;
					rectMatches[counter].bottom = rectMatches[counter].top+szV;
					posXM += szV+szH;
				}
			}
			// Advance one row: a horizontal row is as high as the match thickness, a vertical row
			// as high as the match length.
			if(trans) posYM += szH;
			else posYM += szV;
			// Rewind both x positions to the row start for the next row.
			posXM = posXM1;
			pXM = pXM1;
		    if(trans) trans = false; else trans = true;
		}
	}
	
	@Override
	public void run() {
		while (mRun) {
			try {
				// lockCanvas can return null, for example while the surface is not ready. The
				// frame is then not drawn, and the finally block posts only a canvas it actually got.
				canvas = mSurfaceHolder.lockCanvas(null);
				// The lock is held through drawing and the whole update, including the long sleeps
				// of a level change. handleKeyDown takes the same lock, so its changes never land
				// mid-frame, but it waits that long.
				synchronized (mSurfaceHolder) {
					if (canvas != null) doDraw();
					// update runs even when no canvas was obtained, so loading and level steps go
					// on without a visible frame.
					if(state == STATE_RUNNING)
					{
						update();
						handleShuttleStatus();
					}
				}
			} finally {
				if (canvas != null) {
					mSurfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			// Sleeping outside the lock, after the frame is posted, gives key handlers a chance to
			// take the lock between ticks.
			pause(tSleep);
		}
	}
	
	/**
	 * This method are called from the 'run()' method, and it call the following:
	 * updateState(), updateAudio() 
	 * Nothing is drawn on a canvas.
	 */
	private void update() {
		// updateState runs before updateAudio, so a sound requested in this tick, such as the
		// striking sound of an intro step, plays in the same tick.
		updateState();
		// A MediaPlayer failure is printed and dropped. The state change of this tick stays in
		// effect and the loop continues.
		try{
			updateAudio();
		}catch (IllegalStateException e) {
			e.printStackTrace(); 
		} catch (IOException e) {
			e.printStackTrace(); 
		}	
	}
	
	/**
	 * This method updates the slowing down of the loading process( tCounter++) of subthreads... and moves the krakan...
	 * Nothing is drawn on a canvas.
	 */
	private void updateState() {
		// The intro screen also serves as a staged loader. Every 10 ticks one step runs: tCounter
		// 2 to 5 each load one resource group, and tMax (7) switches to the menu. A tick is at
		// least tSleep in run plus tSleep in handleShuttleStatus, which is 40 ms. So one step
		// takes about 400 ms and the whole intro about 3 s.
		if (aScreen == SCREEN_INTRO){
			// Step numbers at which each resource group loads. Steps 0, 1 and 6 load nothing and
			// only request the striking sound.
			final int tLoad1=2, tLoad2=3, tLoad3=4, tLoad4=5;
			tCounter1++;
			if(tCounter1==10){
				sound = SOUND_STRIKING;
				if(tCounter == tLoad1){
					initGameResources1();
				}else if(tCounter == tLoad2){
					// Step 3 must follow step 2, because initVariables needs the menu and board
					// from initGameResources1.
					initGameResources2();
					initVariables();
				}else if(tCounter == tLoad3)
					initGameResources3();
				else if(tCounter == tLoad4)
					initGameResources4();
				else if(tCounter == tMax){
					// At tMax the sound request is cleared again, so the switch to the menu is
					// silent.
					aScreen = SCREEN_MENU;
					sound = NO_SOUND;
				}
				tCounter1 = 0;
				tCounter++;
			}
		}
		// Runs on every screen, so the flame animation advances once per running tick; krakAn must
		// exist before the first tick.
		krakAn.nextFrame();
	}
	
	/**
	 * This method pauses the current thread, steps the shuttleStatus through its values
	 * and on step 3 initializes all needed variables on the next game board...
	 * Nothing is drawn on a canvas.
	 */
	private void handleShuttleStatus(){
		// The second sleep of each tick, taken while run still holds the surface lock.
		pause(tSleep);
		// The level change steps 1 → 2 → 3 → 4 → 0, one step per running tick, starting from
		// trigShuttle. Step 2 asks for the level sound. Step 3 waits, moves to the next level and
		// rebuilds the digits, cursor and hotspots. The next level starts from its start position.
		// The values 0 and -1 mean idle.
		switch(shuttleStatus){
			case -1:  break;
			case 0:  break;
			// Steps 1 and 2 each add 100 ms to their tick.
			case 1: pause(100); shuttleStatus=2; break;
			case 2: pause(100); sound = SOUND_LEVEL; shuttleStatus=3; break;
			case 3: {
					// Blocks the loop for 1.5 s with the canvas locked and the lock held, so
					// nothing redraws and key events wait. The level sound requested at step 2 is
					// started by update earlier in this same tick, so it plays during the wait.
					pause(1500);
					myBoard.levelActualisation();
					myBoard.changeLevelNumber(true);
					myBoard.levelActualisation();
					// norm must run before calculateRahme, which reads transR. setRectMatches
					// calls setMatchPositions, which reads the typeN of the new level, so the
					// hotspots follow a change in board size.
					setLevelArray();
					norm();
					calculateRahme(true,true);
					setRectMatches();
					shuttleStatus = 4;
					break;
				} 
			// Step 4 only returns to idle, one tick after the rebuild.
			case 4: shuttleStatus = 0; break;
		}
	}
	
	
	/**
	 * This method plays the requested sound: the player is stopped, prepared again and started
	 * if it is not playing yet...
	 * Nothing is drawn on a canvas.
	 */
	private void updateAudio() throws IllegalStateException, IOException {
        // While sound is off the request is left in place, so it plays once sound is turned on
        // again.
        if(soundOn){
			switch(sound){ 
				// MediaPlayer.create returns a prepared player; stop moves it to the stopped
				// state, from which prepare is required before start can replay it. A player that
				// is still playing is not restarted, and its request is dropped.
				case SOUND_STRIKING: if(!mp_striking.isPlaying()){mp_striking.stop();mp_striking.prepare();mp_striking.start();} break;
				case SOUND_CLICK: if(!mp_click.isPlaying()){mp_click.stop();mp_click.prepare();mp_click.start();} break;
				case SOUND_CHOOSE: if(!mp_choose.isPlaying()){mp_choose.stop();mp_choose.prepare();mp_choose.start();} break;
				case SOUND_LEVEL: if(!mp_level.isPlaying()){mp_level.stop();mp_level.prepare();mp_level.start();} break;
			}
			// The request is consumed whether or not it played, so each request sounds at most
			// once.
			sound = NO_SOUND;
        }
	}
	
	
	/**
	 * This method draws the active screen with a variety of draw screen methods...
	 */
	private void doDraw() {
		// Each screen paints its full background first and later calls draw over it. On the game
		// screen the cursor comes last, so it stays on top of the matches.
		switch(aScreen){
			case SCREEN_INTRO: drawIntroScreen(); break;
			case SCREEN_MENU: drawMenuScreen(); drawMenuZone2(); break;
			case SCREEN_GAME: drawGameScreen(); drawGameZone2(); drawLevel(); drawMovedMatches(); drawRahme(); break;
			case SCREEN_SETTINGS: drawSettingsScreen(); drawMenuZone2(); break;
			case SCREEN_HELP: drawHelpScreen(); drawMenuZone2(); break;
			case SCREEN_TASK: drawTaskScreen();drawBackZone2();drawLevel(); break;
			case SCREEN_PROMPT: drawPromptScreen();drawBackZone2();drawLevel(); break;
		}
		// doDraw assumes canvas is not null. run calls it only when lockCanvas gave a canvas.
		canvas.save();
	}
	
	/**
	  * This method will draw the intro picture, which 
	  * show the components of the match game with aktuall loading state...
	 */
	private void drawIntroScreen(){
		int posX = oBeginX;
		int posY = oBeginY;
		
		canvas.drawBitmap(iIntroScreen, 0, 0, null);
		// Draws one match per finished load step. QVGA portrait trace with tCounter 3: x is 22, 53
		// and 84 at a pitch of oSizeX+oBeginX = 9+22 = 31, and each flame is drawn at the match
		// position minus abstandIX 6 and abstandIY 10.
		for(int i=0; i<tCounter; i++){
			canvas.drawBitmap(matchbraun, posX, posY, null);
			krakAn.setPosition(posX-abstandIX, posY-abstandIY);
			canvas.drawBitmap(fire, krakAn.getsRectS(),krakAn.getsRectD(), null);
			posX += oSizeX+oBeginX;
		}
	}
	
	/**
	 * This method will draw the Menu screen with its menu entries...
	 */
	public void drawMenuScreen(){
		int nClip, posX, posY;
		int firstX = menu.pTextMenuX[0];
		int firstY = menu.pTextMenuY[0];
		
		canvas.drawBitmap(iMenuScreen, 0, 0, null);
		//Pass through all main Menu items
		for(int menuIndex = 0; menuIndex < menu.mpNumber; ++menuIndex){
			String s = menu.menuS1[menuIndex];
			char[] chs = s.toCharArray();
			posX = menu.pTextMenuX[menuIndex];
			posY = menu.pTextMenuY[menuIndex];
			// Both sprites start at the entry origin. Each character is drawn where the sprite
			// stands, and the sprite then moves to the next x.
			alphR.setPosition(posX, posY);
	    	alphM.setPosition(posX, posY);
	    	//Pass through all character in the string
			for(int j=0; j < chs.length; ++j){
		    	// selectFrameFromChar counts from 1 and sheet frames from 0. posX grows by the
		    	// width of the current letter plus shift, for example 2 px on QVGA, before the
		    	// sprite is moved there.
		    	nClip = menu.selectFrameFromChar(chs[j])-1;
		    	posX += menu.lSize[nClip]+shift;
	    		// The selected entry is drawn from the red sheet and every other entry from
	    		// alphMox.
	    		if(menuIndex == menu.mpSelected){
	    			alphR.setFrame(nClip);
	    			canvas.drawBitmap(alphRed, alphR.getsRectS(),alphR.getsRectD(), null);
	    			alphR.setPosition(posX, posY);
	    		}else{
	    			alphM.setFrame(nClip);
	    			canvas.drawBitmap(alphMox, alphM.getsRectS(),alphM.getsRectD(), null);
	    			alphM.setPosition(posX, posY);
	    		}
			}
		}
	}
	
	/**
	 * This method will draw the Setting's screen with its list of settings, according to the existing entitys...
	 * It shows on the screen the current state of the chosen parameter...
	 */
	private void drawSettingsScreen(){
		int nClip, posX = 0, posY = 0;
		// One destination rectangle, iSizeAl square, is reused and moved for each glyph instead of
		// positioning a sprite.
		Rect dRectangle = new Rect(posX,posY,iSizeAl+posX, iSizeAl+posY);
		
		canvas.drawBitmap(iMenuScreen, 0, 0, null);
		for(int i=0; i < menu.mSetNumber; ++i){
			String s = menu.menuS2[i];
			char[] chs = s.toCharArray();
			posX = menu.pSetMenuX1;
			posY = menu.pSetMenuY[i];
			dRectangle.left = posX;
			dRectangle.top = posY;
			dRectangle.right = dRectangle.left+iSizeAl;
			dRectangle.bottom = dRectangle.top+iSizeAl;
			for(int j=0; j < chs.length; ++j){
		    	nClip = menu.selectFrameFromChar(chs[j])-1;
		    	if(i == menu.mSetSelected){
		    		alphR.setFrame(nClip);
		    		canvas.drawBitmap(alphRed, alphR.getsRectS(),dRectangle, null);
		    	}else{
		    		alphM.setFrame(nClip);
		    		canvas.drawBitmap(alphMox, alphM.getsRectS(),dRectangle, null);
		    	}
	    		dRectangle.left += menu.lSize[nClip]+shift;
		    	dRectangle.right = dRectangle.left+iSizeAl;
			}
		}
		// Value of the sound row: while sound is on, menuS2 entry 3 is drawn in red at
		// pSetMenuValX1a; while it is off, entry 2 is drawn from alphMox at pSetMenuValX1b. Both
		// use the first row's y.
		String s = (soundOn)? menu.menuS2[3]:menu.menuS2[2];
		posX = (soundOn)? menu.pSetMenuValX1a:menu.pSetMenuValX1b;
		char[] chs = s.toCharArray();
		for(int j=0; j < chs.length; ++j){
	    	nClip = menu.selectFrameFromChar(chs[j])-1;
	    	if(soundOn){
	    		dRectangle.left = posX;
	    		dRectangle.top = menu.pSetMenuY[0];
	    		dRectangle.right = dRectangle.left+iSizeAl;
	    		dRectangle.bottom = dRectangle.top+iSizeAl;
	    		alphR.setFrame(nClip);
	    		canvas.drawBitmap(alphRed, alphR.getsRectS(),dRectangle, null);
	    	}else{
	    		dRectangle.left = posX;
	    		dRectangle.top = menu.pSetMenuY[0];
	    		dRectangle.right = dRectangle.left+iSizeAl;
	    		dRectangle.bottom = dRectangle.top+iSizeAl;
	    		alphM.setFrame(nClip);
	    		canvas.drawBitmap(alphMox, alphM.getsRectS(),dRectangle, null);
	    	}
	    	posX += menu.lSize[nClip]+shift;
	    	dRectangle.left += posX;
	    	dRectangle.right = dRectangle.left+iSizeAl;
		}
		// Level digits on the second row, with the second digit abstandLX to the right. They come
		// from zahlenMox when row 0 is selected and from zahlenRed when row 1 is; with any other
		// row selected they are not drawn.
		nClip = lArray[0];
		posX = menu.pSetMenuValX1b;
		dRectangle.left = posX;
		dRectangle.top = menu.pSetMenuY[1];
		dRectangle.right = dRectangle.left+iSizeAl;
		dRectangle.bottom = dRectangle.top+iSizeAl;
		if(menu.mSetSelected == 0){
			zahlenM.setFrame(nClip);
			canvas.drawBitmap(zahlenMox, zahlenM.getsRectS(),dRectangle, null);
		}else if(menu.mSetSelected == 1){
			zahlenR.setFrame(nClip);
			canvas.drawBitmap(zahlenRed, zahlenR.getsRectS(),dRectangle, null);
		}
		nClip = lArray[1];
		posX = menu.pSetMenuValX1b+abstandLX;
		dRectangle.left = posX;
		dRectangle.top = menu.pSetMenuY[1];
		dRectangle.right = dRectangle.left+iSizeAl;
		dRectangle.bottom = dRectangle.top+iSizeAl;
		if(menu.mSetSelected == 0){
			zahlenM.setFrame(nClip);
			canvas.drawBitmap(zahlenMox, zahlenM.getsRectS(),dRectangle, null);
		}else if(menu.mSetSelected == 1){
			zahlenR.setFrame(nClip);
			canvas.drawBitmap(zahlenRed, zahlenR.getsRectS(),dRectangle, null);
		}
	}
	
	/**
	 * This method will draw the entire match Game screen with the matches...
	 */
	private void drawGameScreen(){
		int af = -1;
		boolean trans = true;
		
		// setMatchPositions must come first, because the loop advances posXM, pXM and posYM in
		// place.
		setMatchPositions();
		canvas.drawBitmap(iGameScreen, 0, 0, null);
		for(int i=0; i<(myBoard.getTypeN()*2+1); i++){
			int c = (trans)? myBoard.getTypeN() : (myBoard.getTypeN()+1);
			for(int j=0; j<c; j++){
				// Cell value -1 picks frame typeN-5 and value 1 picks frame typeN-2 of the
				// six-frame match sheet, so typeN 6 with value 1 draws frame 4.
				if(myBoard.mAktuell[myBoard.levelN][i][j] == -1){
					switch(myBoard.getTypeN()){
						case 5: af = 0; break;
						case 6: af = 1; break;
						case 7: af = 2; break;
					}				
				}else if(myBoard.mAktuell[myBoard.levelN][i][j] == 1){
					switch(myBoard.getTypeN()){
						case 5: af = 3; break;
						case 6: af = 4; break;
						case 7: af = 5; break;
					}	
				}
				// Horizontal matches come from the rotated sheet, one pixel below the row top, the
				// same offset their hotspots use.
				if(trans) {
					matchesRMG.setFrame(af);
					matchesRMG.setPosition(pXM,posYM+1);
					canvas.drawBitmap(matchesgedreht, matchesRMG.getsRectS(),matchesRMG.getsRectD(), null);
					pXM += szV+szH;
				}
				else {
					matchesRM.setFrame(af);
					matchesRM.setPosition(posXM,posYM);
					canvas.drawBitmap(matches, matchesRM.getsRectS(),matchesRM.getsRectD(), null);
					posXM += szV+szH;
				}
			}
			if(trans) posYM += szH;
			else posYM += szV;
			posXM = posXM1;
			pXM = pXM1;
		    if(trans) trans = false; else trans = true;
		}
	}
	
	/**
	 * This method will draw the game board with the matches of mAusgang for the current level...
	 */
	private void drawPromptScreen(){
		int af = -1;
		boolean trans = true;
		
		canvas.drawBitmap(iGameScreen, 0, 0, null);
		setMatchPositions();
		// Same row walk and frame choice as drawGameScreen, but read from mAusgang instead of
		// mAktuell for the current level.
		for(int i=0; i<(myBoard.getTypeN()*2+1); i++){
			int c = (trans)? myBoard.getTypeN() : (myBoard.getTypeN()+1);
			for(int j=0; j<c; j++){
				if(myBoard.mAusgang[myBoard.levelN][i][j] == -1){
					switch(myBoard.getTypeN()){
						case 5: af = 0; break;
						case 6: af = 1; break;
						case 7: af = 2; break;
					}				
				}else if(myBoard.mAusgang[myBoard.levelN][i][j] == 1){
					switch(myBoard.getTypeN()){
						case 5: af = 3; break;
						case 6: af = 4; break;
						case 7: af = 5; break;
					}	
				}
				if(trans) {
					matchesRMG.setFrame(af);
					matchesRMG.setPosition(pXM,posYM+1);
					canvas.drawBitmap(matchesgedreht, matchesRMG.getsRectS(),matchesRMG.getsRectD(), null);
					pXM += szV+szH;
				}
				else {
					matchesRM.setFrame(af);
					matchesRM.setPosition(posXM,posYM);
					canvas.drawBitmap(matches, matchesRM.getsRectS(),matchesRM.getsRectD(), null);
					posXM += szV+szH;
				}
			}
			if(trans) posYM += szH;
			else posYM += szV;
			posXM = posXM1;
			pXM = pXM1;
		    if(trans) trans = false; else trans = true;
		}
	}
	
	/**
	 * This method will draw the taskscreen with the taskstring, according to the dimensin format ...
	 * It take the shiftings of the spaces between the symbols into account ... 
	 */
	private void drawTaskScreen(){
		String s = myBoard.getTaskString(dimension);
		char[] chs = s.toCharArray();
		int nf, nframe;
		boolean firstpos = false;
		
		canvas.drawBitmap(iGameScreen, 0, 0, null);
		// pXT and pYT are reset every frame. The text flows from pXAT, pYAT and wraps once x
		// passes pXAT+pXGT, which is 20+175 = 195 on QVGA portrait, moving down by shiftYT, 35 px
		// there.
		pXT = pXAT; pYT = pYAT;
		for(int i=0; i<chs.length; i++){
			// Letters are tried first; when selectFrameFromChar returns -1 the character goes to
			// the digit sheet. Letters advance by their own width plus shiftXT, digits by the
			// fixed shiftT.
			nframe = menu.selectFrameFromChar(chs[i]);
			nf = nframe-1;
			if(nframe != -1){
				alphR.setFrame(nf);
				alphR.setPosition(pXT, pYT);
				canvas.drawBitmap(alphRed, alphR.getsRectS(),alphR.getsRectD(), null);
				//a space at the start of a line takes no room
				if(firstpos && nf == 0) continue;
				pXT+=menu.lSize[nf]+shiftXT;
			}else{
				nframe = menu.selectFrameFromZahl(chs[i]);
				nf = nframe-1;
				zahlenR.setFrame(nf);
				zahlenR.setPosition(pXT, pYT);
				canvas.drawBitmap(zahlenRed, zahlenR.getsRectS(),zahlenR.getsRectD(), null);
				if(nframe != -1) pXT+=shiftT;
			}
			firstpos = false;
			// The wrap check runs after the glyph is drawn, so the last glyph of a line can reach
			// past the limit before the break.
			if(pXT>pXAT+pXGT){
				pXT = pXAT;
				pYT += shiftYT;
				firstpos = true;
			}
		}
	}
	
	/**
	 * This method will draw the second surface on the menu, settings and help screens...
	 */
	private void drawMenuZone2(){
		// Zone bitmaps are placed at lmZ2X, lmZ2Y: at x 0 and a per-layout y in portrait, and at x
		// 220, y 0 in QVGA landscape.
		canvas.drawBitmap(iMenuZone2, lmZ2X, lmZ2Y, null); //Zone2
	}
	
	/**
	 * This method will draw the second surface on the game screen
	 */
	private void drawGameZone2(){
		canvas.drawBitmap(iGameZone2, lmZ2X, lmZ2Y, null); //Zone2
	}
	
	/**
	 * This method will draw the second surface on the prompt- and taskscreen
	 */
	private void drawBackZone2(){
		canvas.drawBitmap(iBackZone2, lmZ2X, lmZ2Y, null); //Zone2
	}
	
	/**
	 * This method will draw the current level number...
	 * This comprise 2 image on it...
	 */
	private void drawLevel(){
		// lArray holds the digit frames here: level 12 draws frames 1 and 2, the second at
		// pLevelNumberXa plus abstandLX.
		int nClip = lArray[0];
		int posX = 0, posY = 0;
		Rect dRectangle = new Rect(posX,posY,iSizeAl+posX, iSizeAl+posY);
		
		dRectangle.left = menu.pLevelNumberXa;
		dRectangle.top = menu.pLevelNumberYa;
		dRectangle.right = dRectangle.left+iSizeAl;
		dRectangle.bottom = dRectangle.top+iSizeAl;
		zahlenR.setFrame(nClip);
		canvas.drawBitmap(zahlenRed, zahlenR.getsRectS(),dRectangle, null);
		nClip = lArray[1];
		dRectangle.left = menu.pLevelNumberXa+abstandLX;
		dRectangle.top = menu.pLevelNumberYa;
		dRectangle.right = dRectangle.left+iSizeAl;
		dRectangle.bottom = dRectangle.top+iSizeAl;
		zahlenR.setFrame(nClip);
		canvas.drawBitmap(zahlenRed, zahlenR.getsRectS(),dRectangle, null);
	}
	
	/**
	 * This method will draw the sequence of the moved out matches...
	 * According to number of matches moved on each level...
	 */
	private void drawMovedMatches() {
		// Spacing divides shiftMM into getMovedNumber()+1 parts by integer division: shiftMM 146
		// with three moved matches gives 146/4 = 36 px. The +1 keeps the divisor at least 1 when
		// no match has moved.
		int shift = shiftMM/(myBoard.getMovedNumber()+1);
		// Frame 4 of the match sheet is used for every moved match.
		int nFrame = 4;
		// Sets posXMM, which the loop then advances in place, so each frame starts again from the
		// left.
		setMovedMatches();
		for(int i=0; i<myBoard.getMovedNumber(); i++){
			matchesRM.setFrame(nFrame);
			matchesRM.setPosition(posXMM, posYMM);
			canvas.drawBitmap(matches, matchesRM.getsRectS(),matchesRM.getsRectD(), null);
			posXMM += shift;
		}
	}
	
	/**
	 * This method sets the start position and the spacing of the moved out matches...
	 * Nothing is drawn on a canvas.
	 */
	private void setMovedMatches(){
		// Picks the start and spacing per layout and the y per board size. QVGA landscape differs
		// from portrait only in using shiftMM_2; while that layout is active the _1 fields already
		// hold landscape values.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P: 
					shiftMM = shiftMM_1;
					posXMM = posXMM_1;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_1; break;
						case 6: posYMM = posYMM6_1; break;
						case 7:	posYMM = posYMM7_1; break;
					}
					break;
			case DIMENSION_LD_SMALL_QVGA_L: 
					shiftMM = shiftMM_2;
					posXMM = posXMM_1;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_1; break;
						case 6: posYMM = posYMM6_1; break;
						case 7:	posYMM = posYMM7_1; break;
					}
					break;
			case DIMENSION_LD_NORMAL_WQVGA_P: 
			case DIMENSION_LD_NORMAL_FWQVGA_P: 
					shiftMM = shiftMM_1;
					posXMM = posXMM_1;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_1; break;
						case 6: posYMM = posYMM6_1; break;
						case 7:	posYMM = posYMM7_1; break;
					}
					break;
			case DIMENSION_MD_NORMAL_HVGA_P: 
					shiftMM = shiftMM_7;
					posXMM = posXMM_7;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_7; break;
						case 6: posYMM = posYMM6_7; break;
						case 7:	posYMM = posYMM7_7; break;
					}
					break;
			case DIMENSION_MD_LARGE_WVGA_P: 
			case DIMENSION_HD_NORMAL_WVGA_P: 
					shiftMM = shiftMM_15;
					posXMM = posXMM_15;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_15; break;
						case 6: posYMM = posYMM6_15; break;
						case 7:	posYMM = posYMM7_15; break;
					}
					break;
			case DIMENSION_MD_LARGE_FWVGA_P: 
			case DIMENSION_HD_NORMAL_FWVGA_P: 
					shiftMM = shiftMM_15;
					posXMM = posXMM_15;
					switch(myBoard.getTypeN()){
						case 5:	posYMM = posYMM5_15; break;
						case 6: posYMM = posYMM6_15; break;
						case 7:	posYMM = posYMM7_15; break;
					}
					break;
			default:
					break;
		}
	}
	
	/**
	 * This method shows the draw place of the rahme(cursor) on the game board...
	 */
	private void drawRahme(){
		// nextFrame on every draw animates the cursor at the frame rate; only the sprite of the
		// current orientation advances.
		if(transR){
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
			rahmeAnG.nextFrame();
			canvas.drawBitmap(rahmeg, rahmeAnG.getsRectS(),rahmeAnG.getsRectD(), null);
		}
		else{
			rahmeAn.setPosition(rahmeXP, rahmeYP);
			rahmeAn.nextFrame();
			canvas.drawBitmap(rahme, rahmeAn.getsRectS(),rahmeAn.getsRectD(), null);
		}
	}
	
	/**
	 * This method shows the helpscreen...
	 */
	private void drawHelpScreen(){
		// The help bitmap is laid over the menu background at lmNX, lmNY, per-layout offsets set
		// by setResources1.
		canvas.drawBitmap(iMenuScreen, 0, 0, null);
		canvas.drawBitmap(iHelpScreen, lmNX, lmNY, null);
	}
	
	/**
	 * This method handles all screen events. It detects the current screen state, extracts
	 * the right menu and takes for the current menu item the right action... 
	 * Returns true if this event was consumed.
	 */
	boolean handleKeyDown(int keyCode, KeyEvent msg) {
		// Takes the same lock that run holds while drawing and updating, so key changes never land
		// mid-frame. SCREEN_INTRO has no handler and reports false.
		synchronized (mSurfaceHolder) {
			boolean ok = false;
			
			switch (aScreen){
					case SCREEN_MENU: ok = handleScreenMenu(keyCode); break;
					case SCREEN_GAME: ok = handleScreenGame(keyCode); break;
					case SCREEN_SETTINGS: ok = handleScreenSettings(keyCode); break;
					case SCREEN_HELP: ok = handleScreenHelp(keyCode); break;
					case SCREEN_TASK: case SCREEN_PROMPT: ok = handleScreenTaskTip(keyCode); break;
					default: break;
			}
			return ok;
		}
	}
	
	/**
	 * This method handels the menuscreen ...
	 * Returns true if this event was consumed.
	 */
	private boolean handleScreenMenu(int kCode) {
		boolean rV = false;
		
		switch(kCode){
			case KeyEvent.KEYCODE_0: break;
			// Back on the menu resumes the game through handleContinue.
			case KeyEvent.KEYCODE_BACK: rV = true; handleContinue(); sound = SOUND_CHOOSE; break;
			case KeyEvent.KEYCODE_DPAD_UP: rV = true; sound = SOUND_CHOOSE; menu.decrementmpSelected(); break;
			case KeyEvent.KEYCODE_DPAD_DOWN: rV = true; sound = SOUND_CHOOSE; menu.incrementmpSelected(); break;
			case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_ENTER: rV = true; sound = SOUND_CHOOSE; 
				// Entry 0 continues and entry 1 starts anew, with the same steps as handleContinue
				// and handleNewGame. Entry 2 splits the level digits again before the settings
				// screen shows them.
				switch(menu.mpSelected){
					case 0: norm(); setLevelArray(); calculateRahme(true, true); setRectMatches();
					       aScreen = SCREEN_GAME; break;
					case 1:	norm(); setLevelArray(); calculateRahme(true,true); setRectMatches();
							myBoard.levelActualisation(); aScreen = SCREEN_GAME; break;
					case 2:	aScreen = SCREEN_SETTINGS; setLevelArray(); break;
					case 3:	aScreen = SCREEN_HELP; break;
				}
				break;
		}
		return rV;
	}
	
	/**
	 * This method handels the gamescreen ...
	 * Returns true if this event was consumed.
	 */
	private boolean handleScreenGame(int kCode) {
		boolean rV = false;
		
		switch(kCode){
			// Keys 0, 1, 3, 7 and 9, and Menu below, act but leave rV false, so they report the
			// event as not consumed.
			case KeyEvent.KEYCODE_0: handleGameKey0Press(); break;
			case KeyEvent.KEYCODE_1: handleGameKey1Press(); break;
			case KeyEvent.KEYCODE_3: handleGameKey3Press(); break;
			case KeyEvent.KEYCODE_7: handleGameKey7Press(); break;
			case KeyEvent.KEYCODE_9: handleGameKey9Press(); break;
			case KeyEvent.KEYCODE_BACK: sound = SOUND_CHOOSE; aScreen = SCREEN_TASK; rV = true; break;
			case KeyEvent.KEYCODE_DPAD_UP: case KeyEvent.KEYCODE_2:  
				rV = true; handleGameUpPress(); break;
			case KeyEvent.KEYCODE_DPAD_LEFT: case KeyEvent.KEYCODE_4:  
				rV = true; handleGameLeftPress(); break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: case KeyEvent.KEYCODE_6:  
				rV = true; handleGameRightPress(); break;
			case KeyEvent.KEYCODE_DPAD_DOWN: case KeyEvent.KEYCODE_8:  
				rV = true; handleGameDownPress(); break;
			case KeyEvent.KEYCODE_MENU:  sound = SOUND_CHOOSE; aScreen = SCREEN_MENU; break;
			// Key 5, Centre and Enter are consumed without any action in this method.
			case KeyEvent.KEYCODE_5: 
				case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_ENTER: rV = true; break;
		}
		return rV;
	}
	
	/**
	 * This method handels the settingsscreen ...
	 * Returns true if this event was consumed.
	 */
	private boolean handleScreenSettings(int kCode) {
		boolean rV = false;
		
		switch(kCode){
			case KeyEvent.KEYCODE_0: break;
			case KeyEvent.KEYCODE_BACK: handleContinue(); sound = SOUND_CHOOSE; rV = true; break;
			case KeyEvent.KEYCODE_DPAD_UP: rV = true; sound = SOUND_CHOOSE; menu.decrementmSetSelected(); break;
			case KeyEvent.KEYCODE_DPAD_DOWN: rV = true; sound = SOUND_CHOOSE; menu.incrementmSetSelected(); break;
			// On row 0, Left and Right both toggle sound. On row 1, Left lowers and Right raises
			// the level, and the digits are split again for drawing.
			case KeyEvent.KEYCODE_DPAD_LEFT:
				switch(menu.mSetSelected){
					case 0: rV = true; sound = SOUND_CHOOSE; soundOn = !soundOn; break;
					case 1: rV = true; sound = SOUND_CHOOSE; myBoard.changeLevelNumber(false); setLevelArray(); break;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				switch(menu.mSetSelected){
					case 0: rV = true; sound = SOUND_CHOOSE; soundOn = !soundOn; break;
					case 1: rV = true; sound = SOUND_CHOOSE; myBoard.changeLevelNumber(true); setLevelArray(); break;
				}
				break;
			case KeyEvent.KEYCODE_MENU: sound = SOUND_CHOOSE; aScreen = SCREEN_MENU; rV = true; break;
		}
		return rV;
	}
	
	/**
	 * This method handels the helpscreen ...
	 * Returns true if this event was consumed.
	 */
	private boolean handleScreenHelp(int kCode) {
		boolean rV = false;
		
		switch(kCode){
			case KeyEvent.KEYCODE_0: break;
			case KeyEvent.KEYCODE_BACK: handleContinue(); sound = SOUND_CHOOSE; rV = true; break;
			case KeyEvent.KEYCODE_MENU: sound = SOUND_CHOOSE; aScreen = SCREEN_MENU; rV = true; break;
		}
		return rV;
	}
	
	/**
	 * This method handels the fire button clic ...
	 * It checks the selected cell against the task and picks the sound for the result.
	 * Returns the result of the check.
	 */
	public int handleFIREPress(){
		// check_task gets the row first and then the column. Result 0 requests the click sound, 1
		// and 2 the choose sound, and any other value plays nothing; the result is returned
		// unchanged.
		int zch = myBoard.check_task(selCellY, selCellX);

		switch(zch){
			case 0: sound = SOUND_CLICK; break;
			case 1: sound = SOUND_CHOOSE; break;
			case 2: sound = SOUND_CHOOSE; break;
			default: break;
		}
		return zch;
	}
	
	/**
	 * This method handels the task and prompt screens...
	 * Returns true if this event was consumed.
	 */
	private boolean handleScreenTaskTip(int kCode) {
		boolean rV = false;
		
		switch(kCode){
			// Key 0 flips back to the game through handleGameKey0Press, since aScreen is task or
			// prompt here, but it still reports false.
			case KeyEvent.KEYCODE_0: sound = SOUND_CHOOSE; handleGameKey0Press(); break;
			case KeyEvent.KEYCODE_BACK: sound = SOUND_CHOOSE; aScreen = SCREEN_GAME; rV = true; break;
		}
		return rV;
	}

	/**
	 * This method handels the down button...
	 */
	private void handleGameDownPress() {
		int grenze;
		
		// Moves two rows down in the same orientation and wraps to the first row of that
		// orientation. For typeN 5 a horizontal cursor goes 0, 2, …, 10 and then back to 0; a
		// vertical one goes 1, 3, …, 9 and then back to 1.
		if(transR){
			grenze = myBoard.getTypeN();
			if(selCellY < grenze*2){
				selCellY += 2;
				// One row pair is szH+szV high, so the cursor moves vertically by the same pitch
				// as across columns.
				rahmeYP += szH + szV;
			}else if(selCellY >= grenze){
				selCellY = 0;
				rahmeYP = lmY+(szV+szH)*selCellY/2;
			}
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		}else{
			grenze = myBoard.getTypeN()-1;
			if(selCellY < grenze*2){
				selCellY += 2;
				rahmeYP += szV + szH;
			}else if(selCellY >= grenze){
				selCellY = 1;
				// The position is computed from the cell: selCellY 1 gives lmY + 36·1/2 = lmY + 18
				// for a 36 px pitch. The integer division rounds down for odd pitches, for example
				// 27·1/2 = 13.
				rahmeYP = lmY+(szV+szH)*selCellY/2;
			}
			rahmeAn.setPosition(rahmeXP, rahmeYP);
		}
	}
	
	/**
	 * This method handels the up button...
	 */
	private void handleGameUpPress() {
		// Steps two rows up. A horizontal cursor above row 0 wraps to row 2·typeN, and a vertical
		// cursor above row 1 wraps to row 2·typeN-1, the last row of its orientation.
		selCellY -= 2;
		if(transR){
			if(selCellY < 0){
				selCellY = myBoard.getTypeN()*2;
				rahmeYP = lmY+(szV+szH)*selCellY/2;
			}else
				rahmeYP -= szV + szH;
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		}else{
			if(selCellY < 1){
				selCellY = myBoard.getTypeN()*2-1;
				rahmeYP = lmY+(szV+szH)*selCellY/2;
			}else
				rahmeYP -= szV + szH;
			rahmeAn.setPosition(rahmeXP, rahmeYP);
		}
	}
	
	/**
	 * This method handels the left button...
	 */
	private void handleGameLeftPress() {
		// Columns wrap: a horizontal row has typeN matches, columns 0 to typeN-1, and a vertical
		// row typeN+1, columns 0 to typeN.
		if(transR){
			if(selCellX > 0){
				selCellX--;
				rahmeXP -= szH+szV;
			}else if(selCellX == 0){
				selCellX = myBoard.getTypeN()-1;
				rahmeXP = lmX+(szH+szV)*selCellX;
			}
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		}else{
			if(selCellX > 0){
				selCellX--;
				rahmeXP -= szH+szV;
			}else if(selCellX == 0){
				selCellX = myBoard.getTypeN();
				rahmeXP = lmX+(szH+szV)*selCellX;
			}
			rahmeAn.setPosition(rahmeXP, rahmeYP);
		}
	}
	
	/**
	 * This method handels the right button...
	 */
	private void handleGameRightPress() {
		int grenze;
		
		// Past the last column of the current orientation the cursor returns to column 0 at x lmX.
		if(transR){
			grenze = myBoard.getTypeN()-1;
			if(selCellX < grenze){
				selCellX++;
				rahmeXP += szH+szV;
			}else if(selCellX == grenze){
				selCellX = 0;
				rahmeXP = lmX;
			}
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		}else{
			grenze = myBoard.getTypeN();
			if(selCellX < grenze){
				selCellX++;
				rahmeXP += szH+szV;
			}else if(selCellX == grenze){
				selCellX = 0;
				rahmeXP = lmX;
			}
			rahmeAn.setPosition(rahmeXP, rahmeYP);
		}
	}
	
	/**
	 * This method handels the key0 button...
	 */
	private void handleGameKey0Press() {
		// Toggles between the game and the prompt view; from the task or prompt screen it returns
		// to the game.
		if(aScreen == SCREEN_GAME) aScreen = SCREEN_PROMPT;
		else if(aScreen == SCREEN_PROMPT || aScreen == SCREEN_TASK) aScreen = SCREEN_GAME;
	}
	
	/**
	 * This method handels the key1 button...
	 */
	private void handleGameKey1Press() {
		// Diagonal up-left. A horizontal match at (row, col) goes to the vertical match at (row-1,
		// col) above its left end; a vertical match goes to the horizontal match at (row-1, col-1)
		// that meets its top from the left. From a horizontal row at column 0 the decrement is
		// undone by the next test.
		selCellY--;
		if(!transR || selCellX == 0)
			selCellX--;
		if(transR && selCellX == -1)
			selCellX++;
		// Orientation flips before calculateRahme, so the origins of the new orientation are
		// loaded.
		if(transR) transR = false; else transR = true;
		//Vertical
		if(selCellY < 0){
			// Above row 0 the cursor wraps to the last vertical row, 2·typeN-1.
			calculateRahme(false,true);
			selCellY = myBoard.getTypeN()*2-1;
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}else{
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}
		//Horizontal
		if(selCellX < 0){
			// A column below 0 wraps to the last column of the new orientation.
			calculateRahme(true,false);
			if(transR){
				selCellX = myBoard.getTypeN()-1;
				rahmeXP = lmX+(szV+szH)*selCellX;
				rahmeAnG.setPosition(rahmeXP, rahmeYP);
			}else{
				selCellX = myBoard.getTypeN();
				rahmeXP = lmX+(szV+szH)*selCellX;
				rahmeAn.setPosition(rahmeXP, rahmeYP);
			}
		}else{
			if(transR){
				calculateRahme(true,false);
				rahmeXP = lmX+(szV+szH)*selCellX;
				rahmeAnG.setPosition(rahmeXP, rahmeYP);
			}else{
				calculateRahme(true,false);
				rahmeXP = lmX+(szV+szH)*selCellX;
				rahmeAn.setPosition(rahmeXP, rahmeYP);
			}
		}
	}
	
	/**
	 * This method handels the key3 button...
	 */
	private void handleGameKey3Press() {
		int grenze;
		
		// Diagonal up-right. A horizontal match at (row, col) goes to the vertical match at
		// (row-1, col+1) above its right end; a vertical match goes to the horizontal match at
		// (row-1, col) that leaves its top to the right. The increment is taken back when the new
		// orientation is horizontal.
		selCellY--;
		selCellX++;
		if(transR) transR = false; else transR = true;
		//Vertical
		if(selCellY < 0){
			calculateRahme(false,true);
			selCellY = myBoard.getTypeN()*2-1;
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}else{
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}
		//Horizontal
		if(transR){
			--selCellX;
			grenze = myBoard.getTypeN()-1;
			// Past the last column the cursor wraps to column 0.
			if(selCellX > grenze){
				selCellX = 0;
				calculateRahme(true,false);
				rahmeXP = lmX;
			}else{
				calculateRahme(true,false);
				rahmeXP = lmX+(szV+szH)*selCellX;
			}
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		}else{
			grenze = myBoard.getTypeN();
			if(selCellX > grenze){
				selCellX = 0;
				calculateRahme(true,false);
				rahmeXP = lmX;
			}else{
				calculateRahme(true,false);
				rahmeXP = lmX+(szV+szH)*selCellX;
			}
			rahmeAn.setPosition(rahmeXP, rahmeYP);
		}
	}

	
	/**
	 * This method handels the key7 button...
	 */
	private void handleGameKey7Press() {
		int grenze;
		
		// Diagonal down-left, the mirror of key 1. Horizontal (row, col) goes to vertical (row+1,
		// col), and vertical (row, col) goes to horizontal (row+1, col-1).
		selCellY++;
		if(!transR || selCellX == 0)
			selCellX--;
		if(transR && selCellX == -1)
			selCellX++;
		if(transR) transR = false; else transR = true;
		//Horizontal
		if(selCellX < 0){
			calculateRahme(true, false);
			if(transR) selCellX = myBoard.getTypeN()-1; else selCellX = myBoard.getTypeN();
			rahmeXP = lmX+(szV+szH)*selCellX;
		}else{
			calculateRahme(true, false);
			rahmeXP = lmX+(szV+szH)*selCellX;
		}
		//Vertical
		grenze = myBoard.getTypeN()*2;
		// Past row 2·typeN the row wraps to 1, the first vertical row.
		if(selCellY > grenze){
			selCellY = 1;
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}else{
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}
		if(transR)
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		else
			rahmeAn.setPosition(rahmeXP, rahmeYP);
	}
	
	/**
	 * This method handels the key9 button...
	 */
	private void handleGameKey9Press() {
		int grenze;
		
		// Diagonal down-right: horizontal (row, col) goes to vertical (row+1, col+1), and vertical
		// (row, col) goes to horizontal (row+1, col). Trace for typeN 5 on QVGA portrait from
		// horizontal (0, 4): the cursor lands on vertical (1, 5), at x 25 + 36·5 = 205 and y 56 +
		// 36·1/2 = 74.
		selCellY++;
		selCellX++;
		if(transR) transR = false; else transR = true;
		//Horizontal
		if(transR){
			grenze = myBoard.getTypeN()-1;
			selCellX--;
		}else{
			grenze = myBoard.getTypeN();
		}
		if(selCellX > grenze){
			selCellX = 0;
			calculateRahme(true,false);
			rahmeXP = lmX;
		}else{
			calculateRahme(true,false);
			rahmeXP = lmX+(szV+szH)*selCellX;
		}
		//Vertical
		grenze = myBoard.getTypeN()*2;
		if(selCellY > grenze){
			selCellY = 1;
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}else{
			calculateRahme(false,true);
			rahmeYP = lmY+(szV+szH)*selCellY/2;
		}
		if(transR)
			rahmeAnG.setPosition(rahmeXP, rahmeYP);
		else
			rahmeAn.setPosition(rahmeXP, rahmeYP);
	}
	
	
	/**
	 * This method handels the touch events for the given function area...
	 * Returns the hit index or the check result, -1 if nothing was hit.
	 */
	public int onTouchEvent(MotionEvent ev, int func) {
		int rV = -1;
		float pX, pY;
		
		pX = ev.getX(); pY = ev.getY();
		// func names the area to scan. Menu and settings hits also select the entry. A board hit
		// is replaced by the handleFIREPress result for FUNC_BOARD, while FUNC_BOARDUP returns the
		// scan result itself. -1 means nothing was hit.
		switch(func){
			case FUNC_MENU:	rV = scanMenuOnTouchDown(pX,pY); 
							if(rV >= 0) menu.setmpSelected(rV); 
							break;
			case FUNC_SYSMENU:	rV = scanMenuSysOnTouchDown(pX,pY);  break;
			case FUNC_SETTINGS: rV = scanMenuSettingsOnTouchDown(pX,pY);   
								if(rV >= 0) menu.setSetSelected(rV); 
								break;
			case FUNC_BOARD: 	rV = scanBoardOnTouchDown(pX,pY); 
								if(rV >= 0) rV = handleFIREPress(); 
								break;
			case FUNC_BOARDUP: 	rV = scanBoardOnTouchDown(pX,pY); 
								if(rV >= 0) handleFireOnTouchUp(pX,pY); 
								break;
			default: break;
		}
		return rV;
	}
	
	
	/**
	 * This method finds the touched menu entry...
	 * Returns the list index if the point is on the list, -1 otherwise...
	 */
	private int scanMenuOnTouchDown(float pX, float pY) {
		int rV = -1;

		// The rV==-1 condition stops at the first entry that contains the point, so overlapping
		// rectangles resolve to the lower index.
		for(int i=0; i < menu.mpNumber && rV==-1; i++)
			if(menu.isPointInRect(pX, pY, menu.rectsMenu[i])){
				rV = i;
			}
		return rV;
	}
	
	private int scanMenuSysOnTouchDown(float pX, float pY) {
		int rV = -1;

		// The same first-hit scan, over the system menu rectangles.
		for(int i=0; i < menu.mSysNumber && rV==-1; i++)
			if(menu.isPointInRect(pX, pY, menu.rectsSysMenu[i])){
				rV = i;
			}
		return rV;
	}
	
	private int scanMenuSettingsOnTouchDown(float pX, float pY) {
		int rV = -1;

		for(int i=0; i < menu.mSetNumber && rV==-1; i++)
			if(menu.isPointInRect(pX, pY, menu.rectsSetMenu[i])){
				rV = i;
			}
		return rV;
	}
	
	/**
	 * This method detects the position of the fired click on the gameboard...
	 * Returns the position of the fired click on the gameboard by the hotspot position...
	 */
	private int scanBoardOnTouchDown(float pX, float pY) {
		return setSelCell(pX,pY);
	}
	
	public void handleScreenSettingsOnTouchEvents(int choice){
		// A touch on row 0 toggles sound with a choose request; a touch on row 1 only steps the
		// level up.
		switch(choice){
			case 0: setSoundOnOff(); break;
			case 1: sound = SOUND_CHOOSE; myBoard.changeLevelNumber(true); setLevelArray(); break;
		}
	}
	
	private int setSelCell(float pX, float pY){
		boolean ok = false;
		boolean trans = true;
		int x = (int)pX;
		int y = (int)pY;
		int counter = -1;
		
		// Walks the hotspots in the order setRectMatches built them, so counter matches the array
		// index. Bounds are strict: for a rectangle from left 31 to right 61, x 32 to 60 hits and
		// x 31 or 61 misses.
		for (int i = 0; i < myBoard.getTypeN()*2+1 && !ok; i++) {
			int c = (trans)? myBoard.getTypeN() : (myBoard.getTypeN()+1);
			for (int j = 0; j < c && !ok; j++) {
				counter++;
				if((x > rectMatches[counter].left && x < rectMatches[counter].right) && 
				   (y > rectMatches[counter].top && y < rectMatches[counter].bottom)){
					ok = true;
					// A hit also sets the cursor orientation from the type of the row.
					transR = trans;
					selCellY = i;
					selCellX = j;		
				}					
			}
			if(trans) trans = false; else trans = true;
		}
		
		// The cursor is re-placed from selCellX and selCellY even on a miss, where both keep their
		// previous values.
		calculateRahme(true,true);
		rahmeXP = lmX+(szH+szV)*selCellX;
		rahmeYP = lmY+(szH+szV)*selCellY/2;
		if(transR) rahmeAnG.setPosition(rahmeXP, rahmeYP); else rahmeAn.setPosition(rahmeXP, rahmeYP);
		
		// Returns -1 for a miss, otherwise 1 if haveCellMatch reports a match on that cell and 0
		// if not.
		return (ok)?((myBoard.haveCellMatch(selCellY, selCellX))?1:0):-1;
	}
	
	private void handleFireOnTouchUp(float pX, float pY) {
	}
	
	private void calculateRahme(boolean x, boolean y){
		// Chooses the per-layout origin table; the flags say which axis to reset. WQVGA and FWQVGA
		// portrait share the helper and _1 fields of QVGA portrait, and QVGA landscape has its own
		// helper over those same fields. Other dimensions change nothing.
		switch(dimension){
		case DIMENSION_LD_SMALL_QVGA_P: 
		case DIMENSION_LD_NORMAL_WQVGA_P: 
		case DIMENSION_LD_NORMAL_FWQVGA_P: 
			calculateRahme1(x,y);
			break;
		case DIMENSION_LD_SMALL_QVGA_L: 
			calculateRahme2(x,y);
			break;
		case DIMENSION_MD_NORMAL_HVGA_P: 
			calculateRahme7(x, y);
			break;
		case DIMENSION_MD_LARGE_WVGA_P: 
		case DIMENSION_HD_NORMAL_WVGA_P: 
			calculateRahme13(x,y);
			break;
		case DIMENSION_MD_LARGE_FWVGA_P: 
		case DIMENSION_HD_NORMAL_FWVGA_P: 
			calculateRahme15(x,y);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets the cursor origin for the board size and orientation: rXt/rYt for horizontal, rXnt/rYnt
	 * for vertical. Each chosen axis moves both the cursor and lmX/lmY, the base that cell offsets
	 * are added to. Board sizes other than 5 to 7 leave everything unchanged.
	 */
	private void calculateRahme1(boolean X, boolean Y){
		switch(myBoard.getTypeN()){
		case 5: 
			if(transR){
				if(X){
					rahmeXP = rXt5_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt5_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt5_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt5_1;
					lmY = rahmeYP;
				}
			}
			break;
		case 6: 
			if(transR){
				if(X){
					rahmeXP = rXt6_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt6_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt6_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt6_1;
					lmY = rahmeYP;
				}
			}
			break;
		case 7: 
			if(transR){
				if(X){
					rahmeXP = rXt7_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt7_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt7_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt7_1;
					lmY = rahmeYP;
				}
			}
			break;
		}
	}
	
	/**
	 * Same selection as calculateRahme1; only the values that setResources1 stored for landscape
	 * differ.
	 */
	private void calculateRahme2(boolean X, boolean Y){
		switch(myBoard.getTypeN()){
		case 5: 
			if(transR){
				if(X){
					rahmeXP = rXt5_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt5_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt5_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt5_1;
					lmY = rahmeYP;
				}
			}
			break;
		case 6: 
			if(transR){
				if(X){
					rahmeXP = rXt6_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt6_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt6_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt6_1;
					lmY = rahmeYP;
				}
			}
			break;
		case 7: 
			if(transR){
				if(X){
					rahmeXP = rXt7_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt7_1;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt7_1;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt7_1;
					lmY = rahmeYP;
				}
			}
			break;
		}
	}
	
	/**
	 * Same selection, over the HVGA fields with the suffix _7.
	 */
	private void calculateRahme7(boolean X, boolean Y){
		switch(myBoard.getTypeN()){
		case 5: 
			if(transR){
				if(X){
					rahmeXP = rXt5_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt5_7;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt5_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt5_7;
					lmY = rahmeYP;
				}
			}
			break;
		case 6: 
			if(transR){
				if(X){
					rahmeXP = rXt6_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt6_7;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt6_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt6_7;
					lmY = rahmeYP;
				}
			}
			break;
		case 7: 
			if(transR){
				if(X){
					rahmeXP = rXt7_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt7_7;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt7_7;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt7_7;
					lmY = rahmeYP;
				}
			}
			break;
		}
	}
	
	/**
	 * Same selection, over the WVGA fields with the suffix _13.
	 */
	private void calculateRahme13(boolean X, boolean Y){
		switch (myBoard.getTypeN()){
		case 5: 
			if(transR){
				if(X){
					rahmeXP = rXt5_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt5_13;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt5_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt5_13;
					lmY = rahmeYP;
				}
			}
			break;
		case 6: 
			if(transR){
				if(X){
					rahmeXP = rXt6_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt6_13;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt6_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt6_13;
					lmY = rahmeYP;
				}
			}
			break;
		case 7: 
			if(transR){
				if(X){
					rahmeXP = rXt7_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt7_13;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt7_13;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt7_13;
					lmY = rahmeYP;
				}
			}
			break;
		}
	}
	
	/**
	 * Same selection, over the FWVGA fields with the suffix _15.
	 */
	private void calculateRahme15(boolean X, boolean Y){
		switch(myBoard.getTypeN()){
		case 5: 
			if(transR){
				if(X){
					rahmeXP = rXt5_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt5_15;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt5_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt5_15;
					lmY = rahmeYP;
				}
			}
			break;
		case 6: 
			if(transR){
				if(X){
					rahmeXP = rXt6_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt6_15;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt6_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt6_15;
					lmY = rahmeYP;
				}
			}
			break;
		case 7: 
			if(transR){
				if(X){
					rahmeXP = rXt7_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYt7_15;
					lmY = rahmeYP;
				}
			}else{
				if(X){
					rahmeXP = rXnt7_15;
					lmX = rahmeXP;
				}
				if(Y){
					rahmeYP = rYnt7_15;
					lmY = rahmeYP;
				}
			}
			break;
		}
	}
	
	/** 
	 * This method resets the Rahme to its initial top left cell...
	 */
	private void norm(){
		// Resets only the cell and orientation; callers follow with calculateRahme(true, true) to
		// move the cursor pixels to that cell.
		transR = true;
		selCellX = 0; selCellY = 0;
	}
	
	/** 
	 * This method splits the current level number into the two digits of the level array...
	 */
	public void setLevelArray(){
		// Splits the level into tens and units: level 12 gives 1 and 2. Two digits cover levels 0
		// to 99, which matches the ten frames of each digit sheet.
		int l = myBoard.getLevelN();
		
		lArray[0] = l/10;
		lArray[1] = l%10;
	}
	
	public int getaScreen(){return aScreen;}
	public boolean getSoundOn(){return soundOn;}
	public void setSoundOn(boolean val){soundOn = val;}
	public void setDimensions(int d){
		// Must run before any init method: it selects which resources load and fills the sizes the
		// sprites are built with. Only QVGA landscape counts as landscape.
		dimension = d;
		if(dimension == DIMENSION_LD_SMALL_QVGA_L) isLandscape = true; else isLandscape = false;
		setResources1();
	}
	public int getDimension(){return dimension;}
	
	/**
	 * Per-dimension layout constants in pixels. An unknown dimension leaves all of them at 0.
	 * Values with the suffixes _1, _7, _13 and _15 are read later by setMatchPositions,
	 * calculateRahme and setMovedMatches. The plain fields are the active copies.
	 */
	private void setResources1(){
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P:
					lmX = 25; lmY = 73;
					lmNX = 3; lmNY = 19;
					bsX = 276; bsY = 290;
					shift = 2;
					iSizeAl = iSizeKrak = 20;
					iSizeRahmeX = 9; iSizeRahmeY = 32;
					iSizeMatchesX = 8; iSizeMatchesY = 32;
					lmZ2X = 0;
					lmZ2Y = 275;
					
					// Board origins for typeN 5, 6 and 7: vertical-match x, row top and
					// horizontal-match x. Larger boards use shorter matches, with pitches of 36,
					// 31 and 27 px, and start further up and left.
					posX5_1 = 26; posX6_1 = 24; posX7_1 = 21; 
					posY5_1 = 68; posY6_1 = 66; posY7_1 = 63; 
					pX5_1 = 31; pX6_1 = 28; pX7_1 = 23; 
					sizeH1_1 = sizeH2_1 = 6; sizeH3_1 = 5; 
					sizeV1_1 = 30; sizeV2_1 = 25; sizeV3_1 = 22; 

					// Intro and digit layout: flame offset from its match, match width and gap,
					// and the distance of the second level digit from the first.
					abstandIX_1 = abstandIX = 6; abstandIY_1 = abstandIY = 10; 
					oSizeX_1 = oSizeX = 9;
					oBeginX_1 = oBeginX = 22; oBeginY_1 = oBeginY = 210;
					abstandLX_1 = abstandLX = 20;
					
					//frame start positions
					rXt5_1 = 29; rYt5_1 = 68;
					// Vertical cursor origins lie up and to the left of the horizontal ones, 12 px
					// higher for typeN 5 in this layout.
					rXnt5_1 = 25; rYnt5_1 = 56;
					rXt6_1 = 26; rYt6_1 = 66;
					rXnt6_1 = 22; rYnt6_1 = 55;
					rXt7_1 = 21; rYt7_1 = 63;
					rXnt7_1 = 19; rYnt7_1 = 51;
					
					//moved matches
					shiftMM_1 = 146; posXMM_1 = 50;
				    posYMM5_1 = 38; posYMM6_1 = 38; posYMM7_1 = 38;
					
				    pXAT_1 = 20; pXGT_1 = 175; pYT_1 = 65;

				    // The active task-text copies are assigned here directly; no other shown
				    // method writes them.
				    pYAT = pYT_1; pXAT = pXAT_1; pXGT = pXGT_1; 
					pXT = pXAT_1; pYT = pYT_1;
				    shiftXT_1 = 2; shiftYT_1 = 35; shiftT_1 = 20;					
				    shiftT = shiftT_1; shiftXT = shiftXT_1; shiftYT = shiftYT_1;
					break;
			
			case DIMENSION_LD_SMALL_QVGA_L:
					lmX = 25; lmY = 73;
					lmNX = 10; lmNY = 3;
					bsX = 276; bsY = 290;
					shift = 2;
					iSizeAl = iSizeKrak = 20;
					iSizeRahmeX = 9; iSizeRahmeY = 32; 
					iSizeMatchesX = 8; iSizeMatchesY = 32; 
					lmZ2X = 220;
					lmZ2Y = 0;
					
					
					posX5_1 = 18; posX6_1 = 18; posX7_1 = 17; 
					posY5_1 = 28; posY6_1 = 28; posY7_1 = 25; 
					pX5_1 = 23; pX6_1 = 22; pX7_1 = 19; 
					sizeH1_1 = sizeH2_1 = 6; sizeH3_1 = 5; 
					sizeV1_1 = 30; sizeV2_1 = 25; sizeV3_1 = 22; 

					abstandIX_1 = abstandIX = 6; abstandIY_1 = abstandIY = 10; 
					oSizeX_1 = oSizeX = 9;
					oBeginX_1 = oBeginX = 32; oBeginY_1 = oBeginY = 150;
					abstandLX_1 = abstandLX = 20;
					
					//frame start positions
					rXt5_1 = 22; rYt5_1 = 28;
					rXnt5_1 = 17; rYnt5_1 = 16;
					rXt6_1 = 20; rYt6_1 = 29;
					rXnt6_1 = 16; rYnt6_1 = 17;
					rXt7_1 = 17; rYt7_1 = 25;
					rXnt7_1 = 15; rYnt7_1 = 13;
					
					//moved matches
					shiftMM_2 = 95; posXMM_1 = 177;
				    posYMM5_1 = 1; posYMM6_1 = 1; posYMM7_1 = 1;

				    pXAT_1 = 16; pXGT_1 = 172; pYT_1 = 30;

				    pYAT = pYT_1; pXAT = pXAT_1; pXGT = pXGT_1; 
					pXT = pXAT_1; pYT = pYT_1;
				    shiftXT_1 = 2; shiftYT_1 = 35; shiftT_1 = 20;					
				    shiftT = shiftT_1; shiftXT = shiftXT_1; shiftYT = shiftYT_1;
					break;
				
			case DIMENSION_LD_NORMAL_WQVGA_P:
					lmX = 25; lmY = 73;
					lmNX = 3; lmNY = 42;
					bsX = 276; bsY = 290;
					shift = 2;
					iSizeAl = iSizeKrak = 20;
					iSizeRahmeX = 9; iSizeRahmeY = 32;
					iSizeMatchesX = 8; iSizeMatchesY = 32;
					lmZ2X = 0;
					lmZ2Y = 352;
					
					posX5_1 = 26; posX6_1 = 24; posX7_1 = 21; 
					posY5_1 = 125; posY6_1 = 123; posY7_1 = 120; 
					pX5_1 = 31; pX6_1 = 28; pX7_1 = 23; 
					sizeH1_1 = sizeH2_1 = 6; sizeH3_1 = 5; 
					sizeV1_1 = 30; sizeV2_1 = 25; sizeV3_1 = 22; 

					abstandIX_1 = abstandIX = 6; abstandIY_1 = abstandIY = 10; 
					oSizeX_1 = oSizeX = 9;
					oBeginX_1 = oBeginX = 22; oBeginY_1 = oBeginY = 245;
					abstandLX_1 = abstandLX = 20;
					
					//frame start positions
					rXt5_1 = 29; rYt5_1 = 125;
					rXnt5_1 = 25; rYnt5_1 = 113;
					rXt6_1 = 26; rYt6_1 = 123;
					rXnt6_1 = 22; rYnt6_1 = 112;
					rXt7_1 = 21; rYt7_1 = 120;
					rXnt7_1 = 19; rYnt7_1 = 108;
					
					//moved matches
					shiftMM_1 = 170; posXMM_1 = 32;
				    posYMM5_1 = 67; posYMM6_1 = 67; posYMM7_1 = 67;

				    pXAT_1 = 20; pXGT_1 = 175; pYT_1 = 115;

				    pYAT = pYT_1; pXAT = pXAT_1; pXGT = pXGT_1; 
					pXT = pXAT_1; pYT = pYT_1;
				    shiftXT_1 = 2; shiftYT_1 = 35; shiftT_1 = 20;					
				    shiftT = shiftT_1; shiftXT = shiftXT_1; shiftYT = shiftYT_1;
					break;

			case DIMENSION_LD_NORMAL_FWQVGA_P:
					lmX = 25; lmY = 73;
					lmNX = 3; lmNY = 55;
					bsX = 276; bsY = 290;
					shift = 2;
					iSizeAl = iSizeKrak = 20;
					iSizeRahmeX = 9; iSizeRahmeY = 32;
					iSizeMatchesX = 8; iSizeMatchesY = 32;
					lmZ2X = 0;
					lmZ2Y = 382;
					
					posX5_1 = 26; posX6_1 = 24; posX7_1 = 21; 
					posY5_1 = 145; posY6_1 = 143; posY7_1 = 140; 
					pX5_1 = 31; pX6_1 = 28; pX7_1 = 23; 
					sizeH1_1 = sizeH2_1 = 6; sizeH3_1 = 5; 
					sizeV1_1 = 30; sizeV2_1 = 25; sizeV3_1 = 22; 

					abstandIX_1 = abstandIX = 6; abstandIY_1 = abstandIY = 10; 
					oSizeX_1 = oSizeX = 9;
					oBeginX_1 = oBeginX = 22; oBeginY_1 = oBeginY = 280;
					abstandLX_1 = abstandLX = 20;
					
					//frame start positions
					rXt5_1 = 29; rYt5_1 = 145;
					rXnt5_1 = 25; rYnt5_1 = 133;
					rXt6_1 = 26; rYt6_1 = 143;
					rXnt6_1 = 22; rYnt6_1 = 132;
					rXt7_1 = 21; rYt7_1 = 140;
					rXnt7_1 = 19; rYnt7_1 = 128;
					
					//moved matches
					shiftMM_1 = 170; posXMM_1 = 32;
				    posYMM5_1 = 91; posYMM6_1 = 91; posYMM7_1 = 91;

				    pXAT_1 = 20; pXGT_1 = 175; pYT_1 = 135;

				    pYAT = pYT_1; pXAT = pXAT_1; pXGT = pXGT_1; 
					pXT = pXAT_1; pYT = pYT_1;
				    shiftXT_1 = 2; shiftYT_1 = 35; shiftT_1 = 20;					
				    shiftT = shiftT_1; shiftXT = shiftXT_1; shiftYT = shiftYT_1;
					break;

			case DIMENSION_MD_NORMAL_HVGA_P:
					lmX = 25; lmY = 73;
					lmNX = 38; lmNY = 16;
					bsX = 276; bsY = 290;
					shift = 2;
					// HVGA uses 27 px letters and a 32 px flame, while the low-density layouts use
					// 20 px for both.
					iSizeAl = 27;
					iSizeKrak = 32;
					iSizeRahmeX = 12; iSizeRahmeY = 43;
					iSizeMatchesX = 11; iSizeMatchesY = 40; 
					lmZ2X = 0;
					lmZ2Y = 420;
					
					posX5_7 = 29; posX6_7 = 25; posX7_7 = 22; 
					posY5_7 = 122; posY6_7 = 115; posY7_7 = 108; 
					pX5_7 = 39; pX6_7 = 34; pX7_7 = 30; 
					sizeH1_7 = sizeH2_7 = 11; sizeH3_7 = 9; 
					sizeV1_7 = 39; sizeV2_7 = 32; sizeV3_7 = 29; 

					abstandIX_7 = abstandIX = 7; abstandIY_7 = abstandIY = 16; 
					oSizeX_7 = oSizeX = 15;
					oBeginX_7 = oBeginX = 26; oBeginY_7 = oBeginY = 300;
					abstandLX_7 = abstandLX = 25;
					
					//frame start positions
					rXt5_7 = 36; rYt5_7 = 122;
					rXnt5_7 = 28; rYnt5_7 = 108;
					rXt6_7 = 31; rYt6_7 = 115;
					rXnt6_7 = 24; rYnt6_7 = 101;
					rXt7_7 = 25; rYt7_7 = 108;
					rXnt7_7 = 21; rYnt7_7 = 93;
					
					//moved matches
					shiftMM_7 = 235; posXMM_7 = 46;
				    posYMM5_7 = 62; posYMM6_7 = 63; posYMM7_7 = 63;
					
				    pXAT_7 = 27; pXGT_7 = 230; pYT_7 = 115;

				    pYAT = pYT_7; pXAT = pXAT_7; pXGT = pXGT_7; 
					pXT = pXAT_7; pYT = pYT_7;
				    shiftXT_7 = 3; shiftYT_7 = 45; shiftT_7 = 25;					
				    shiftT = shiftT_7; shiftXT = shiftXT_7; shiftYT = shiftYT_7;
					break;
				
				
			case DIMENSION_MD_LARGE_WVGA_P:
			case DIMENSION_HD_NORMAL_WVGA_P:
					lmX = 55; lmY = 300;
					lmNX = 55; lmNY = 35;
					bsX = 276; bsY = 290;
					shift = 4;
					iSizeAl = 40;
					iSizeKrak = 46;
					iSizeRahmeX = 18; iSizeRahmeY = 64;
					iSizeMatchesX = 16; iSizeMatchesY = 60;
					lmZ2X = 0;
					lmZ2Y = 699;
					
					posX5_13 = 50; posX6_13 = 42; posX7_13 = 29; 
					posY5_13 = 265; posY6_13 = 265; posY7_13 = 235; 
					pX5_13 = 62; pX6_13 = 55; pX7_13 = 40; 
					// The WVGA case writes the _15 size fields, which setMatchPositions also reads
					// for the WVGA layouts; the positions keep their own _13 fields.
					sizeH1_15 = sizeH2_15 = 15; sizeH3_15 = 14; 
					sizeV1_15 = 58; sizeV2_15 = 48; sizeV3_15 = 44; 

					abstandIX_13 = abstandIX = 11; abstandIY_13 = abstandIY = 18; 
					oSizeX_13 = oSizeX = 23;
					oBeginX_13 = oBeginX = 40; oBeginY_13 = oBeginY = 520;
					abstandLX_13 = abstandLX = 39;
					
					//frame start positions
					rXt5_13 = 63; rYt5_13 = 265;
					rXnt5_13 = 47; rYnt5_13 = 241;
					rXt6_13 = 49; rYt6_13 = 264;
					rXnt6_13 = 40; rYnt6_13 = 243;
					rXt7_13 = 33; rYt7_13 = 234;
					rXnt7_13 = 28; rYnt7_13 = 211;
					
					//moved matches
					shiftMM_15 = 347; posXMM_15 = 70;
				    posYMM5_15 = 170; posYMM6_15 = 171; posYMM7_15 = 171;
					
				    pXAT_15 = 38; pXGT_15 = 360; pYT_15 = 275;

				    pYAT = pYT_15; pXAT = pXAT_15; pXGT = pXGT_15; 
					pXT = pXAT_15; pYT = pYAT;
				    shiftXT_15 = 3; shiftYT_15 = 60; shiftT_15 = 37;					
				    shiftT = shiftT_15; shiftXT = shiftXT_15; shiftYT = shiftYT_15;
					break;
			case DIMENSION_MD_LARGE_FWVGA_P:
			case DIMENSION_HD_NORMAL_FWVGA_P:
					lmX = 55; lmY = 300;
					lmNX = 52; lmNY = 52;
					bsX = 276; bsY = 290;
					shift = 4;
					iSizeAl = 40;
					iSizeKrak = 46;
					iSizeRahmeX = 18; iSizeRahmeY = 64;
					iSizeMatchesX = 16; iSizeMatchesY = 60;
					lmZ2X = 0;
					lmZ2Y = 744;
					
					posX5_15 = 53; posX6_15 = 42; posX7_15 = 32; 
					posY5_15 = 265; posY6_15 = 265; posY7_15 = 246; 
					pX5_15 = 65; pX6_15 = 55; pX7_15 = 43; 
					sizeH1_15 = sizeH2_15 = 15; sizeH3_15 = 14; 
					sizeV1_15 = 58; sizeV2_15 = 48; sizeV3_15 = 44; 

					abstandIX_15 = abstandIX = 11; abstandIY_15 = abstandIY = 18; 
					oSizeX_15 = oSizeX = 23;
					oBeginX_15 = oBeginX = 40; oBeginY_15 = oBeginY = 545;
					abstandLX_15 = abstandLX = 39;
					
					//frame start positions
					rXt5_15 = 63; rYt5_15 = 265;
					rXnt5_15 = 51; rYnt5_15 = 240;
					rXt6_15 = 49; rYt6_15 = 265;
					rXnt6_15 = 40; rYnt6_15 = 242;
					rXt7_15 = 36; rYt7_15 = 246;
					rXnt7_15 = 31; rYnt7_15 = 222;
					
					//moved matches
					shiftMM_15 = 347; posXMM_15 = 70;
				    posYMM5_15 = 184; posYMM6_15 = 185; posYMM7_15 = 185;

				    pXAT_15 = 38; pXGT_15 = 360; pYT_15 = 275;

				    pYAT = pYT_15; pXAT = pXAT_15; pXGT = pXGT_15; 
					pXT = pXAT_15; pYT = pYAT;
				    shiftXT_15 = 3; shiftYT_15 = 60; shiftT_15 = 37;					
				    shiftT = shiftT_15; shiftXT = shiftXT_15; shiftYT = shiftYT_15;
					break;
			default:
					break;
		}
	}
	 
	/** 
	 * This method sets the right width and length for each element on each of all 3 different levels
	 * Method for the vertical and horizontal matches...
	 */
	public void setMatchPositions(){
		// Loads the row origins and match sizes for the current layout and board size, and saves
		// the row starts in posXM1 and pXM1. Every board pass calls this first, because it
		// advances posXM, pXM and posYM in place. Board sizes other than 5 to 7 keep the previous
		// values.
		switch(dimension){
			case DIMENSION_LD_SMALL_QVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_1;
					posYM = posY5_1;
					pXM = pX5_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_1;
					szV = sizeV1_1;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_1;
					posYM = posY6_1;
					pXM = pX6_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_1;
					szV = sizeV2_1;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_1;
					posYM = posY7_1;
					pXM = pX7_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_1;
					szV = sizeV3_1;
				}
				break;
			case DIMENSION_LD_SMALL_QVGA_L:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_1;
					posYM = posY5_1;
					pXM = pX5_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_1;
					szV = sizeV1_1;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_1;
					posYM = posY6_1;
					pXM = pX6_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_1;
					szV = sizeV2_1;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_1;
					posYM = posY7_1;
					pXM = pX7_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_1;
					szV = sizeV3_1;
				}
				break;
			case DIMENSION_LD_NORMAL_WQVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_1;
					posYM = posY5_1;
					pXM = pX5_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_1;
					szV = sizeV1_1;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_1;
					posYM = posY6_1;
					pXM = pX6_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_1;
					szV = sizeV2_1;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_1;
					posYM = posY7_1;
					pXM = pX7_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_1;
					szV = sizeV3_1;
				}
				break;
			case DIMENSION_LD_NORMAL_FWQVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_1;
					posYM = posY5_1;
					pXM = pX5_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_1;
					szV = sizeV1_1;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_1;
					posYM = posY6_1;
					pXM = pX6_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_1;
					szV = sizeV2_1;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_1;
					posYM = posY7_1;
					pXM = pX7_1;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_1;
					szV = sizeV3_1;
				}
				break;
			case DIMENSION_MD_NORMAL_HVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_7;
					posYM = posY5_7;
					pXM = pX5_7;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_7;
					szV = sizeV1_7;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_7;
					posYM = posY6_7;
					pXM = pX6_7;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_7;
					szV = sizeV2_7;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_7;
					posYM = posY7_7;
					pXM = pX7_7;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_7;
					szV = sizeV3_7;
				}
				break;
			case DIMENSION_MD_LARGE_WVGA_P:
			case DIMENSION_HD_NORMAL_WVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_13;
					posYM = posY5_13;
					pXM = pX5_13;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_15;
					szV = sizeV1_15;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_13;
					posYM = posY6_13;
					pXM = pX6_13;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_15;
					szV = sizeV2_15;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_13;
					posYM = posY7_13;
					pXM = pX7_13;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_15;
					szV = sizeV3_15;
				}
				break;
			case DIMENSION_MD_LARGE_FWVGA_P:
			case DIMENSION_HD_NORMAL_FWVGA_P:
				if(myBoard.getTypeN() == 5){
					posXM = posX5_15;
					posYM = posY5_15;
					pXM = pX5_15;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH1_15;
					szV = sizeV1_15;
				}else if(myBoard.getTypeN() == 6){
					posXM = posX6_15;
					posYM = posY6_15;
					pXM = pX6_15;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH2_15;
					szV = sizeV2_15;
				}else if(myBoard.getTypeN() == 7){
					posXM = posX7_15;
					posYM = posY7_15;
					pXM = pX7_15;
					posXM1 = posXM;
					posYM1 = posYM;
					pXM1 = pXM;
					szH = sizeH3_15;
					szV = sizeV3_15;
				}
				break;
			default:
				break;
		}
	}
	
	/** 
	 * This method sets the active screen
	 */
	public void setaScreen(int s){aScreen = s;}
	public void setSound(int schoosed){sound = schoosed;}
	/**
	 * The request is set before the toggle. When this turns sound off, updateAudio keeps the
	 * request and plays it once sound is back on.
	 */
	public void setSoundOnOff(){sound = SOUND_CHOOSE; soundOn = !soundOn;}
	
	/**
	 * This method specifies whether the thread loop shall run.
	 * b - true to run, false to shut down
	 */
	public void setRunning(boolean b) {mRun = b;}
	
	/** 	     
	 * Starts the switch game with a next level.
	 */
	public void trigShuttle(){shuttleStatus = 1;}
	
	/**
	 * This method sleeps the thread for the given milliseconds
	 */
	private void pause(int time){
		try {
			// An interrupt is printed and ignored; the sleep ends early, but the loop keeps
			// running.
			sleep(time);				//Pause for a short while 
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	//Set thread state to Running
	public void threadStart(){state = STATE_RUNNING;}
	
	//Set thread state to Pause
	public void threadStop(){state = STATE_PAUSE;}
	
	//Set values to continue the game
	public void handleContinue(){
		// norm comes before calculateRahme because calculateRahme reads transR. setRectMatches
		// comes last, so the hotspots match the current board size.
		norm(); setLevelArray(); calculateRahme(true, true); setRectMatches(); aScreen = SCREEN_GAME;	
	}
	//Set values to start a new game
	public void handleNewGame(){
		// The same steps as handleContinue, plus levelActualisation on the board after the
		// hotspots are built.
		norm(); setLevelArray(); calculateRahme(true, true); setRectMatches(); myBoard.levelActualisation(); aScreen = SCREEN_GAME;	
	}
}
