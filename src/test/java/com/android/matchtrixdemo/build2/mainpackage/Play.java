package com.android.matchtrixdemo.build2.mainpackage;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: plays the game under Robolectric, the game's Android host here.
 * mvn -B test -Dtest=Play [-Dkeys=DPAD_DOWN,DPAD_CENTER] [-Dsize=240x320]
 * Waits for the menu, presses the keys one by one, prints the screen it ends on and writes it
 * to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Host host = new Host(System.getProperty("size", "240x320"));
		try{
			host.waitForScreen(GameThread.SCREEN_MENU);
			for(String k : System.getProperty("keys", "").split(",")){
				// Each name gets KEYCODE_ put in front and is looked up on KeyEvent; an unknown
				// name throws NoSuchFieldException.
				if(!k.isEmpty()) host.key(KeyEvent.class.getField("KEYCODE_" + k.trim()).getInt(null));
			}
			host.frames(5);
			// SCREENS is indexed by the screen code, so it must list the screens in code order.
			System.out.println("screen: " + Host.SCREENS[host.thread.getaScreen()] + ", level " + host.thread.myBoard.getLevelN());
			host.save("target/screen.png");
		}finally{
			// Joins the thread even when a key fails.
			host.stop();
		}
	}
}
