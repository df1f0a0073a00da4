/*
 * Checks that a three-frame sprite steps and wraps both ways and reads each frame from a strip of
 * 20-pixel-wide cells.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import static org.junit.Assert.*;

import org.junit.Test;

/** Frame stepping of MySprite. **/
public class MySpriteTest {
	@Test
	public void framesStepBothWaysWrapAndReadFromTheStrip(){
		MySprite s = new MySprite(3, 10, 20);
		s.nextFrame();
		assertEquals(20, s.getsRectS().left);
		assertEquals(40, s.getsRectS().right);
		s.nextFrame();
		s.nextFrame();
		assertEquals(0, s.getActualFrame());
		assertEquals(0, s.getsRectS().left);
		// Stepping back from frame 0 wraps to the last frame, 2.
		s.prevFrame();
		assertEquals(2, s.getActualFrame());
		s.prevFrame();
		s.prevFrame();
		assertEquals(0, s.getActualFrame());
		assertEquals(0, s.getsRectS().left);
	}
}
