/*
 * Checks MyMenu's hit test, the wrapping of its two selections and where its landscape system bar
 * lies, on menus built for small QVGA screens.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import static org.junit.Assert.*;

import android.graphics.Rect;
import org.junit.Test;

/** Hit tests, selection wraps and the landscape system bar of MyMenu. **/
public class MyMenuTest {
	MyMenu menu = new MyMenu(MyMenu.DIMENSION_LD_SMALL_QVGA_P);

	@Test
	public void isPointInRectLeavesTheEdgesOut(){
		Rect r = new Rect(10, 20, 30, 40);
		assertTrue(menu.isPointInRect(11, 21, r));
		assertTrue(menu.isPointInRect(29.9f, 39.9f, r));
		// (10, 30) lies on the left edge and (20, 40) on the bottom edge, so a point counts only
		// when it is strictly inside.
		assertFalse(menu.isPointInRect(10, 30, r));
		assertFalse(menu.isPointInRect(20, 40, r));
	}

	@Test
	public void selectionsWrapBothWays(){
		// The main selection wraps over four entries, and the settings selection wraps over two.
		menu.decrementmpSelected();
		assertEquals(3, menu.mpSelected);
		menu.incrementmpSelected();
		assertEquals(0, menu.mpSelected);
		menu.decrementmSetSelected();
		assertEquals(1, menu.mSetSelected);
		menu.incrementmSetSelected();
		assertEquals(0, menu.mSetSelected);
	}

	@Test
	public void theLandscapeSystemBarRunsDownTheRightEdge(){
		Rect[] bar = new MyMenu(MyMenu.DIMENSION_LD_SMALL_QVGA_L).rectsSysMenu;
		for(int i = 0; i < 3; i++){
			assertEquals(235, bar[i].left);
			assertEquals(317, bar[i].right);
		}
		assertTrue(bar[0].bottom <= bar[1].top && bar[1].bottom <= bar[2].top);
	}
}
