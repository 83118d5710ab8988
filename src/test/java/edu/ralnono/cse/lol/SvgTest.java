package edu.ralnono.cse.lol;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class SvgTest {
	static void assertSegments(String d, float... expected) {
		ArrayList<float[]> s = Svg.segments(d);
		float[] all = new float[s.size() * 4];
		for (int i = 0; i < s.size(); i++) System.arraycopy(s.get(i), 0, all, i * 4, 4);
		assertArrayEquals(expected, all, 1e-6f);
	}

	@Test
	public void pathRules() {
		// more points repeat a line; m and l are relative; z closes the subpath; a move draws nothing
		assertSegments("M0 0 L1 2 3 4 m1 1 l1 0 0 1 z M9 9", 0, 0, 1, 2, 1, 2, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 5, 6, 4, 5);
		// points after a move are lines; commas, signs and exponents separate numbers
		assertSegments("M0,0 1-1.5 L2e1 .5", 0, 0, 1, -1.5f, 1, -1.5f, 20, .5f);
	}
}
