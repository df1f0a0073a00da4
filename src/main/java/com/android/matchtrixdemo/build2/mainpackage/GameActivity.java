package com.android.matchtrixdemo.build2.mainpackage;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: shows the game view and freezes or resumes its thread with the activity.
 */
public class GameActivity extends Activity{

	/** The view that owns the game thread**/
	private GameView mGameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// R.id.lines must name a GameView in the layout, or the pause and resume calls below fail.
		mGameView = findViewById(R.id.lines);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// Stopped here, the game's steps freeze while the thread keeps drawing frames.
		mGameView.getThread().threadStop();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		mGameView.getThread().threadStart();
	}
}
