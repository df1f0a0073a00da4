package com.android.matchtrixdemo.build2.mainpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The view of the game: owns the surface, picks the screen-size code, starts and stops the game
 * thread and hands it keys and touches.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback{

	/** The thread that draws and runs the game**/
	private GameThread thread;
	
	public GameView(Context context, AttributeSet attrs){
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// The thread is made here, not in surfaceCreated, so onResume can reach it before any
		// surface exists.
		thread = new GameThread(holder, context);
		// make sure we get key events, in touch mode too
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}
	
	public GameThread getThread(){return thread;}
	
	/**
	 * Picks the screen-size code from the display's pixels, a swapped pair giving the landscape
	 * code. WVGA and FWVGA count as HD from hdpi on.
	 */
	private int getDimensionCode(){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		boolean hd = dm.densityDpi >= DisplayMetrics.DENSITY_HIGH;
		// Ordering the pair lets portrait and landscape of one screen hit the same row; 320x240
		// gives w 240, h 320.
		int w = Math.min(dm.widthPixels, dm.heightPixels);
		int h = Math.max(dm.widthPixels, dm.heightPixels);
		int code = GameThread.DIMENSION_NOT_DEFINED;
		
		// A size not listed keeps DIMENSION_NOT_DEFINED, which the landscape step below leaves as
		// it is.
		if(w == 240 && h == 320) code = GameThread.DIMENSION_LD_SMALL_QVGA_P;
		else if(w == 240 && h == 400) code = GameThread.DIMENSION_LD_NORMAL_WQVGA_P;
		else if(w == 240 && h == 432) code = GameThread.DIMENSION_LD_NORMAL_FWQVGA_P;
		else if(w == 320 && h == 480) code = GameThread.DIMENSION_MD_NORMAL_HVGA_P;
		else if(w == 480 && h == 800) code = (hd)? GameThread.DIMENSION_HD_NORMAL_WVGA_P : GameThread.DIMENSION_MD_LARGE_WVGA_P;
		else if(w == 480 && h == 854) code = (hd)? GameThread.DIMENSION_HD_NORMAL_FWVGA_P : GameThread.DIMENSION_MD_LARGE_FWVGA_P;
		// Each landscape code follows its portrait code.
		if(code != GameThread.DIMENSION_NOT_DEFINED && dm.widthPixels > dm.heightPixels) code++;
		return code;
	}
	
	public void surfaceCreated(SurfaceHolder holder){
		// A thread ended with its surface can't start again: a new one starts from its intro.
		if(thread.getState() == Thread.State.TERMINATED) thread = new GameThread(holder, getContext());
		// The size code is set on every creation, so a replaced thread or a turned screen gets the
		// current one.
		thread.setDimensions(getDimensionCode());
		thread.initIntroResources();
		thread.setRunning(true);
		// Thread.start throws on a thread started before, so only the replacement above makes a
		// second creation work.
		thread.start();
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
	}
	
	public void surfaceDestroyed(SurfaceHolder holder){
		// The loop ends after its current pass; wait for it.
		boolean retry = true;
		// Join is retried after an interrupt, so this returns only once the thread has ended and
		// no longer draws on this surface.
		thread.setRunning(false);
		while(retry){
			try{
				thread.join();
				retry = false;
			}catch(InterruptedException e){
			}
		}
	}
	
	/**
	 * On the game screen the fire keys move a match first; a move that solves the level starts the
	 * level switch. Every key then goes to the thread. Like the thread's own key handling, this
	 * holds the surface holder monitor, so no frame sees half a change.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		synchronized(thread.mSurfaceHolder){
			if(thread.getaScreen() == GameThread.SCREEN_GAME && (keyCode == KeyEvent.KEYCODE_5 ||
					keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)){
				// Only a result of 2 starts the level switch; the key still goes on to
				// handleKeyDown below.
				if(thread.handleFIREPress() == 2) thread.trigShuttle();
			}
			return thread.handleKeyDown(keyCode, msg);
		}
	}
	
	/**
	 * A touch goes to the area of the active screen. One that hits nothing there, and any touch on
	 * the help, task and prompt screens, goes to the bottom bar, whose buttons act as the keys
	 * MENU, 0 and BACK. The intro takes no touch.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev){
		int hit = -1;
		
		// Only the press acts, so the UP of a tap does nothing twice; every other event is still
		// consumed.
		if(ev.getAction() != MotionEvent.ACTION_DOWN || thread.getaScreen() == GameThread.SCREEN_INTRO) return true;
		synchronized(thread.mSurfaceHolder){
			switch(thread.getaScreen()){
				case GameThread.SCREEN_MENU: 
					// A hit entry does what ENTER does on it, with its choose sound.
					hit = thread.onTouchEvent(ev, GameThread.FUNC_MENU);
					if(hit >= 0) thread.setSound(GameThread.SOUND_CHOOSE);
					switch(hit){
						case 0: thread.handleContinue(); break;
						case 1: thread.handleNewGame(); break;
						// The level digits are refreshed on entry, so the settings show the
						// current level.
						case 2: thread.setaScreen(GameThread.SCREEN_SETTINGS); thread.setLevelArray(); break;
						case 3: thread.setaScreen(GameThread.SCREEN_HELP); break;
					}
					break;
				case GameThread.SCREEN_SETTINGS: 
					hit = thread.onTouchEvent(ev, GameThread.FUNC_SETTINGS);
					if(hit >= 0) thread.handleScreenSettingsOnTouchEvents(hit);
					break;
				case GameThread.SCREEN_GAME: 
					hit = thread.onTouchEvent(ev, GameThread.FUNC_BOARD);
					// A board touch answering 2 is a solving move, as with the fire keys.
					if(hit == 2) thread.trigShuttle();
					break;
			}
			// Any hit of 0 or more keeps the touch away from the bar.
			if(hit == -1){
				switch(thread.onTouchEvent(ev, GameThread.FUNC_SYSMENU)){
					// These keys come with a null event, so handleKeyDown must not need it for
					// MENU, 0 or BACK.
					case 0: thread.handleKeyDown(KeyEvent.KEYCODE_MENU, null); break;
					case 1: thread.handleKeyDown(KeyEvent.KEYCODE_0, null); break;
					case 2: thread.handleKeyDown(KeyEvent.KEYCODE_BACK, null); break;
				}
			}
		}
		// Every event is consumed, so no other view gets it.
		return true;
	}
}
