/*
 * Draws a small 3 by 3 preview of a gesture pattern, with each cell showing the normal bitmap or,
 * when its row and column are in the pattern, the selected bitmap. The constructor loads both
 * bitmaps from styled attributes and records their largest width and height. onMeasure asks for
 * three times those sizes and forces a square, onSizeChanged splits the content into three equal
 * columns and rows, and onDraw walks the grid through drawCell. setmPattern marks cells in
 * cellSelected, which onDraw reads, and reset clears both the list and the marks.
 */
package cn.fennevik.widget.lockPatternView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.fennevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码条的View
 */
public class GestureIndicatorPreView extends View {
	private static final String TAG = "GestureIndicatorView";

	private int color;
	private Paint bitmapPaint = new Paint();
	private Paint strokePaint = new Paint();
	private float cellWidth, cellHeight;
	private List<LockPatternView.Cell> pattern = new ArrayList<>(9);
	/**
	 * Selection flags indexed [row][column] and read by onDraw; Cell.getRow and getColumn must
	 * stay within 0 to 2.
	 */
	private boolean[][] cellSelected = new boolean[3][3];
	/**
	 * The stroke width is this fraction of the cell width: 0.1 of a 90-pixel cell gives 9 pixels.
	 */
	private float strokeRatio = 0.1F;//选正方形边框宽度

	//需要画的图片
	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;
	private int maxBitmapWidth;
	private int maxBitmapHeight;

	private final Path currentPath = new Path();
	private final Matrix matrix = new Matrix();

	public GestureIndicatorPreView(Context context) {
		this(context, null);
	}

