/*
 * Checks that a NoRepeatRandom over 3 to 7 returns all five values once each in any order, then
 * -1, and that Reset makes all five available again.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class NoRepeatRandomTest {

	private static Set<Integer> drawFive(NoRepeatRandom random) {
		Set<Integer> drawn = new TreeSet<Integer>();
		for (int i = 0; i < 5; i++)
			assertTrue("value drawn twice", drawn.add(random.GetRandom()));
		return drawn;
	}

	@Test
	public void drawsEachValueOnceThenMinusOneUntilReset() {
		NoRepeatRandom random = new NoRepeatRandom(3, 7);
		Set<Integer> all = new TreeSet<Integer>(Arrays.asList(3, 4, 5, 6, 7));
		assertEquals(all, drawFive(random));
		assertEquals(-1, random.GetRandom());
		random.Reset();
		assertEquals(all, drawFive(random));
		assertEquals(-1, random.GetRandom());
	}
}
