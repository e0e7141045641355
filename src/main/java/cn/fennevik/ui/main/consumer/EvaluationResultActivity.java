/*
 * Shows an investor's evaluation result. initData reads the investor id from the launching intent
 * and builds a request body from it. It then subscribes EvaluationResultCallback to the service
 * call, tied to this activity's lifecycle, with delivery on the main thread. The callback sits in
 * another package and cannot reach the private adapter field or the private header builder, so it
 * goes through the public static accessors at the end of the class.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.EvaluationResultCallback;
import unnamed.ValueRequest;
import unnamed.InvestorQuestionAdapter;

public class EvaluationResultActivity extends BaseFragmentActivity {

    @BindView(R.id.rv_evaluation_result)
    public RecyclerView rv_evaluation_result;
    //投资者id
    private long investorId;
    private InvestorQuestionAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluation_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.evaluation_result);
        // If the extra is missing, the id falls back to -1, and that value is still sent in the
        // request body.
        investorId = getIntent().getLongExtra(NoNeedIdentifiedInvestorActivity.EXTRA_INVESTOR_ID, -1L);
        loadEvaluationResult();
    }

    private void loadEvaluationResult() {
        String jsonParams = new ValueRequest(investorId).buildBody();
        EvaluationResultCallback callback = new EvaluationResultCallback(this, this);
        // compose(bindToLifecycle()) ties the subscription to this activity's lifecycle. observeOn
        // makes the callback run on the main thread, where it may touch views.
        ApiClient.getInstance().getApiService().getEvaluationResult(jsonParams)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private View createHeaderView(String str) {
        // The layout is inflated against the RecyclerView's parent with attachToRoot false. This
        // gives the view layout params for that parent but leaves it unattached, so the caller can
        // place it.
        View view= getLayoutInflater().inflate(R.layout.head_evaluation_result, (ViewGroup) rv_evaluation_result.getParent(), false);
        TextView textView=view.findViewById(R.id.tv_evaluation_result);
        textView.setText(str);
        return view;
    }

    /**
     * Static accessors for EvaluationResultCallback, which cannot reach the private state of this
     * activity.
     */
    public static void setAdapter(EvaluationResultActivity activity, InvestorQuestionAdapter adapter) {
        activity.adapter = adapter;
    }

    public static InvestorQuestionAdapter getAdapter(EvaluationResultActivity activity) {
        return activity.adapter;
    }

    public static View createHeaderView(EvaluationResultActivity activity, String riskName) {
        return activity.createHeaderView(riskName);
    }
}
