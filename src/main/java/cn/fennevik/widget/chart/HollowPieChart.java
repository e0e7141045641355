/*
 * Draws a hollow pie chart. setDataList stores the categories and sums their percent values into
 * total, and onSizeChanged sizes two square rectangles centred on the origin. onDraw moves the
 * origin to the content centre, and drawPieSlices then paints each category as a wedge and covers
 * the middle with white circles. The percent field (0 to 100) scales every wedge, so the ring
 * fills clockwise from the top as it grows. setPercent changes percent at once, while
 * animatePercent drives it through an ObjectAnimator bound to the "Percent" property and switches
 * the view to a hardware layer while it runs.
 */
package cn.fennevik.widget.chart;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.AllocationCategory;
import unnamed.DensityUtils;
import unnamed.HollowPieChartAnimListener;

public class HollowPieChart extends View {
	/**
	 * Lets code outside the class set the chart back to a software layer; the edit-mode check is
	 * made on view, but the layer type is always set on pieChart.
	 */
	public static void applySoftwareLayer(HollowPieChart pieChart,View view) {
		pieChart.useSoftwareLayer(view);
	}

	//列表数据
	private List<AllocationCategory> dataList;
	//比例圆形被填充的占比
	private float percent;
	//外圆半径
	private float radius;
	private Paint fillPaint;
	private Paint strokePaint;
	private Paint textPaint;
	//扇形所在的矩形区域
	private RectF pieRect;
	private RectF selectedPieRect;
	private int contentWidth;
	private int contentHeight;
	/**
	 * Sum of every item's getPercent, the denominator that turns each item into its share of 360
	 * degrees.
	 */
	private float total;
	/**
	 * Start angle in degrees of each wedge from the latest draw, indexed like dataList;
	 * setDataList allocates it again for each new list.
	 */
	private float[] startAngles;
	private ObjectAnimator animator;
	private OnItemPieClickListener clickListener;

	public void setOnItemPieClickListener(OnItemPieClickListener clickListener) {
		this.clickListener = clickListener;
	}

	//被选中扇形的序号，从1开始
	private int selectedIndex = -1;

	public HollowPieChart(Context context) {
		this(context, null);
	}

	public HollowPieChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HollowPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		//由于属性动画必须要VERSION_CODES.HONEYCOMB后才有，因此VERSION_CODES.HONEYCOMB之前，直接设置视图绘制，跳过动画过程
		useSoftwareLayer(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// ObjectAnimator resolves "Percent" to setPercent and getPercent, so every frame
			// passes through setPercent's range check and invalidate; with only one value given,
			// the start value is read from getPercent when the animation starts.
			animator = ObjectAnimator.ofFloat(this, "Percent", new float[]{0.0f});
			animator.addListener(new HollowPieChartAnimListener(this));
		}

		setAnimationDuration(1000);

		pieRect = new RectF();
		selectedPieRect = new RectF();
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setStrokeWidth(2);
		strokePaint.setColor(Color.BLACK);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(24);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		contentWidth = w - getPaddingLeft() - getPaddingRight();
		contentHeight = h - getPaddingTop() - getPaddingBottom();
		// The integer division runs before the 0.9 factor: a 301-pixel minimum gives 301 / 2 =
		// 150, times 0.9 = 135.0.
		radius = (float) (Math.min(contentWidth, contentHeight) / 2 * 0.9);
		pieRect.left = -radius;
		pieRect.top = -radius;
		pieRect.right = radius;
		pieRect.bottom = radius;

