/*
 * Binds the views of MyTeamActivity's layout to the activity's fields and attaches a click
 * listener to the department row. The constructors do the binding. unbind() undoes it: it clears
 * the fields, detaches the listener and then lets the base binding clean up its own views. Each
 * required lookup fails at bind time if the id is missing from the layout or the view has the
 * wrong type. unbind() may run only once per binding, because the second call throws.
 */
package cn.fennevik.ui.main.workroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.MyTeamClickListener;
import android.support.annotation.UiThread;

public class MyTeamActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    /**
     * Kept so unbind() can clear the activity's fields. Once it is null, the binding counts as
     * already cleared.
     */
    private MyTeamActivity target;
    /**
     * Only the department row gets a listener, so it is the only view whose reference must be kept
     * until unbind() detaches that listener.
     */
    private View viewDepartment;

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // With no explicit root, every lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        // The base binding runs first, so the views owned by the base activity are bound before
        // this class binds its own.
        super(target, source);
        this.target = target;
        target.mTvAchievementInfo = Utils.findRequiredViewAsType(source, R.id.tv_achievement_info, "field 'mTvAchievementInfo'", TextView.class);
        target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
        target.mTvCurrentMember = Utils.findRequiredViewAsType(source, R.id.tv_current_member, "field 'mTvCurrentMember'", TextView.class);
        target.mLlYjContent = Utils.findRequiredViewAsType(source, R.id.ll_yj_content, "field 'mLlYjContent'", LinearLayout.class);
        target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
        target.mTvTotalsignamount = Utils.findRequiredViewAsType(source, R.id.tv_totalsignamount, "field 'mTvTotalsignamount'", TextView.class);
        target.mTvTotalreservateAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalreservate_amount, "field 'mTvTotalreservateAmount'", TextView.class);
        target.mTvInvestorNum = Utils.findRequiredViewAsType(source, R.id.tv_investor_num, "field 'mTvInvestorNum'", TextView.class);
        target.mTvReservedInvestorNum = Utils.findRequiredViewAsType(source, R.id.tv_reserved_investor_num, "field 'mTvReservedInvestorNum'", TextView.class);
        target.mTvNewInvestorNum = Utils.findRequiredViewAsType(source, R.id.tv_newInvestor_num, "field 'mTvNewInvestorNum'", TextView.class);
        target.mTvThismonthInvestorNum = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_investor_num, "field 'mTvThismonthInvestorNum'", TextView.class);
        target.mTvNewReservedInvestorNum = Utils.findRequiredViewAsType(source, R.id.tv_new_reserved_investor_num, "field 'mTvNewReservedInvestorNum'", TextView.class);
        target.mTvMyteam = Utils.findRequiredViewAsType(source, R.id.tv_myteam, "field 'mTvMyteam'", TextView.class);
        // The row is looked up once as a plain View because the same instance serves as both the
        // field and the listener's host. The description string names both, so a failure message
        // covers both uses.
        View view = Utils.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment' and method 'onClick'");
        target.mLlDepartment = Utils.castView(view, R.id.ll_department, "field 'mLlDepartment'", LinearLayout.class);
        viewDepartment = view;
        // The listener gets both this binding and the activity. No other view in this class gets a
        // click listener.
        view.setOnClickListener(new MyTeamClickListener(this, target));
        target.mLlProductSale = Utils.findRequiredViewAsType(source, R.id.ll_product_sale, "field 'mLlProductSale'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind() throws here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvAchievementInfo = null;
        target.mTvChange = null;
        target.mTvCurrentMember = null;
        target.mLlYjContent = null;
        target.mTvTarget = null;
        target.mTvTotalsignamount = null;
        target.mTvTotalreservateAmount = null;
        target.mTvInvestorNum = null;
        target.mTvReservedInvestorNum = null;
        target.mTvNewInvestorNum = null;
        target.mTvThismonthInvestorNum = null;
        target.mTvNewReservedInvestorNum = null;
        target.mTvMyteam = null;
        target.mLlDepartment = null;
        target.mLlProductSale = null;
        // The listener is detached before the reference is dropped, so the row no longer holds the
        // activity through the listener.
        viewDepartment.setOnClickListener(null);
        viewDepartment = null;
        // The base binding is unbound last, after this subclass has released everything it bound.
        super.unbind();
    }
}
