/*
 * Tracks the current frame of a sprite strip in which equal-size frames sit side by side, and
 * where that frame is drawn. The source rect msRectangle covers frame i from x = i*mWidth to
 * (i+1)*mWidth; next and prev wrap around within mnFrames. The destination rect mdRectangle is
 * moved by setPosition and keeps the one-frame size. Both getters return the live rects, so
 * callers see later changes.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import android.graphics.Rect;

public class MySprite {
	
	// Framenummer insgesamt
	private int mnFrames;
	private Rect msRectangle;
	// aktuelle Framezahl
	private int aFrame;
	// Abmasse d.
	private int mHeight;
	private int mWidth;
	private Rect mdRectangle;
	
	public MySprite (int nFr,int mH,int mW )
	{
		mnFrames=nFr;
		aFrame=0;
			
		mHeight=mH;
		mWidth=mW;
		
		msRectangle=new Rect(0,0,mWidth,mHeight);
		mdRectangle=new Rect(0,0,mWidth,mHeight);// init

	}
	public void nextFrame()
	{
		// vorwarts
		aFrame++;
		if (aFrame>=mnFrames)
		{
			aFrame=0;
		}
		// For frame 2 with mWidth 30, the source rect spans x 60..90.
		msRectangle.left= aFrame * mWidth;
		msRectangle.right = msRectangle.left + mWidth; 
		
	}
	
	public void prevFrame()
	{
		// rueckwarts
		aFrame--;
		if (aFrame<0)
		{
			aFrame=(mnFrames-1);
		}
		msRectangle.left= aFrame * mWidth;
		msRectangle.right = msRectangle.left + mWidth; 
		
	}
		
	/**
	 * Stores any index unchecked; the source rect moves to i*mWidth even outside the strip.
	 */
	public void setFrame(int i)
	{
		aFrame=i;
		msRectangle.left= aFrame * mWidth;
		msRectangle.right = msRectangle.left + mWidth; 
	}
	
	public void setPosition(int x, int y)
	{
		// dahin soll er gepainted werden
		mdRectangle.top = y;// rect nach (x,y) bringen
		mdRectangle.left = x;
		mdRectangle.bottom = mdRectangle.top + mHeight;
		mdRectangle.right = mdRectangle.left + mWidth;
		
	}
	
	public int getActualFrame()
	{
		// return aktuelle Framenummer
		return aFrame;
	}
	public int getFramesNumber()
	{
		return mnFrames;
	}
	
	public Rect getsRectS()
	{
		return msRectangle;
	}
	
	public Rect getsRectD()
	{
		return mdRectangle;
	}
}
