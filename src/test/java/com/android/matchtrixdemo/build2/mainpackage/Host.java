package com.android.matchtrixdemo.build2.mainpackage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part under Robolectric, shared by the tests and the start example: starts
 * GameActivity at a screen size, gives the thread a holder whose canvas draws into a bitmap,
 * answers the sounds' media info and creates the surface, as a device would.
 */
class Host {
	static final String[] SCREENS = {"intro", "menu", "game", "settings", "help", "task", "prompt"};

	final ActivityController<GameActivity> controller;
	final GameView view;
	GameThread thread;
	final Bitmap screen;
	/** Frames drawn so far**/
	volatile int frames;
	/** False while the surface gives no canvas, as when it is not ready**/
	volatile boolean surfaceReady = true;

	Host(String size){
		String[] wh = size.split("x");
		// Sizes are given in dp at mdpi, where one dp is one pixel, so the bitmap below matches
		// the display.
		RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp-mdpi");
		// Every sound reports a 50 ms length and no preparation delay, so it ends once the looper
		// is idled.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		view = controller.get().findViewById(R.id.lines);
		thread = view.getThread();
		screen = Bitmap.createBitmap(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(screen);
		// Set before surfaceCreated so the thread draws into the bitmap; a null canvas stands for
		// a surface not yet ready.
		thread.mSurfaceHolder = new ShadowSurfaceView.FakeSurfaceHolder(){
			@Override public Canvas lockCanvas(Rect dirty){return surfaceReady? canvas : null;}
			// Counts frames for frames(n).
			@Override public void unlockCanvasAndPost(Canvas c){frames++;}
		};
		view.surfaceCreated(thread.mSurfaceHolder);
	}

	/** Waits up to ms for the condition, true when it came.**/
	static boolean waitFor(BooleanSupplier condition, long ms){
		long end = System.currentTimeMillis() + ms;
		while(!condition.getAsBoolean()){
			if(System.currentTimeMillis() > end) return false;
			// An interrupt counts as the condition not met.
			try{Thread.sleep(10);}catch(InterruptedException e){return false;}
		}
		return true;
	}

	/** Waits for the screen and its first frames.**/
	boolean waitForScreen(int s){
		boolean shown = waitFor(() -> thread.getaScreen() == s, 8000);
		frames(2);
		return shown;
	}

	/** Lets n more frames be drawn.**/
	void frames(int n){
		int target = frames + n;
		// A timeout is ignored here; callers check the state they expect.
		waitFor(() -> frames >= target, 5000);
	}

	void key(int keyCode){
		GameActivity a = controller.get();
		// Sent through the activity so focus routes the key to the GameView, as on a device.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// Two frames let the thread draw the change before the caller reads pixels.
		frames(2);
	}

	void touch(float x, float y){
		GameActivity a = controller.get();
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		frames(2);
	}

	void touch(Rect r){touch(r.exactCenterX(), r.exactCenterY());}

	/** The colour of a pixel of the last frame drawn.**/
	int pixel(int x, int y){
		// Read under the holder monitor so the value does not come from a half-drawn frame.
		synchronized(thread.mSurfaceHolder){return screen.getPixel(x, y);}
	}

	/** Lets every sound that plays end, as the device's time goes on.**/
	void silence(){shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));}

	void save(String file) throws IOException{
		try(FileOutputStream out = new FileOutputStream(file)){
			synchronized(thread.mSurfaceHolder){screen.compress(Bitmap.CompressFormat.PNG, 100, out);}
		}
	}

	/** Hides the game and shows it again, as HOME and back do on a device.**/
	void hideAndShow(){
		controller.pause();
		// Ends the thread; since a finished thread cannot restart, the next surfaceCreated makes a
		// new one.
		view.surfaceDestroyed(thread.mSurfaceHolder);
		controller.resume();
		// Passing the bitmap holder makes the new thread draw into the bitmap too.
		view.surfaceCreated(thread.mSurfaceHolder);
		thread = view.getThread();
	}

	void stop(){view.surfaceDestroyed(thread.mSurfaceHolder);}
}
