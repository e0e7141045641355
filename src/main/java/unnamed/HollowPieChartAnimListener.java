/*
 * Animator listener that, when the animation ends, calls HollowPieChart.applySoftwareLayer with
 * the chart it was built with as both arguments; the other callbacks keep the adapter's empty
 * defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.fennevik.widget.chart.HollowPieChart;

public class HollowPieChartAnimListener extends AnimatorListenerAdapter {

    final HollowPieChart chart;


    public HollowPieChartAnimListener(HollowPieChart chart) {
        this.chart = chart;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        HollowPieChart.applySoftwareLayer(chart, chart);
    }

}
