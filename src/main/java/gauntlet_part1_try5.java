/*
 * Draws one composition of ten stacked jagged white bands with short black hatching strokes, then
 * a few outline circles. draw() creates each band with drawHLine, and the band's 9 corner points
 * feed the stroke helpers. The next band's white fill then paints over the lower parts of those
 * strokes, so the call order decides what stays visible. draw() stops looping after one frame, and
 * a mouse press paints one more frame over the old one.
 */
import processing.core.PApplet;
import processing.core.PVector;

public class gauntlet_part1_try5 extends PApplet {
	/**
	 * Each holds the 9 corner points that drawHLine returned for one band, refreshed on every
	 * frame.
	 */
	PVector[] line0;
	PVector[] line1;
	PVector[] line2;
	PVector[] line3;
	PVector[] line4;
	PVector[] line5;
	PVector[] line6;
	PVector[] line7;
	PVector[] line8;
	PVector[] line9;
	public void setup() {
		size(600, 600);
		strokeWeight(2);
		smooth();
		background(255);
		frameRate(10);

	}

	/**
	 * Restarts draw(), so one new random frame is painted before draw() calls noLoop again.
	 */
	public void mousePressed() {
		loop();
	}


	public void draw() {

		line0 = drawHLine(-20);
		// The second array argument is never read, so only the order of calls matters: strokes for
		// a band come after its drawHLine and before the next one, whose fill clips them.
		drawDiagonalLines(line0, line1,4);
		line1 = drawHLine(40);
		drawVerticalLines(line1, line2, (int)(random(3,4)));
		drawDiagonalLines(line1, line2, 1);
		drawDiagonalLines(line1, line2, (int)(random(3)));
		drawDiagonalLines(line1, line2, (int) random(3, 5));
		line2 = drawHLine(120);
		drawVerticalLines(line2, line3, 1);
		drawVerticalLines(line2, line3, (int)random(2, 4));
		drawDiagonalLines(line2, line3, (int)random(3, 4));
		line3 = drawHLine(220);
		// (int) random(1) is always 0, and (int) random(3, 5) yields 3 or 4, so cornerIndex stays
		// within 0 to 7.
		drawVerticalLines(line3, line4,(int) random(1));
		drawDiagonalLines(line3, line4, (int) random(2));
		drawDiagonalLines(line3, line4, (int) random(3, 5));
		line4 = drawHLine(268);
		drawVerticalLines(line4, line5, 1);
		drawDiagonalLines(line4, line5, (int) (random(2)));
		drawDiagonalLines(line4, line5,(int) (random(3, 5)));
		line5 = drawHLine(340);
		drawVerticalLines(line5, line6,(int) (random(3)));
		drawVerticalLines(line5, line6, 3);
		drawDiagonalLines(line5, line6, (int) (random(1)));
		drawDiagonalLines(line5, line6,(int) (random(3, 4)));
		line6 = drawHLine(390);
		drawVerticalLines(line6, line7, 2);
		drawDiagonalLines(line6, line7, (int) (random(4)));
		line7 = drawHLine(460);
		drawVerticalLines(line7, line8,(int) (random(2, 4)));
		drawDiagonalLines(line7, line8, (int) (random(2)));
		drawDiagonalLines(line7, line8, 0);
		line8 = drawHLine(560);
		drawDiagonalLines(line8, line9, (int) (random(2, 4)));
		line9 = drawHLine(650);
		circles(60, 3);
		circles(120, 5);

		noLoop();
	}

	/**
	 * cornerIndex must be 0 to 7, because cornerIndex + 1 is read from the 9-point array. Each of the 20
	 * strokes is 200 px long and starts at a random point between those two corners.
	 */
	public void drawVerticalLines(PVector upperLine[], PVector lowerLine[], int cornerIndex) {
		PVector h1 = upperLine[cornerIndex];
		PVector h2 = upperLine[cornerIndex + 1];
		noStroke();
		int linenumber = 20;
		strokeWeight(1);
		stroke(0xFF000000);
		for (int i = 0; i < linenumber; i++) {
			PVector original = new PVector(h2.x - h1.x, h2.y - h1.y);
			float rfactor = random(1);
			line(
					(original.x * rfactor) + h1.x,
					(original.y * rfactor) + h1.y, (original.x * rfactor) + h1.x,
					(original.y * rfactor) + h1.y + 200);

		}
	}

	/**
	 * Works like drawVerticalLines, but each stroke drops 150 px and mirrors across the segment's
	 * midpoint. With h1 (100,40), h2 (300,30), rfactor 0.25 and random(0.5) giving 0.1, the stroke
	 * runs from (150,37.5) to (270,187.5).
	 */
	public void drawDiagonalLines(PVector upperLine[], PVector lowerLine[], int cornerIndex) {
		PVector h1 = upperLine[cornerIndex];
		PVector h2 = upperLine[cornerIndex + 1];
		noStroke();
		int linenumber = 20;
		strokeWeight(1);
		stroke(0xFF000000);
		for (int i = 0; i < linenumber; i++) {
			PVector original = new PVector(h2.x - h1.x, h2.y - h1.y);
			float rfactor = random(1);
			line(
					(original.x * rfactor) + h1.x,
					(original.y * rfactor) + h1.y,
					(original.x * (1f - rfactor + (random(0.5f)))) + h1.x,
					(original.y * rfactor) + h1.y + 150);

		}
	}

	// Draws a jagged white-filled band starting at height _y and returns its 9 corner points.
	public PVector[] drawHLine(int _y) {
		stroke(0);
		PVector[] cornerPoints = new PVector[9];
		PVector lastPoint = new PVector(0, _y);
		cornerPoints[0] = lastPoint;
		fill(255);
		beginShape();
		for (int i = 0; i < 8; i++) {
			// Each step moves right 50 to 249 px and shifts y by -20 to 9, so bands drift upward
			// and span at least 400 px, possibly past the window.
			PVector nextPoint = new PVector(lastPoint.x + ((int) (random(200)))+50, lastPoint.y + ((int) (random(30)))-20);
			cornerPoints[i + 1] = nextPoint;
			
			if (i == 0) {
				vertex(lastPoint.x, lastPoint.y);
			}
			vertex(nextPoint.x, nextPoint.y);
			
			lastPoint = nextPoint;
		}
		// Closing the shape through both bottom corners makes the white fill cover everything
		// below the jagged edge.
		vertex(width, height);
		vertex(0, height);
		
		endShape();
		return cornerPoints;

	}

	public void circles(int _radiusmax, int totalCircles) {
		stroke(0);
		strokeWeight(1);
		noFill();
		strokeWeight(1);
		stroke(0);
		for (int i = 0; i < totalCircles; i++) {
			// radius is passed as the ellipse width, so in the default center mode it is the
			// diameter. Centers fall anywhere in the window, so circles may be clipped at the
			// edges.
			int radius = (int) (random(10, _radiusmax));
			if ((radius / 2) < (width - (radius / 2))) {
				ellipse(random(0, width), random(0, height), radius, radius);
			}

		}

	}

	public static void main(String args[]) {
		// The sketch is launched by name, so this string must match the class name.
		PApplet.main(new String[] { "--bgcolor=#FFFFFF", "gauntlet_part1_try5" });
	}
}
