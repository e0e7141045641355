/*
 * Binds AddAllocationPlanActivity's views from the layout into its fields and attaches click
 * listeners to the add-category text and the template-selection row. The base binding runs first
 * to bind the views of BaseFragmentActivity. unbind clears this class's fields and listeners
 * before handing over to the base, and a second call throws.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.AddAllocationPlanFirstClickListener;
import unnamed.AddAllocationPlanSecondClickListener;
import android.support.annotation.UiThread;

public class AddAllocationPlanActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private AddAllocationPlanActivity target;

    private View addClassifyView;

    private View selectTemplateView;

    @UiThread
    public AddAllocationPlanActivity_ViewBinding(AddAllocationPlanActivity target) {
        // Without an explicit source, lookups search the window's decor view, so the content
        // layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAllocationPlanActivity_ViewBinding(final AddAllocationPlanActivity target, View source) {
        // The parent binding goes first, and its own unbind runs last in unbind below, mirroring
        // this order.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type.
        target.tvAllocationName = Utils.findRequiredViewAsType(source, R.id.tv_allocation_name, "field 'tvAllocationName'", TextView.class);
        target.etPlanName = Utils.findRequiredViewAsType(source, R.id.et_plan_name, "field 'etPlanName'", EditText.class);
        target.etPlanMoney = Utils.findRequiredViewAsType(source, R.id.et_plan_money, "field 'etPlanMoney'", EditText.class);
        target.tvAllocationIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_allocation_introduce, "field 'tvAllocationIntroduce'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSelectTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_select_template_name, "field 'tvSelectTemplateName'", TextView.class);
        // tv_add_classify is both a field and a click target, so it is found once as a plain view
        // and then cast, and that same instance is stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_classify, "field 'tvAddClassify' and method 'onViewClicked'");
        target.tvAddClassify = Utils.castView(view, R.id.tv_add_classify, "field 'tvAddClassify'", TextView.class);
        addClassifyView = view;
        view.setOnClickListener(new AddAllocationPlanFirstClickListener(this, target));
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerViewCategory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_template, "method 'onViewClicked'");
        selectTemplateView = view;
        // Each listener is built with this binding and the activity.
        view.setOnClickListener(new AddAllocationPlanSecondClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddAllocationPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.tvAllocationName = null;
        target.etPlanName = null;
        target.etPlanMoney = null;
        target.tvAllocationIntroduce = null;
        target.etRemarks = null;
        target.tvNumber = null;
        target.tvSelectTemplateName = null;
        target.tvAddClassify = null;
        target.recyclerViewCategory = null;

        // Listeners are detached before the stored views are dropped.
        addClassifyView.setOnClickListener(null);
        addClassifyView = null;
        selectTemplateView.setOnClickListener(null);
        selectTemplateView = null;

        // Runs last, so the base class views are released after this class's own.
        super.unbind();
    }
}
