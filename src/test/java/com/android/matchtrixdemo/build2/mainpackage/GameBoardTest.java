/*
 * Drives a fresh board through check_task taps and checks each answer: 1 when a match moves, 0
 * when the tap is refused and nothing changes, and 2 when the move reaches the level's goal. The
 * remaining tests cover the limit on taken matches, level stepping and the reset of one level.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import static org.junit.Assert.*;

import org.junit.Test;

/** The move, limit, win and level rules of GameBoard. **/
public class GameBoardTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts on a fresh board at level 1.
	 */
	GameBoard b = new GameBoard();

	int tap(int y, int x){return b.check_task(y, x);}

	@Test
	public void withActionAMatchGoesBackOnlyWhereOneStoodAtTheStart(){
		assertEquals(1, tap(2, 2));
		assertEquals(-1, b.mAktuell[1][2][2]);
		assertEquals(0, tap(2, 4));
		assertEquals(-1, b.mAktuell[1][2][4]);
		assertEquals(1, tap(2, 2));
		assertEquals(1, b.mAktuell[1][2][2]);
		assertEquals(0, b.getMovedNumber());
	}

	@Test
	public void withoutActionAMatchGoesDownOnAnyEmptyPlace(){
		b.setlevelN(3);
		assertEquals(1, tap(4, 1));
		assertEquals(1, tap(2, 1));
		assertEquals(1, b.mAktuell[3][2][1]);
		assertEquals(0, b.getMovedNumber());
	}

	@Test
	public void noMoreThanMaNAreTakenAndNoneIsPutBackAtZero(){
		// (2, 4) is empty from the start and nothing has been taken yet, so the tap is refused;
		// four takes then reach the limit, and a fifth is refused.
		assertEquals(0, tap(2, 4));
		for(int x = 1; x <= 4; x++) assertEquals(1, tap(3, x));
		assertEquals(0, tap(4, 1));
		assertEquals(1, b.mAktuell[1][4][1]);
		assertEquals(4, b.getMovedNumber());
	}

	@Test
	public void levelOneWinsOnlyOnTheMoveThatReachesTheGoal(){
		assertEquals(1, tap(2, 2));
		assertEquals(1, tap(5, 1));
		assertEquals(1, tap(5, 4));
		assertEquals(2, tap(8, 2));
		// the board is the goal, but a refused tap moves nothing and wins nothing
		assertEquals(0, tap(2, 4));
	}

	@Test
	public void levelTwoAlsoWinsWithTheGoalMirrored(){
		b.setlevelN(2);
		// the goal takes (5,4); its mirror image takes (5,1) instead
		assertEquals(1, tap(5, 1));
		assertEquals(1, tap(8, 2));
		assertEquals(1, tap(2, 1));
		assertEquals(2, tap(3, 1));
	}

	@Test
	public void changeLevelNumberWrapsBothWays(){
		// Stepping down from 1 wraps to 5, and stepping up from 5 wraps back to 1.
		b.changeLevelNumber(false);
		assertEquals(5, b.getLevelN());
		b.changeLevelNumber(true);
		assertEquals(1, b.getLevelN());
	}

	@Test
	public void levelActualisationRestoresOnlyTheCurrentLevel(){
		b.setlevelN(3);
		tap(4, 1);
		b.setlevelN(1);
		tap(2, 2);
		b.levelActualisation();
		assertArrayEquals(b.mEingang[1], b.mAktuell[1]);
		assertEquals(0, b.getMovedNumber());
		assertEquals(-1, b.mAktuell[3][4][1]);
	}
}