	public GestureIndicatorPreView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GestureIndicatorPreView);

		// Falls back to the app's primary colour when the attribute is not set.
		color = array.getColor(R.styleable.GestureIndicatorPreView_previewColor, getResources().getColor(R.color.colorPrimary));
		setClickable(true);

		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(color);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);

		// The drawable ids are read as resource ids from the styled attributes.
		int bitmapNormalList = array.getResourceId(R.styleable.GestureIndicatorPreView_previewNormalBitmap, R.drawable.gesture_create_grid_normal);
		int bitmapSelectedRes = array.getResourceId(R.styleable.GestureIndicatorPreView_previewSelectedBitmap, R.drawable.gesture_create_grid_selected);

		normalBitmap = loadBitmap(bitmapNormalList);
		selectedBitmap = loadBitmap(bitmapSelectedRes);

		//找出图片中宽高最大值
		maxBitmapWidth = 0;
		maxBitmapHeight = 0;
		// Both bitmaps are placed in one box of the largest width and height, which sets the
		// preferred size and the scale used in drawCell.
		for (Bitmap bitmap : new Bitmap[]{normalBitmap, selectedBitmap}) {
			maxBitmapWidth = Math.max(maxBitmapWidth, bitmap.getWidth());
			maxBitmapHeight = Math.max(maxBitmapHeight, bitmap.getHeight());
		}
		// The TypedArray is recycled only after every attribute has been read, since it must not
		// be used afterwards.
		array.recycle();
	}

	private Bitmap loadBitmap(int id) {
		Resources resources = getContext().getResources();
		return BitmapFactory.decodeResource(resources, id);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Cells are one third of the content area: a 300-pixel width with no padding gives
		// 100-pixel cells.
		cellWidth = (w - getPaddingLeft() - getPaddingRight()) / 3f;
		cellHeight = (h - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	/**
	 * 根据测量模式计算尺寸
	 *
	 * @param measureSpec 测量规格
	 * @param preferred   期望尺寸
	 * @return 最终尺寸
	 */
	private int resolveMeasured(int measureSpec, int preferred) {
		int defineSize = View.MeasureSpec.getSize(measureSpec);
		int specSize;
		switch (MeasureSpec.getMode(measureSpec)) {
			case MeasureSpec.AT_MOST:
				// Under AT_MOST the smaller of the limit and the preferred size is used.
				specSize = Math.min(defineSize, preferred);
				break;
			// UNSPECIFIED takes the preferred size; the default case (EXACTLY) keeps the given
			// size even when it is smaller than preferred.
			case MeasureSpec.UNSPECIFIED:
				specSize = preferred;
				break;
			default:
				specSize = defineSize;
				break;
		}
		return specSize;
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		// With 40-pixel bitmaps this asks for 120 pixels.
		return 3 * maxBitmapWidth;
	}

	@Override
	protected int getSuggestedMinimumHeight() {
		return 3 * maxBitmapHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int minimumWidth = getSuggestedMinimumWidth();
		final int minimumHeight = getSuggestedMinimumHeight();
		int viewWidth = resolveMeasured(widthMeasureSpec, minimumWidth);
		int viewHeight = resolveMeasured(heightMeasureSpec, minimumHeight);

		// Both sides take the smaller value so the grid stays square: AT_MOST 300 wide with
		// 40-pixel bitmaps gives 120, and with a height of EXACTLY 200 the side is 120.
		int side = Math.min(viewWidth, viewHeight);
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = pattern.size();
		// Filtering is turned on for the scaled bitmaps, and the earlier flag is restored after
		// the grid is drawn.
		boolean oldFlag = (bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
		bitmapPaint.setFilterBitmap(true);
		boolean[][] drawLookingCells = cellSelected;
		float squareWidth = cellWidth;
		float squareHeight = cellHeight;

		float displayStrokeWidth = strokeRatio * squareWidth;
		strokePaint.setStrokeWidth(displayStrokeWidth);
		currentPath.rewind();

		int paddingTop = getPaddingTop();
		int paddingLeft = getPaddingLeft();

		for (int i = 0; i < 3; i++) {
			float topY = paddingTop + i * squareHeight;
			for (int j = 0; j < 3; j++) {
				float leftX = paddingLeft + j * squareWidth;
				// Cell origins are truncated to whole pixels before drawCell.
				drawCell(canvas, (int) leftX, (int) topY, drawLookingCells[i][j]);
			}
		}
		bitmapPaint.setFilterBitmap(oldFlag); // restore previous flag
	}

	private float getCellCenterX(int column) {
		// For example, column 1 with 100-pixel cells and 10 pixels of padding gives 10 + 100 + 50
		// = 160.
		return getPaddingLeft() + column * cellWidth + cellWidth / 2;
	}

	private float getCellCenterY(int row) {
		return getPaddingTop() + row * cellHeight + cellHeight / 2;
	}

	private void drawCell(Canvas canvas, int leftX, int topY, boolean partOfPattern) {
		Bitmap outerCircle;
		Bitmap innerBitmap = null;
		if (!partOfPattern) {
			outerCircle = normalBitmap;
		} else {
			// A selected cell draws only the selected bitmap; the normal one is not layered under
			// it.
			outerCircle = normalBitmap;
			innerBitmap = selectedBitmap;
		}
		int bitmapWidth = maxBitmapWidth;
		int bitmapHeight = maxBitmapHeight;
		float squareWidth = cellWidth;
		float squareHeight = cellHeight;

		// Each factor is capped at 1, so the bitmaps only shrink to fit a cell and never grow;
		// width and height are scaled separately.
		float scale = Math.min(cellWidth / maxBitmapWidth, 1.0f);
		float scale1 = Math.min(cellHeight / maxBitmapHeight, 1.0f);

		// The box is centred in the cell and then scaled about its own centre, since
		// pre-operations apply to the bitmap first. A 30-pixel cell with a 40-pixel box gives an
		// offset of -5 and a scale of 0.75, so x = 0 lands at leftX and x = 40 at leftX + 30.
		matrix.setTranslate(leftX + (int) ((squareWidth - bitmapWidth) / 2.0f),
				topY + (int) ((squareHeight - bitmapHeight) / 2.0f));
		matrix.preTranslate(maxBitmapWidth / 2, maxBitmapHeight / 2);
		matrix.preScale(scale, scale1);
		matrix.preTranslate(-maxBitmapWidth / 2, -maxBitmapHeight / 2);

		if (innerBitmap == null) {
			canvas.drawBitmap(outerCircle, matrix, bitmapPaint);
		} else {
			canvas.drawBitmap(innerBitmap, matrix, bitmapPaint);
		}
	}

	public List<LockPatternView.Cell> getPattern() {
		return pattern;
	}

	/**
	 * The caller's list is kept by reference, so reset later clears that same list. Cells are only
	 * set here, never cleared, so marks from an earlier pattern stay unless reset runs first.
	 */
	public void setmPattern(List<LockPatternView.Cell> patternList) {
		pattern = patternList;
		for (LockPatternView.Cell cell : pattern) {
			cellSelected[cell.getRow()][cell.getColumn()] = true;
		}
		invalidate();
	}

	public void reset() {
		clearPattern();
	}

	private void clearPattern() {
		// Clears whichever list object is held, which may be the one passed to setmPattern.
		pattern.clear();
		clearCells();
		invalidate();
	}

	private void clearCells() {
		for (int cellRow = 0; cellRow < 3; cellRow++) {
			for (int cellColumn = 0; cellColumn < 3; cellColumn++) {
				cellSelected[cellRow][cellColumn] = false;
			}
		}
	}
}