		// The selected wedge uses a rectangle 16 pixels larger on every side, so it stands out
		// past the rest of the ring.
		selectedPieRect.left = -radius - 16;
		selectedPieRect.top = -radius - 16;
		selectedPieRect.right = radius + 16;
		selectedPieRect.bottom = radius + 16;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dataList == null) {
			return;
		}
		// Both rectangles are centred on (0,0), so the origin has to move to the content centre
		// before any drawing.
		canvas.translate(getPaddingLeft() + contentWidth / 2, getPaddingTop() + contentHeight / 2);
		//绘制扇形
		drawPieSlices(canvas);
	}

	/**
	 * 绘制圆环
	 *
	 * @param canvas 画布
	 */
	private void drawPieSlices(Canvas canvas) {
		// -90 degrees is the twelve o'clock position, and drawArc sweeps clockwise from there.
		float startAngle = -90;
		for (int i = 0; i < dataList.size(); i++) {
			// Each item's share of the circle is scaled by percent: items 30 and 70 at percent 100
			// give 108 and 252 degrees, and at percent 50 they give 54 and 126, so only the first
			// half of the ring is filled.
			double sweepAngle = 360 * (dataList.get(i).getPercent() * (percent / 100) / total);
			fillPaint.setColor(dataList.get(i).getRank());
			// selectedIndex counts from 1, so the default of -1 never matches any position.
			if (selectedIndex - 1 == i) {
				canvas.drawArc(selectedPieRect, startAngle, (float) sweepAngle, true, fillPaint);
			} else {
				canvas.drawArc(pieRect, startAngle, (float) sweepAngle, true, fillPaint);
			}
			startAngles[i] = startAngle;
			startAngle += sweepAngle;
		}
		// A faint white disc (alpha 40) 10 dp wider than the hole is drawn first, then the opaque
		// hole of half the radius. The alpha must go back to 255 before the second circle.
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAlpha(40);
		canvas.drawCircle(0, 0, radius / 2 + DensityUtils.dpToPx(getContext(), 10), fillPaint);
		fillPaint.setAlpha(0xFF);
		canvas.drawCircle(0, 0, radius / 2, fillPaint);

	}

	/**
	 * 设置数据
	 *
	 * @param dataList 数据源
	 */
	public void setDataList(List<AllocationCategory> dataList) {
		this.dataList = dataList;
		// total restarts at zero so that a new list replaces the old sum instead of adding to it;
		// the list is iterated, so it must not be null.
		total = 0f;
		for (AllocationCategory item : this.dataList) {
			total += item.getPercent();
		}
		startAngles = new float[this.dataList.size()];
		invalidate();
	}

	/**
	 * 设置百分比
	 *
	 * @param percent
	 */
	@SuppressLint("NewApi")
	public void setPercent(float percent) {
		// Equal values are skipped, so repeating the current percent neither checks the range nor
		// redraws; 0 and 100 themselves are accepted.
		if (Float.compare(percent, this.percent) != 0) {
			if (Float.compare(percent, 100) > 0 || Float.compare(percent, 0) < 0) {
				throw new IllegalArgumentException("百分比值必须在0到100之间");
			}
			this.percent = percent;
			invalidate();
		}
	}

	@SuppressLint("NewApi")
	public void animatePercent(float percent) {
		if (Float.compare(percent, 100) > 0 || Float.compare(percent, 0) < 0) {
			throw new IllegalArgumentException("百分比值必须在0到100之间");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Use hardware accelerated when rendering animation of percent
			useHardwareLayer(this);
			// Any running animation is cancelled before the target changes, so only one run
			// updates percent.
			cancelAnimation();

			// A new target animates from the current percent; when the target equals the current
			// value the animation restarts from 0, so the ring visibly fills again.
			if (Float.compare(percent, this.percent) != 0) {
				animator.setFloatValues(percent);
			} else {
				animator.setFloatValues(0.0f, percent);
			}
			animator.start();
		} else {
			setPercent(percent);
		}
	}

	public float getPercent() {
		return percent;
	}

	@SuppressLint("NewApi")
	private void cancelAnimation() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && animator.isRunning()) {
			animator.cancel();
		}
	}

	@SuppressLint("NewApi")
	private void useSoftwareLayer(View view) {
		// The layer type is left unchanged in the layout editor.
		if (!view.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@SuppressLint("NewApi")
	private void useHardwareLayer(View view) {
		if (!view.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	@SuppressLint("NewApi")
	public void setAnimationDuration(long duration) {
		// animator exists only on Honeycomb and later, so on earlier versions the duration is
		// ignored.
		if (animator != null) {
			animator.setDuration(duration);
		}
	}

	public interface OnItemPieClickListener {
		void onItemPieClick(int position);
	}
}
