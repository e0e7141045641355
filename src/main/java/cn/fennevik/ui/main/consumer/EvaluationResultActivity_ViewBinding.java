/*
 * Binds the RecyclerView field of EvaluationResultActivity to its view by id, after the superclass
 * has bound the base activity's views. The one-argument constructor searches the window's decor
 * view, and unbind clears the field again.
 */
package cn.fennevik.ui.main.consumer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class EvaluationResultActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

    private EvaluationResultActivity target;

    @UiThread
    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target, View source) {
        super(target, source);
        this.target = target;
        target.rv_evaluation_result = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_result, "field 'rv_evaluation_result'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluationResultActivity target = this.target;
        // unbind may run only once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_evaluation_result = null;
        // The field is cleared before super.unbind, mirroring the constructor, which binds the
        // superclass first.
        super.unbind();
    }
}
