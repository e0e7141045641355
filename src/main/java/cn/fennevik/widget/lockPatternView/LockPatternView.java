/*
 * Follows a finger over a 3x3 grid and turns the cells it touches into an ordered pattern.
 * onTouchEvent sends down, move, up and cancel to handlers that test each point against a band
 * around every cell centre. New cells are added through detectAndAddHit, and the OnPatternListener
 * is told. The list pattern and the marks in patternDrawLookup are changed together by setPattern,
 * resetPattern and addCellToPattern; Animate mode clears the marks and onDraw refills them on each
 * frame. onDraw draws circles from the marks and a line through the pattern, which follows the
 * finger while a drawing is in progress.
 */
package cn.fennevik.widget.lockPatternView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import cn.fennevik.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LockPatternSavedStateCreator;
import unnamed.LockPatternStorage;

/**
 * 手势密码的3x3九宫格。A finger drawn across the grid selects cells; the listener hears when a
 * pattern starts, each added cell, and the finished pattern when the finger lifts. Correct draws
 * the pattern in the primary colour, Wrong in the error colour, and Animate replays it cell by
 * cell.
 */
public class LockPatternView extends View {
	/**
	 * Milliseconds between two cells of the Animate replay.
	 */
	private static final int MILLIS_PER_CIRCLE_ANIMATING = 700;
	/**
	 * A touch counts as a hit within this share of the cell size around a cell centre.
	 */
	private static final float HIT_FACTOR = 0.6f;
	/**
	 * Colour of the circles that are not part of the pattern.
	 */
	private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused on every draw and rewound, not created again.
	 */
	private final Path currentPath = new Path();

	private OnPatternListener onPatternListener;
	/**
	 * Cells in the order they were added; touch input adds each cell at most once, because
	 * checkForNewHit rejects cells that are already marked.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * Indexed [row][column], in step with pattern.
	 */
	private boolean[][] patternDrawLookup = new boolean[3][3];
	/**
	 * Last touch point, or in Animate mode the centre of the first cell; -1 until set.
	 */
	private float inProgressX = -1;
	private float inProgressY = -1;
	/**
	 * Start time of the Animate replay, on the elapsedRealtime clock; onDraw measures the replay
	 * cycle from it.
	 */
	private long animatingPeriodStart;
	private DisplayMode patternDisplayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean enableHapticFeedback = true;
	/**
	 * True from the first hit until the finger lifts or the gesture is cancelled; only then does
	 * onDraw extend the line to the finger.
	 */
	private boolean patternInProgress = false;
	/**
	 * One third of the padded width, set in onSizeChanged; zero until then, which puts every
	 * centre and hit band at the padding edge.
	 */
	private float squareWidth;
	private float squareHeight;
	private final int colorCorrect;
	private final int colorWrong;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		colorCorrect = getResources().getColor(R.color.colorPrimary);
		colorWrong = getResources().getColor(R.color.c11);
		circlePaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * A cell of the grid. There is one instance per position, so cells can be compared with ==.
	 */
	public static class Cell {
		/**
		 * The static block fills this once: CELLS[i][j] is the cell at row i, column j.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];

		static {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					CELLS[i][j] = new Cell(i, j);
				}
			}
		}

		private final int row;
		private final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		/**
		 * @param row    0 to 2
		 * @param column 0 to 2
		 */
		public static Cell of(int row, int column) {
			// Rejects any position outside the grid instead of returning null.
			if (row < 0 || row > 2 || column < 0 || column > 2) {
				throw new IllegalArgumentException("row and column must be in range 0-2");
			}
			return CELLS[row][column];
		}

		@Override
		public String toString() {
			return "(row=" + row + ",clmn=" + column + ")";
		}
	}

	/**
	 * How the pattern is shown.
	 */
	public enum DisplayMode {
		/**
		 * The pattern drawn is correct (or still being drawn).
		 */
		Correct,
		/**
		 * The pattern is replayed cell by cell, as a demonstration.
		 */
		Animate,
		/**
		 * The pattern is wrong.
		 */
		Wrong
	}

	/**
	 * Hears the pattern as it is drawn.
	 */
	public interface OnPatternListener {
		void onPatternStarted();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		this.onPatternListener = onPatternListener;
	}

