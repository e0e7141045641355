/*
 * Builds the evaluation result screen when the reply arrives. It adds a divider and a vertical
 * linear layout to the list, creates an InvestorQuestionAdapter over the model's question list and
 * attaches it. Finally it adds a header built from the model's risk name.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.EvaluationResultModel;
import cn.fennevik.ui.main.consumer.EvaluationResultActivity;

public class EvaluationResultCallback extends ApiObserver {
    final EvaluationResultActivity activity;

    public EvaluationResultCallback(EvaluationResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The reply must be an EvaluationResultModel, or this cast throws ClassCastException.
        showResult((EvaluationResultModel)o);
    }

    public void showResult(EvaluationResultModel model) {
        DividerItemDecoration divider = new DividerItemDecoration(activity,
                0, R.drawable.item_divider);
        activity.rv_evaluation_result.addItemDecoration(divider);
        activity.rv_evaluation_result.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter is stored in the activity first, because the next two lines read it back
        // through getAdapter.
        EvaluationResultActivity.setAdapter(activity, new InvestorQuestionAdapter(R.layout.item_evaluation_result, model.getInvestorQuestionList()));
        activity.rv_evaluation_result.setAdapter(EvaluationResultActivity.getAdapter(activity));
        // The header view is built by the activity from the risk name and sits above the question
        // rows.
        EvaluationResultActivity.getAdapter(activity).addHeaderView(EvaluationResultActivity.createHeaderView(activity, model.getRiskName()));
    }
}
