/*
 * JUnit tests that start the sketch once in a live window and share it through a static field,
 * then check its drawing: one composition and then no more frames, exactly one new frame per mouse
 * press, and corner points from drawHLine that step rightward within fixed bounds. waitFor and
 * idleFrameCount poll frameCount with delays and fail after 20 seconds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PVector;

/**
 * Starts the real sketch the way main does, in a real window; it needs a display (xvfb-run).
 */
public class gauntlet_part1_try5Test {
	static gauntlet_part1_try5 sketch;

	@BeforeClass
	public static void startSketch() {
		sketch = new gauntlet_part1_try5();
		PApplet.runSketch(new String[] { "--bgcolor=#FFFFFF", "gauntlet_part1_try5" }, sketch);
		// Waits until frameCount reaches 2, so the window is up and drawing before any test reads
		// it.
		waitFor(() -> sketch.frameCount >= 2);
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			// Fails the test once 20 seconds pass without the condition becoming true.
			assertTrue("timed out", System.currentTimeMillis() < end);
			sketch.delay(20);
		}
	}

	/** Waits until no frame has been drawn for 600 ms (six frames at frameRate 10) and returns the count. */
	static int idleFrameCount() {
		long end = System.currentTimeMillis() + 20000;
		int frames;
		do {
			assertTrue("still drawing", System.currentTimeMillis() < end);
			frames = sketch.frameCount;
			sketch.delay(600);
		} while (frames != sketch.frameCount);
		return frames;
	}

	@Test
	public void startDrawsOneCompositionAndStops() {
		int frames = idleFrameCount();
		int black = 0;
		for (int p : sketch.get().pixels) {
			// The low byte is the blue channel, and anything below 64 counts as a dark stroke
			// pixel.
			if ((p & 0xFF) < 64) black++;
		}
		// The strokes darken about 25,000 pixels; the white bands hide about half of them.
		assertTrue("black strokes: " + black, black > 10000);
		assertTrue("white bands hide the strokes below them: " + black, black < 40000);
		sketch.delay(600);
		assertEquals(frames, sketch.frameCount);
	}

	@Test
	public void clickDrawsExactlyOneNewComposition() {
		int frames = idleFrameCount();
		int[] before = sketch.get().pixels;
		// Posts a left-button press at (300, 300) on the AWT event queue, the way a real click
		// arrives.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, 300, 300, 1, false, MouseEvent.BUTTON1));
		waitFor(() -> sketch.frameCount > frames);
		// Exactly one extra frame must be drawn, and then drawing must stop again.
		assertEquals(frames + 1, idleFrameCount());
		assertFalse(Arrays.equals(before, sketch.get().pixels));
	}

	@Test
	public void bandCornersStepRightAndDrift() {
		gauntlet_part1_try5 offscreen = new gauntlet_part1_try5();
		// Gives a fresh, unstarted instance a 600x600 offscreen buffer, so drawHLine can draw
		// without a window.
		offscreen.g = sketch.createGraphics(600, 600);
		offscreen.g.beginDraw();
		for (int band = 0; band < 100; band++) {
			PVector[] corners = offscreen.drawHLine(120);
			assertEquals(9, corners.length);
			assertEquals(new PVector(0, 120), corners[0]);
			for (int i = 1; i < 9; i++) {
				float dx = corners[i].x - corners[i - 1].x, dy = corners[i].y - corners[i - 1].y;
				// Each of the nine corners lies 50 to 249 px right of the one before it and 20 px
				// above to 9 px below it.
				assertTrue("dx " + dx, dx >= 50 && dx <= 249);
				assertTrue("dy " + dy, dy >= -20 && dy <= 9);
			}
		}
	}
}