	public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
		enableHapticFeedback = tactileFeedbackEnabled;
	}

	/**
	 * Shows the given pattern in the given mode, replacing what is drawn.
	 */
	public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
		// The argument is copied before this.pattern is cleared, so passing the view's own list
		// does not lose its cells.
		final List<Cell> cells = new ArrayList<Cell>(pattern);
		this.pattern.clear();
		this.pattern.addAll(cells);
		// Rebuilds the marks from the new cells so that they match the list.
		clearPatternDrawLookup();
		for (Cell cell : pattern) {
			patternDrawLookup[cell.getRow()][cell.getColumn()] = true;
		}
		// The cells are set before this call because Animate mode reads the first one.
		setDisplayMode(displayMode);
	}

	/**
	 * Animate needs a non-empty pattern: the replay starts at its first cell.
	 */
	public void setDisplayMode(DisplayMode displayMode) {
		patternDisplayMode = displayMode;
		if (displayMode == DisplayMode.Animate) {
			if (pattern.size() == 0) {
				throw new IllegalStateException("you must have a pattern to "
						+ "animate if you want to set the display mode to animate");
			}
			// The replay clock starts now, and the line starts from the centre of the first cell.
			animatingPeriodStart = SystemClock.elapsedRealtime();
			final Cell first = pattern.get(0);
			inProgressX = getCenterXForColumn(first.getColumn());
			inProgressY = getCenterYForRow(first.getRow());
			// Clears the marks so the replay begins with no cell lit; onDraw marks the cells one
			// by one.
			clearPatternDrawLookup();
		}
		invalidate();
	}

	/**
	 * Clears the grid; the listener is not told.
	 */
	public void clearPattern() {
		resetPattern();
	}

	private void resetPattern() {
		pattern.clear();
		clearPatternDrawLookup();
		// Returns to Correct so that the next drawing is not shown in the error colour.
		patternDisplayMode = DisplayMode.Correct;
		invalidate();
	}

	private void clearPatternDrawLookup() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				patternDrawLookup[i][j] = false;
			}
		}
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// For example, a width of 300 with 15 padding on each side gives squares 90 wide.
		squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
		squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The grid stays square at the smaller side.
		int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(side, side);
	}

	/**
	 * Adds the cell under (x, y), and the cell skipped in between when the finger jumps over one
	 * in a straight line. Returns the new cell, or null.
	 */
	private Cell detectAndAddHit(float x, float y) {
		// Null when the point lies outside every hit band or on a cell that is already in the
		// pattern.
		final Cell cell = checkForNewHit(x, y);
		if (cell != null) {
			if (!pattern.isEmpty()) {
				final Cell lastCell = pattern.get(pattern.size() - 1);
				int dRow = cell.getRow() - lastCell.getRow();
				int dColumn = cell.getColumn() - lastCell.getColumn();
				// A fill-in happens only when neither distance is 1, that is, on a jump of two
				// along a row, a column or a diagonal. For example, last (0,0) to new (0,2) fills
				// (0,1), (0,0) to (2,2) fills (1,1), and (0,0) to (2,1) fills nothing.
				if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
					int fillInRow = lastCell.getRow() + (dRow == 0 ? 0 : dRow / 2);
					int fillInColumn = lastCell.getColumn() + (dColumn == 0 ? 0 : dColumn / 2);
					// The skipped cell is added only if it is not marked yet, and before the new
					// cell, so the list keeps the order of the path.
					if (!patternDrawLookup[fillInRow][fillInColumn]) {
						addCellToPattern(Cell.of(fillInRow, fillInColumn));
					}
				}
			}
			addCellToPattern(cell);
			// These flags make the feedback play whatever the view's or the system's haptic
			// setting is; only enableHapticFeedback turns it off.
			if (enableHapticFeedback) {
				performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
						HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
								| HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
			}
			return cell;
		}
		return null;
	}

	private void addCellToPattern(Cell newCell) {
		// The marks and the list change together; the listener receives the live list, not a copy.
		patternDrawLookup[newCell.getRow()][newCell.getColumn()] = true;
		pattern.add(newCell);
		if (onPatternListener != null) {
			onPatternListener.onPatternCellAdded(pattern);
		}
	}

	private Cell checkForNewHit(float x, float y) {
		final int rowHit = getRowHit(y);
		if (rowHit < 0) {
			return null;
		}
		final int columnHit = getColumnHit(x);
		if (columnHit < 0) {
			return null;
		}
		if (patternDrawLookup[rowHit][columnHit]) {
			return null;
		}
		return Cell.of(rowHit, columnHit);
	}

	private int getRowHit(float y) {
		// Only the middle 60 percent of each cell counts. With squareHeight 100 and no padding the
		// bands are 20..80, 120..180 and 220..280, so y = 90 hits no row.
		final float hitSize = squareHeight * HIT_FACTOR;
		float offset = getPaddingTop() + (squareHeight - hitSize) / 2f;
		for (int i = 0; i < 3; i++) {
			final float hitTop = offset + squareHeight * i;
			if (y >= hitTop && y <= hitTop + hitSize) {
				return i;
			}
		}
		return -1;
	}

	private int getColumnHit(float x) {
		// The same band rule, applied across the columns.
		final float hitSize = squareWidth * HIT_FACTOR;
		float offset = getPaddingLeft() + (squareWidth - hitSize) / 2f;
		for (int i = 0; i < 3; i++) {
			final float hitLeft = offset + squareWidth * i;
			if (x >= hitLeft && x <= hitLeft + hitSize) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is off or the view is disabled, events are not consumed.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handleActionDown(event);
				return true;
			case MotionEvent.ACTION_UP:
				handleActionUp();
				return true;
			case MotionEvent.ACTION_MOVE:
				handleActionMove(event);
				return true;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture drops the pattern and, unlike clearPattern, tells the
				// listener.
				resetPattern();
				patternInProgress = false;
				if (onPatternListener != null) {
					onPatternListener.onPatternCleared();
				}
				return true;
		}
		// Any other action is not consumed.
		return false;
	}

	private void handleActionDown(MotionEvent event) {
		// Every new touch starts from an empty grid, whatever was shown before.
		resetPattern();
		final float x = event.getX();
		final float y = event.getY();
		final Cell hitCell = detectAndAddHit(x, y);
		// A touch that misses every cell still reports cleared; a later move onto a cell then
		// starts the pattern in handleActionMove.
		if (hitCell != null) {
			patternInProgress = true;
			patternDisplayMode = DisplayMode.Correct;
			if (onPatternListener != null) {
				onPatternListener.onPatternStarted();
			}
		} else {
			patternInProgress = false;
			if (onPatternListener != null) {
				onPatternListener.onPatternCleared();
			}
		}
		inProgressX = x;
		inProgressY = y;
		invalidate();
	}

	private void handleActionMove(MotionEvent event) {
		final int historySize = event.getHistorySize();
		// Runs the batched historical points first and the current point last (when i ==
		// historySize), so a fast swipe does not skip cells between events.
		for (int i = 0; i < historySize + 1; i++) {
			final float x = i < historySize ? event.getHistoricalX(i) : event.getX();
			final float y = i < historySize ? event.getHistoricalY(i) : event.getY();
			// The size before the hit shows whether this point started the pattern, so
			// onPatternStarted fires only for the first cell added during a move.
			final int patternSizePreHitDetect = pattern.size();
			final Cell hitCell = detectAndAddHit(x, y);
			if (hitCell != null && patternSizePreHitDetect == 0) {
				patternInProgress = true;
				if (onPatternListener != null) {
					onPatternListener.onPatternStarted();
				}
			}
			inProgressX = x;
			inProgressY = y;
		}
		invalidate();
	}

	private void handleActionUp() {
		// A lift with no cell selected tells the listener nothing.
		if (!pattern.isEmpty()) {
			patternInProgress = false;
			if (onPatternListener != null) {
				// The pattern stays drawn after this until the next touch, clearPattern or
				// setPattern.
				onPatternListener.onPatternDetected(pattern);
			}
			invalidate();
		}
	}

	private float getCenterXForColumn(int column) {
		// For example, padding 15 and squareWidth 90 put the centre of column 2 at 15 + 180 + 45 =
		// 240.
		return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
	}

	private float getCenterYForRow(int row) {
		return getPaddingTop() + row * squareHeight + squareHeight / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final ArrayList<Cell> pattern = this.pattern;
		final int count = pattern.size();
		final boolean[][] drawLookup = patternDrawLookup;

		if (patternDisplayMode == DisplayMode.Animate) {
			// One more cell of the replay lights up every MILLIS_PER_CIRCLE_ANIMATING, then the
			// replay starts over.
			final int oneCycle = (count + 1) * MILLIS_PER_CIRCLE_ANIMATING;
			// For example, three cells give oneCycle 2800 ms. At 1500 ms numCircles is 2, so the
			// first two cells are lit; from 2100 ms all three are lit, and at 2800 ms the cycle
			// wraps back to none.
			final int spotInCycle = (int) (SystemClock.elapsedRealtime() - animatingPeriodStart) % oneCycle;
			final int numCircles = spotInCycle / MILLIS_PER_CIRCLE_ANIMATING;
			clearPatternDrawLookup();
			for (int i = 0; i < numCircles && i < count; i++) {
				final Cell cell = pattern.get(i);
				drawLookup[cell.getRow()][cell.getColumn()] = true;
			}
			// Asks for two redraws per step, so the replay keeps moving while the mode stays
			// Animate.
			postInvalidateDelayed(MILLIS_PER_CIRCLE_ANIMATING / 2);
		}

		// The lit circles and the line share one colour.
		final int color = patternDisplayMode == DisplayMode.Wrong ? colorWrong : colorCorrect;
		// The radius is 30 percent of the smaller square side, and the ring stroke is 8 percent of
		// the radius but at least 2 pixels: radius 27 gives 2.16 and radius 20 gives 2.
		final float radius = Math.min(squareWidth, squareHeight) * 0.3f;
		circlePaint.setStrokeWidth(Math.max(2f, radius * 0.08f));
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				final float centerX = getCenterXForColumn(j);
				final float centerY = getCenterYForRow(i);
				final boolean partOfPattern = drawLookup[i][j];
				circlePaint.setColor(partOfPattern ? color : COLOR_NORMAL);
				// The style is set again for each cell because the filled dot below leaves the
				// paint in FILL.
				circlePaint.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(centerX, centerY, radius, circlePaint);
				if (partOfPattern) {
					circlePaint.setStyle(Paint.Style.FILL);
					// Lit cells also get a filled dot that is 30 percent of the radius.
					canvas.drawCircle(centerX, centerY, radius * 0.3f, circlePaint);
				}
			}
		}

		if (count > 0) {
			pathPaint.setColor(color);
			pathPaint.setStrokeWidth(radius * 0.15f);
			final Path currentPath = this.currentPath;
			currentPath.rewind();
			boolean anyCircles = false;
			for (int i = 0; i < count; i++) {
				final Cell cell = pattern.get(i);
				// Stops at the first unlit cell, so in Animate mode the line reaches only the
				// cells replayed so far.
				if (!drawLookup[cell.getRow()][cell.getColumn()]) {
					break;
				}
				anyCircles = true;
				final float centerX = getCenterXForColumn(cell.getColumn());
				final float centerY = getCenterYForRow(cell.getRow());
				// The first cell opens the path, and each later cell joins it with a straight
				// segment.
				if (i == 0) {
					currentPath.moveTo(centerX, centerY);
				} else {
					currentPath.lineTo(centerX, centerY);
				}
			}
			// While the finger is down, the line follows it from the last cell.
			if (patternInProgress && anyCircles) {
				currentPath.lineTo(inProgressX, inProgressY);
			}
			canvas.drawPath(currentPath, pathPaint);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// The mode is stored as its ordinal and read back through values(), so reordering
		// DisplayMode changes how saved states are read.
		return new SavedState(superState, LockPatternStorage.patternToString(pattern),
				patternDisplayMode.ordinal(), inputEnabled, enableHapticFeedback);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		final SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// setPattern rebuilds the list and the marks in Correct mode; the saved mode is then
		// written straight to the field without going through setDisplayMode.
		setPattern(DisplayMode.Correct, LockPatternStorage.stringToPattern(ss.getSerializedPattern()));
		patternDisplayMode = DisplayMode.values()[ss.getDisplayMode()];
		inputEnabled = ss.isInputEnabled();
		enableHapticFeedback = ss.isTactileFeedbackEnabled();
	}

	/**
	 * The state kept across a configuration change: the pattern (as LockPatternStorage's string),
	 * the display mode and the flags.
	 */
	public static class SavedState extends BaseSavedState {

		private final String serializedPattern;
		private final int displayMode;
		private final boolean inputEnabled;
		private final boolean tactileFeedbackEnabled;

		private SavedState(Parcelable superState, String serializedPattern, int displayMode,
				boolean inputEnabled, boolean tactileFeedbackEnabled) {
			super(superState);
			this.serializedPattern = serializedPattern;
			this.displayMode = displayMode;
			this.inputEnabled = inputEnabled;
			this.tactileFeedbackEnabled = tactileFeedbackEnabled;
		}

		/**
		 * Reads what writeToParcel wrote; the class loader is not needed.
		 */
		public SavedState(Parcel in, ClassLoader loader) {
			super(in);
			serializedPattern = in.readString();
			displayMode = in.readInt();
			// The flags are written with writeValue as boxed Booleans and are unboxed here.
			inputEnabled = (Boolean) in.readValue(null);
			tactileFeedbackEnabled = (Boolean) in.readValue(null);
		}

		public String getSerializedPattern() {
			return serializedPattern;
		}

		public int getDisplayMode() {
			return displayMode;
		}

		public boolean isInputEnabled() {
			return inputEnabled;
		}

		public boolean isTactileFeedbackEnabled() {
			return tactileFeedbackEnabled;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// The order here must match the Parcel constructor: the string, the int, then the two
			// boxed booleans.
			dest.writeString(serializedPattern);
			dest.writeInt(displayMode);
			dest.writeValue(inputEnabled);
			dest.writeValue(tactileFeedbackEnabled);
		}

		/**
		 * The platform uses CREATOR to rebuild the state from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new LockPatternSavedStateCreator();
	}
}
