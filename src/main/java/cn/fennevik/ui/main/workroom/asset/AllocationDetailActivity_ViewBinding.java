/*
 * Connects AllocationDetailActivity to its layout: the constructor looks up each required view,
 * stores it in the activity's fields and puts click listeners on the edit, share and send views,
 * while unbind reverses all of it. The one-argument constructor searches from the window's decor
 * view. A missing required view makes ButterKnife's Utils throw during binding, and a second
 * unbind throws IllegalStateException.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.chart.HollowPieChart;
import cn.fennevik.widget.tagview.TagView;

import unnamed.AllocationDetailFirstClickListener;
import unnamed.AllocationDetailSecondClickListener;
import unnamed.AllocationDetailThirdClickListener;
import android.support.annotation.UiThread;

public class AllocationDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private AllocationDetailActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View editPlanView;
    private View shareView;
    private View sendConsumerView;

    @UiThread
    public AllocationDetailActivity_ViewBinding(AllocationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllocationDetailActivity_ViewBinding(final AllocationDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view;
        // tv_edit_plan is both a bound field and a click target, so it is found once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.tv_edit_plan, "field 'tvEditPlan' and method 'onViewClicked'");
        target.tvEditPlan = Utils.castView(view, R.id.tv_edit_plan, "field 'tvEditPlan'", TextView.class);
        editPlanView = view;
        // Each listener receives this binding and the activity; what each does on a click is
        // defined in its own class.
        view.setOnClickListener(new AllocationDetailFirstClickListener(this, target));
        target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", TagView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.hollowChart = Utils.findRequiredViewAsType(source, R.id.hollow_chart, "field 'hollowChart'", HollowPieChart.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new AllocationDetailSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_send_consumer, "method 'onViewClicked'");
        sendConsumerView = view;
        view.setOnClickListener(new AllocationDetailThirdClickListener(this, target));
    }

    @Override
    public void unbind() {
        AllocationDetailActivity target = this.target;
        // Clearing target first makes a second call fail here instead of working on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recyclerViewList = null;
        target.tvTime = null;
        target.tvEditPlan = null;
        target.tagview = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvIntroduce = null;
        target.llFooter = null;
        target.hollowChart = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // at the activity.
        editPlanView.setOnClickListener(null);
        editPlanView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        sendConsumerView.setOnClickListener(null);
        sendConsumerView = null;

        super.unbind();
    }
}
