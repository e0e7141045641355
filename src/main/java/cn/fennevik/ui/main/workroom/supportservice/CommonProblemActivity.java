/*
 * Shows the support-service list of common problems, grouped by type. initData sets the title and
 * requests the list from the API service, and the subscription is tied to the activity lifecycle
 * and delivered on the main thread. addProblemTypes is the entry point that hands a result list to
 * renderProblemTypes. That method appends one header row per type, each followed by that type's
 * question rows, into mLlContent, or shows the empty image when there is nothing to show. Tapping
 * a question opens a web page built from that question's id.
 */
package cn.fennevik.ui.main.workroom.supportservice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.CommonProblemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.CommonProblemSubscriber;
import unnamed.DensityUtils;
import unnamed.NoParamRequest;

public class CommonProblemActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commonproblem;
    }

    /**
     * Forwards to the private renderProblemTypes so code outside the class can deliver a loaded
     * list. It adds views, so call it on the main thread.
     */
    public static void addProblemTypes(CommonProblemActivity activity, List<CommonProblemModel.CommonProblemBean> data) {
        activity.renderProblemTypes(data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_supportservice_commonproblem));
        loadCommonProblems();
    }

    private void loadCommonProblems() {
        NoParamRequest request = new NoParamRequest();
        String requestBody = request.buildBody();
        // bindToLifecycle ends the subscription with the activity. observeOn moves results to the
        // main thread, so the subscriber can touch views.
        ApiClient.getInstance().getApiService().getCommonProblems(requestBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonProblemSubscriber(this, this));

    }

    /**
     * Rows are only ever appended and mLlContent is never cleared here, so each call adds to what
     * is already shown. A null or empty list only makes the empty image visible.
     */
    private void renderProblemTypes(List<CommonProblemModel.CommonProblemBean> commonProblemList) {
        if (commonProblemList != null && commonProblemList.size() > 0) {
            mIvEmpty.setVisibility(View.GONE);
            for (int i = 0; i < commonProblemList.size(); i++) {
                CommonProblemModel.CommonProblemBean type = commonProblemList.get(i);
                View typeView = View.inflate(getApplicationContext(), R.layout.item_common_problem_typename, null);
                // Each header row is full width and 44dp tall, converted to pixels.
                typeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 44.0)));
                // The cast needs the root of the header item layout to be a TextView; otherwise it
                // throws ClassCastException.
                TextView tvTypeName = (TextView) typeView;
                tvTypeName.setText(type.getTypeName());
                mLlContent.addView(tvTypeName);
                // The questions are added right after their header, giving the order header, its
                // questions, next header, and so on.
                addQuestions(type.getCommonQuestionList());
            }
        } else {
            mIvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void addQuestions(List<CommonProblemModel.CommonProblemBean.CommonQuestionListBean> commonQuestionList) {
        if (commonQuestionList != null && commonQuestionList.size() > 0) {
            for (int i = 0; i < commonQuestionList.size(); i++) {
                View questionView = View.inflate(getApplicationContext(), R.layout.item_common_problem, null);
                // Each question row is full width and 60dp tall.
                questionView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 60.0)));
                TextView tvTypeName = (TextView) questionView.findViewById(R.id.tv_type_name);
                // Kept final so the click lambda captures this row's question and its id.
                final CommonProblemModel.CommonProblemBean.CommonQuestionListBean question = commonQuestionList.get(i);
                tvTypeName.setText(commonQuestionList.get(i).getQuestion());
                questionView.setOnClickListener(view -> {
                    String problemDetailUrl = URLChooser.getProblemDetailUrl(question.getId());
                    CommonWebViewActivity.start(CommonProblemActivity.this, new CommonWebViewActivity.DataHolderBuilder()
                            .setLink(problemDetailUrl)
                            .setShowFooter(false)
                            .build());

                });
                // A 1dp divider with 18dp side margins is inflated on every pass but added only
                // between questions. With 3 questions, dividers follow rows 0 and 1, not row 2.
                View split = View.inflate(getApplicationContext(), R.layout.view_split, null);
                LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getApplicationContext(), 1.0));
                splitParams.setMargins(DensityUtils.dip2px(getApplicationContext(), 18.0), 0, DensityUtils.dip2px(getApplicationContext(), 18.0), 0);
                split.setLayoutParams(splitParams);
                mLlContent.addView(questionView);
                if(i != commonQuestionList.size() - 1)
                    mLlContent.addView(split);
            }
        }
    }

}
