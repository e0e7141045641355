/*
 * Edits and saves the user's introduction text. initData sets up a save action in the title bar
 * whose IntroduceRightActionListener calls back through onSaveClick, then prefills the editor from
 * the cached UserProfile. Each edit writes the current character count into the note view. Saving
 * posts the trimmed text and hands the response to IntroduceSaveSubscriber on the main thread.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.IntroduceRightActionListener;
import unnamed.IntroduceSaveSubscriber;
import unnamed.ApiClient;
import unnamed.AdvisorIntroductionRequest;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * 简介Activity
 */

public class IntroduceActivity extends BaseFragmentActivity implements TextWatcher {

    @BindView(R.id.edittext)
    EditText mEditText;
    @BindView(R.id.tv_note)
    TextView mTvNote;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_myuserinfo_introduce));
        setRightTitle(R.string.save);
        setNavBarRightVisibility(View.VISIBLE);
        setRightTitleColor(R.color.colorPrimary);
        setActionCallBack(new IntroduceRightActionListener(this));
        // The watcher is attached before the prefill, so setText also runs afterTextChanged and
        // the count is shown for the loaded text.
        mEditText.addTextChangedListener(this);

        String introduction = UserSession.getInstance().getUserProfile().getIntroduction();
        // Only a non-empty introduction is copied into the editor; otherwise the editor keeps its
        // layout content.
        if (!StringUtils.isEmpty(introduction)) {
            mEditText.setText(introduction);
        }
    }

    /**
     * 保存该页数据
     */
    private void saveIntroduction() {
        // Trimmed, so leading and trailing whitespace is not saved, while the count in mTvNote
        // uses the untrimmed length.
        String introductionText = mEditText.getText().toString().trim(); //获取简介内容
        String body = new AdvisorIntroductionRequest(introductionText).buildBody();
        ApiClient.getInstance().getApiService().updateIntroduction(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IntroduceSaveSubscriber(this, this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole editable including spaces; for example, "ab " gives 3.
        int length = s.length();
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.asset_add_count, length)));
    }

    /**
     * Static accessor for IntroduceRightActionListener, which cannot reach the private save.
     */
    public static void onSaveClick(IntroduceActivity activity) {
        activity.saveIntroduction();
    }
}
