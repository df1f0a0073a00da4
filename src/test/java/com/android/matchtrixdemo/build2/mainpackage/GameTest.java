/*
 * Runs the game under Robolectric through Host, which starts GameActivity at a screen size and
 * draws every frame into a bitmap. The tests press keys and touch places, then check the screen
 * code, the board, the sounds and pixels of the last frame. Every input helper waits for frames,
 * so each check reads a frame drawn after the change.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import static android.view.KeyEvent.*;
import static com.android.matchtrixdemo.build2.mainpackage.GameThread.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the game, each through GameActivity as the host starts it, with keys and touches
 * as a user gives them; then the rules of GameThread that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** Colours of the placeholder art**/
	static final int MATCH = 0xfff2c25a, EMPTY = 0xff4a5650, CURSOR = 0xff40e8ff, RED = 0xffff3b30;
	/**
	 * ARGB colours that the tests compare with pixels of the drawn bitmap.
	 */
	static final int BROWN = 0xffa0643c, FLAME = 0xffff8a1c, INTRO = 0xff3a2410, HELP = 0xff5a6a80;

	Host h;
	GameThread t;

	/**
	 * Host.stop destroys the surface and joins the game thread, so no thread outlives its test;
	 * the null check covers the size test, which stops its own hosts.
	 */
	@After
	public void stop(){if(h != null) h.stop();}

	void start(String size){h = new Host(size); t = h.thread;}

	void toMenu(){
		start("240x320");
		assertTrue(h.waitForScreen(SCREEN_MENU));
	}

	/** Continue from the menu: level 1, a board of 5.**/
	void toGame(){
		toMenu();
		// Entry 0 is selected when the menu first shows, and that entry continues the game.
		h.key(KEYCODE_DPAD_CENTER);
		assertEquals(SCREEN_GAME, t.getaScreen());
	}

	/** The hotspot of the match at row i, cell j, in the order the thread lays them out.**/
	Rect cell(int i, int j){
		// Even rows hold n horizontal matches and odd rows hold n + 1 vertical ones, so each pair
		// of rows takes 2n + 1 places; with n = 5, cell(3, 1) is 1 * 11 + 5 + 1 = 17.
		int n = t.myBoard.getTypeN();
		return t.rectMatches[i / 2 * (2 * n + 1) + i % 2 * n + j];
	}

	/** The cursor's frame edge stands just above a horizontal match, just left of a vertical one.**/
	boolean cursorAt(int i, int j){
		Rect r = cell(i, j);
		return (i % 2 == 0)? h.pixel(r.centerX(), r.top - 1) == CURSOR : h.pixel(r.left - 1, r.centerY()) == CURSOR;
	}

	int board(int i, int j){return t.myBoard.mAktuell[t.myBoard.levelN][i][j];}

	boolean shows(int color, Rect r){
		// Reads under the surface holder monitor, as Host.pixel does, so the scan sees one whole
		// frame; the right and bottom edges are left out.
		synchronized(t.mSurfaceHolder){
			for(int x = r.left; x < r.right; x++)
				for(int y = r.top; y < r.bottom; y++)
					if(h.screen.getPixel(x, y) == color) return true;
		}
		return false;
	}

	void keys(int... codes){for(int c : codes) h.key(c);}

	@Test
	public void startDrawsOneMatchAndFlamePerLoadingStepThenTheMenu(){
		long begin = System.currentTimeMillis();
		start("240x320");
		assertEquals(SCREEN_INTRO, t.getaScreen());
		// After three loading steps, the first slots show a match and a flame, while the seventh
		// slot still shows the intro background.
		assertTrue(Host.waitFor(() -> t.tCounter >= 3, 5000));
		synchronized(t.mSurfaceHolder){
			// matches stand at x = 22 + 31 i from y = 210, each flame above its head
			assertEquals(BROWN, h.screen.getPixel(22 + 31 + 4, 240));
			assertEquals(FLAME, h.screen.getPixel(22 + 4, 211));
			assertEquals(INTRO, h.screen.getPixel(22 + 6 * 31 + 4, 240));
		}
		assertTrue(h.waitForScreen(SCREEN_MENU));
		assertTrue(System.currentTimeMillis() - begin > 2500);
	}

	@Test
	public void menuKeysMoveTheRedSelectionAndATouchSelects(){
		toMenu();
		assertTrue(shows(RED, t.menu.rectsMenu[0]));
		h.key(KEYCODE_DPAD_DOWN);
		assertEquals(1, t.menu.mpSelected);
		assertTrue(shows(RED, t.menu.rectsMenu[1]));
		assertFalse(shows(RED, t.menu.rectsMenu[0]));
		h.key(KEYCODE_DPAD_UP);
		assertEquals(0, t.menu.mpSelected);
		h.touch(t.menu.rectsMenu[3]);
		assertEquals(3, t.menu.mpSelected);
		assertEquals(SCREEN_HELP, t.getaScreen());
	}

	@Test
	public void continueAndBackResumeTheLevelWithTheCursorTopLeft(){
		toGame();
		assertTrue(cursorAt(0, 0));
		h.touch(cell(3, 1));
		assertEquals(-1, board(3, 1));
		assertFalse(cursorAt(0, 0));
		// BACK on the menu, on the settings and on the help
		for(int[] way : new int[][]{{}, {KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_ENTER}, {KEYCODE_DPAD_DOWN, KEYCODE_ENTER}}){
			// Each pass opens a screen from the menu: no keys stays on the menu, and DOWN DOWN
			// ENTER opens settings. In the last pass one DOWN reaches help, because the menu keeps
			// entry 2 selected from the pass before.
			h.key(KEYCODE_MENU);
			keys(way);
			assertNotEquals(SCREEN_GAME, t.getaScreen());
			h.key(KEYCODE_BACK);
			assertEquals(SCREEN_GAME, t.getaScreen());
			assertEquals(-1, board(3, 1));
			assertTrue(cursorAt(0, 0));
		}
	}

	@Test
	public void newGameSetsTheLevelBackToItsStart(){
		toGame();
		h.touch(cell(3, 1));
		assertEquals(1, t.myBoard.getMovedNumber());
		// From entry 0, one DOWN selects entry 1, which is new game.
		keys(KEYCODE_MENU, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		assertEquals(SCREEN_GAME, t.getaScreen());
		assertEquals(0, t.myBoard.getMovedNumber());
		assertArrayEquals(t.myBoard.mEingang[1], t.myBoard.mAktuell[1]);
	}

	@Test
	public void settingsSwitchTheSoundAndStepTheLevelAround(){
		toMenu();
		keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		assertEquals(SCREEN_SETTINGS, t.getaScreen());
		h.key(KEYCODE_DPAD_RIGHT);
		assertFalse(t.getSoundOn());
		h.key(KEYCODE_DPAD_LEFT);
		assertTrue(t.getSoundOn());
		// A touch on the sound row flips the sound, here from on to off.
		h.touch(t.menu.rectsSetMenu[0]);
		assertFalse(t.getSoundOn());
		h.key(KEYCODE_DPAD_DOWN);
		h.key(KEYCODE_DPAD_RIGHT);
		assertEquals(2, t.myBoard.getLevelN());
		h.key(KEYCODE_DPAD_LEFT);
		assertEquals(1, t.myBoard.getLevelN());
		// A touch on the level row steps the level up, here from 1 to 2, and the digits become {0,
		// 2}.
		h.touch(t.menu.rectsSetMenu[1]);
		assertEquals(2, t.myBoard.getLevelN());
		assertArrayEquals(new int[]{0, 2}, t.lArray);
		// the two digits, red on the selected level row
		int x = t.menu.pSetMenuValX1b, y = t.menu.pSetMenuY[1];
		assertTrue(shows(RED, new Rect(x, y, x + 20, y + 20)));
		assertTrue(shows(RED, new Rect(x + 20, y, x + 40, y + 20)));
		h.key(KEYCODE_MENU);
		assertEquals(SCREEN_MENU, t.getaScreen());
	}

	@Test
	public void helpShowsThePictureUntilMenu(){
		toMenu();
		keys(KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
		assertEquals(SCREEN_HELP, t.getaScreen());
		assertEquals(HELP, h.pixel(100, 100));
		h.key(KEYCODE_MENU);
		assertEquals(SCREEN_MENU, t.getaScreen());
	}

	@Test
	public void cursorFollowsArrowsDigitsDiagonalsAndTouches(){
		toGame();
		h.key(KEYCODE_DPAD_RIGHT);
		assertTrue(cursorAt(0, 1));
		// 8 moves two rows down at the same place, 9 down right, 7 down left, 3 up right and 1 up
		// left; each diagonal crosses between a horizontal row and a vertical one.
		h.key(KEYCODE_8);
		assertTrue(cursorAt(2, 1));
		h.key(KEYCODE_9);
		assertTrue(cursorAt(3, 2));
		h.key(KEYCODE_7);
		assertTrue(cursorAt(4, 1));
		h.key(KEYCODE_3);
		assertTrue(cursorAt(3, 2));
		h.key(KEYCODE_1);
		assertTrue(cursorAt(2, 1));
		h.touch(cell(5, 3));
		assertTrue(cursorAt(5, 3));
	}

	@Test
	public void fireTakesAndPutsBackMatchesWithTheirSounds(){
		toGame();
		// Lets earlier sounds end, so isPlaying shows only what the next presses start.
		h.silence();
		// nothing stood at the top-left place, so nothing can be put there
		h.key(KEYCODE_DPAD_CENTER);
		assertEquals(-1, board(0, 0));
		assertTrue(t.mp_click.isPlaying());
		assertFalse(t.mp_choose.isPlaying());
		// DOWN goes to the next horizontal row, two RIGHT presses reach place 2, and 5 fires
		// there.
		keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_5);
		assertEquals(-1, board(2, 2));
		assertEquals(1, t.myBoard.getMovedNumber());
		assertTrue(t.mp_choose.isPlaying());
		// the taken match stands in the top strip
		assertEquals(MATCH, h.pixel(52, 50));
		h.touch(cell(2, 2));
		assertEquals(1, board(2, 2));
		assertEquals(0, t.myBoard.getMovedNumber());
		assertNotEquals(MATCH, h.pixel(52, 50));
	}

	@Test
	public void solvingALevelPlaysItsSoundAndStartsTheNextFromItsStart(){
		toGame();
		// These four taps solve level 1, as in GameBoardTest.
		for(int[] c : new int[][]{{2, 2}, {5, 1}, {5, 4}, {8, 2}}) h.touch(cell(c[0], c[1]));
		// The level switch takes time after the winning tap, so the test waits until the units
		// digit shows level 2.
		assertTrue(Host.waitFor(() -> t.lArray[1] == 2, 5000));
		h.frames(2);
		assertTrue(t.mp_level.isPlaying());
		assertEquals(2, t.myBoard.getLevelN());
		assertEquals(0, t.myBoard.getMovedNumber());
		assertArrayEquals(t.myBoard.mEingang[2], t.myBoard.mAktuell[2]);
		assertArrayEquals(new int[]{0, 2}, t.lArray);
		// level 2 plays: its first match can be taken
		h.touch(cell(2, 2));
		assertEquals(-1, board(2, 2));
	}

	@Test
	public void backShowsTheTaskWrappedOverLines(){
		toGame();
		h.key(KEYCODE_BACK);
		assertEquals(SCREEN_TASK, t.getaScreen());
		// Red text in two separate bands shows that the task wraps onto more than one line.
		assertTrue(shows(RED, new Rect(20, 65, 220, 85)));
		assertTrue(shows(RED, new Rect(20, 100, 220, 120)));
		h.key(KEYCODE_BACK);
		assertEquals(SCREEN_GAME, t.getaScreen());
		keys(KEYCODE_BACK, KEYCODE_0);
		assertEquals(SCREEN_GAME, t.getaScreen());
	}

	@Test
	public void zeroShowsTheGoal(){
		toGame();
		Rect r = cell(2, 2);
		assertEquals(MATCH, h.pixel(r.centerX(), r.centerY()));
		// 0 shows the goal, in which place (2, 2) is empty.
		h.key(KEYCODE_0);
		assertEquals(SCREEN_PROMPT, t.getaScreen());
		assertEquals(EMPTY, h.pixel(r.centerX(), r.centerY()));
		h.key(KEYCODE_0);
		assertEquals(SCREEN_GAME, t.getaScreen());
		keys(KEYCODE_0, KEYCODE_BACK);
		assertEquals(SCREEN_GAME, t.getaScreen());
	}

	@Test
	public void theBottomBarActsAsMenuZeroAndBack(){
		toMenu();
		Rect[] bar = t.menu.rectsSysMenu;
		// Bar buttons 0, 1 and 2 act as MENU, 0 and BACK: from the menu BACK continues, 0 toggles
		// the goal screen, BACK toggles the task, and MENU returns to the menu.
		int[][] steps = {
			{2, SCREEN_GAME}, {1, SCREEN_PROMPT}, {1, SCREEN_GAME}, {2, SCREEN_TASK}, {2, SCREEN_GAME},
			{0, SCREEN_MENU}};
		for(int[] s : steps){
			h.touch(bar[s[0]]);
			assertEquals(s[1], t.getaScreen());
		}
		keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		// On settings, a touch that hits no row falls through to the bar.
		h.touch(bar[0]);
		assertEquals(SCREEN_MENU, t.getaScreen());
		// The menu still has entry 2 selected, so one DOWN opens help, where every touch goes to
		// the bar.
		keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		h.touch(bar[2]);
		assertEquals(SCREEN_GAME, t.getaScreen());
	}

	@Test
	public void everyScreenSizeLoadsItsLayoutAndPlays(){
		String[] sizes = {"240x320", "320x240", "240x400", "240x432", "320x480", "480x800", "480x854"};
		// Every size runs at mdpi, so both 480-wide sizes give the medium-density large codes, and
		// the swapped 320x240 gives the landscape code.
		int[] codes = {DIMENSION_LD_SMALL_QVGA_P, DIMENSION_LD_SMALL_QVGA_L, DIMENSION_LD_NORMAL_WQVGA_P,
			DIMENSION_LD_NORMAL_FWQVGA_P, DIMENSION_MD_NORMAL_HVGA_P, DIMENSION_MD_LARGE_WVGA_P,
			DIMENSION_MD_LARGE_FWVGA_P};
		for(int i = 0; i < sizes.length; i++){
			start(sizes[i]);
			assertTrue(sizes[i], h.waitForScreen(SCREEN_MENU));
			assertEquals(codes[i], t.getDimension());
			h.key(KEYCODE_DPAD_CENTER);
			Rect r = cell(3, 1);
			assertEquals(sizes[i], MATCH, h.pixel(r.centerX(), r.centerY()));
			assertTrue(sizes[i], cursorAt(0, 0));
			h.touch(r);
			assertEquals(sizes[i], -1, board(3, 1));
			h.stop();
		}
		h = null;
	}

	@Test
	public void pauseFreezesTheGameButItStillDraws() throws InterruptedException{
		start("240x320");
		assertTrue(Host.waitFor(() -> t.tCounter >= 1, 5000));
		// Pausing stops the game steps, but frames keep coming, so the step count holds while more
		// than five frames are drawn in a second.
		h.controller.pause();
		h.frames(2);
		int step = t.tCounter, frames = h.frames;
		Thread.sleep(1000);
		assertEquals(step, t.tCounter);
		assertTrue(h.frames > frames + 5);
		h.controller.resume();
		// a surface that gives no canvas for a while leaves the game running
		h.surfaceReady = false;
		Thread.sleep(300);
		assertTrue(t.isAlive());
		h.surfaceReady = true;
		// Once the canvas is back, the intro runs on to the menu.
		assertTrue(h.waitForScreen(SCREEN_MENU));
		// hidden and shown again, the game runs anew
		h.hideAndShow();
		t = h.thread;
		assertTrue(h.waitForScreen(SCREEN_MENU));
		h.key(KEYCODE_DPAD_CENTER);
		assertEquals(SCREEN_GAME, t.getaScreen());
	}

	@Test
	public void theIntroStrikesAMenuTouchChoosesAndSoundOffPlaysNone(){
		toMenu();
		assertTrue(t.mp_striking.isPlaying());
		h.touch(t.menu.rectsMenu[2]);
		assertEquals(SCREEN_SETTINGS, t.getaScreen());
		assertTrue(t.mp_choose.isPlaying());
		// RIGHT on the sound row turns the sound off, and BACK leaves settings for the game.
		keys(KEYCODE_DPAD_RIGHT, KEYCODE_BACK);
		assertEquals(SCREEN_GAME, t.getaScreen());
		h.silence();
		// A refused press and a take, which with sound on would play click and choose, play
		// neither.
		keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertEquals(1, t.myBoard.getMovedNumber());
		assertFalse(t.mp_click.isPlaying());
		assertFalse(t.mp_choose.isPlaying());
	}

	// The rules of GameThread
	@Test
	public void arrowsWrapOnBothKindsOfRowAndADiagonalWrapsToTheLastVerticalRow(){
		toGame();
		// LEFT and RIGHT wrap within a row, UP and DOWN wrap between rows 0 and 10, 1 from row 0
		// wraps to vertical row 9, 4 wraps over its six places, and 8 and 2 wrap between rows 9
		// and 1.
		int[][] steps = {
			{KEYCODE_DPAD_LEFT, 0, 4}, {KEYCODE_DPAD_UP, 10, 4}, {KEYCODE_DPAD_RIGHT, 10, 0},
			{KEYCODE_DPAD_DOWN, 0, 0}, {KEYCODE_1, 9, 0}, {KEYCODE_4, 9, 5}, {KEYCODE_8, 1, 5}, {KEYCODE_2, 9, 5}};
		for(int[] s : steps){
			h.key(s[0]);
			assertTrue(KeyEvent.keyCodeToString(s[0]), cursorAt(s[1], s[2]));
		}
	}

	@Test
	public void setLevelArraySplitsTheLevelIntoTwoDigits(){
		toMenu();
		t.myBoard.setlevelN(23);
		t.setLevelArray();
		assertArrayEquals(new int[]{2, 3}, t.lArray);
	}

	@Test
	public void aTouchAnswersOneOnAMatchZeroOnAnEmptyPlaceAndMinusOneOnNothing(){
		toGame();
		// The three points are a standing match, the empty top-left place and a point off the
		// board.
		float[][] points = {{cell(3, 1).exactCenterX(), cell(3, 1).exactCenterY()},
			{cell(0, 0).exactCenterX(), cell(0, 0).exactCenterY()}, {5, 5}};
		int[] answers = {1, 0, -1};
		for(int i = 0; i < 3; i++){
			MotionEvent ev = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, points[i][0], points[i][1], 0);
			assertEquals(answers[i], t.onTouchEvent(ev, FUNC_BOARDUP));
		}
		assertEquals(1, board(3, 1));
	}
}
