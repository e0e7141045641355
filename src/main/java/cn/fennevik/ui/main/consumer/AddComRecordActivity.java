/*
 * Screen for adding a follow-up communication record for an investor. The investor comes from the
 * intent, which locks the row, or from a picker activity. One shared TimePickerView fills either
 * the follow-up time or the reminder time, and the memo text drives a character counter. Saving
 * goes through RightActionSaveListener, while the confirm dialog builds a CommunicationRequest
 * from investorId, the two times and the content field and posts it. content is written only
 * through the static setContent helper, so it must be set before the dialog's positive button is
 * pressed.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.SettingsItem;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;

import unnamed.ActionDialog;
import unnamed.AddComRecordCallback;
import unnamed.CommunicationRequest;
import unnamed.ApiClient;
import unnamed.FormatUtils;
import unnamed.RightActionSaveListener;
import unnamed.StringUtils;

/**
 * 添加跟进
 */
public class AddComRecordActivity extends BaseFragmentActivity implements TextWatcher {


    @BindView(R.id.si_custom)
    SettingsItem siCustom;
    @BindView(R.id.si_time)
    SettingsItem siTime;
    @BindView(R.id.edit_tv_memo)
    public EditText edit_tv_memo;
    @BindView(R.id.si_prompt_time)
    SettingsItem siPromptTime;
    @BindView(R.id.tv_com_content)
    TextView mTvComContent;
    @BindView(R.id.tv_note)
    TextView mTvNote;


    /**
     * Request code for the investor picker, matched in onActivityResult.
     */
    public static final int REQUEST_SELECT_INVESTOR = 0x3E9;
    private TimePickerView timePicker;
    private long investorId;
    private String investorName;
    private String content;
    /**
     * Records which row opened the shared picker, so the selection callback writes into that row;
     * at -1 the callback updates neither row.
     */
    private int pickerType = -1;
    private final int TYPE_TIME = 1;
    private final int TYPE_PROMPT_TIME = 2;
    private ActionDialog confirmDialog;

    // Accessors used by the listener and observer classes
    public static long getInvestorId(AddComRecordActivity activity) {
        return activity.investorId;
    }

    /**
     * Stores the content and also returns it to the caller.
     */
    public static String setContent(AddComRecordActivity activity, String content) {
        activity.content = content;
        return content;
    }

    public static String getContent(AddComRecordActivity activity) {
        return activity.content;
    }

    public static void showConfirmDialogFor(AddComRecordActivity activity) {
        activity.showConfirmDialog();
    }

    /**
     * Exposes fromPage, a field inherited from the base activity.
     */
    public static String getBaseTag(AddComRecordActivity activity) {
        return activity.fromPage;
    }

    public static String getInvestorName(AddComRecordActivity activity) {
        return activity.investorName;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_com_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.consumer_add_com_record);
        setRightTitle(R.string.consumer_save);
        setRightTitleColor(R.color.colorPrimary);
        setActionCallBack(new RightActionSaveListener(this));
        // Runs the required-field labels through StringUtils.highlightLastChar before they are
        // shown.
        markRequiredLabels();
        initTimePicker();
        edit_tv_memo.addTextChangedListener(this);
        // A missing id extra becomes -1; a non-empty name locks the customer row and hides its
        // arrow, otherwise the row stays clickable and opens the picker.
        investorName = getIntent().getStringExtra("extra_consumer_name");
        investorId = getIntent().getLongExtra("extra_consumer_id", -1L);
        if (!StringUtils.isEmpty(investorName)) {
            siCustom.setDescription(investorName);
            siCustom.setClickable(false);
            siCustom.setSubLabel(R.string.no_change);
            siCustom.setArrowVisible(false);
        } else {
            siCustom.setClickable(true);
            siCustom.setArrowVisible(true);
        }
    }

    private void markRequiredLabels() {
        siCustom.setLabel(StringUtils.highlightLastChar(getString(R.string.addcomrecord_custom)));
        mTvComContent.setText(StringUtils.highlightLastChar(getString(R.string.addcomrecord_content)));
    }

    @OnClick({R.id.si_custom, R.id.si_time, R.id.si_prompt_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.si_custom:
                Intent intent = new Intent(AddComRecordActivity.this, NoNeedIdentifiedInvestorActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_INVESTOR);
                break;
            case R.id.si_time:
                // The tag is set as soon as the picker is shown; the confirm handler sends a row's
                // description only when its tag is non-null.
                pickerType = TYPE_TIME;
                // Every time the picker opens it starts at the current time.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                siTime.setTag(true);
                break;
            case R.id.si_prompt_time:
                pickerType = TYPE_PROMPT_TIME;
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                siPromptTime.setTag(true);
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2013, 2, 29);
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(2013, 1, 23);
        Calendar calendarEnd = Calendar.getInstance();
        // The selectable range ends ten years after the current time.
        calendarEnd.add(Calendar.YEAR, 10);
        // The selection callback formats the date with FormatUtils.formatDateTime and writes it
        // into the row chosen by pickerType.
        timePicker = new TimePickerView.Builder(this, (date, v) -> {
            String formatDate = FormatUtils.formatDateTime(date);
            if (pickerType == TYPE_TIME) {
                siTime.setDescription(formatDate);
            } else if (pickerType == TYPE_PROMPT_TIME) {
                siPromptTime.setDescription(formatDate);
            }
        }).setContentSize(20)
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setRangDate(calendarStart, calendarEnd)
                .build();
    }

    private void showConfirmDialog() {
        // A new dialog is created on every call, and its positive button captures the current
        // field values when it is pressed.
        confirmDialog = new ActionDialog(this);
        confirmDialog.setCancelable(true);
        confirmDialog.setTitle("确认添加该沟通记录吗？");
        confirmDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), view -> {
            confirmDialog.dismiss();
        });

        confirmDialog.setPositiveButton(getResources().getString(R.string.consumer_confirm), view -> {
            String followupTime = null;
            String promptTime = null;
            // A row that was never opened has a null tag, so a null time is sent for it.
            if (siTime.getTag() != null) {
                followupTime = siTime.getDescription().toString();
            }
            if (siPromptTime.getTag() != null) {
                promptTime = siPromptTime.getDescription().toString();
            }
            // The loading indicator is shown before the request; AddComRecordCallback handles the
            // response on the main thread.
            showLoading();
            String requestBodyJson = new CommunicationRequest(investorId, followupTime, promptTime, content).buildBody();
            ApiClient.getInstance().getApiService().addCommunication(requestBodyJson).compose(bindToLifecycle()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddComRecordCallback(this, this));
            // The dialog is dismissed as soon as the request is subscribed, without waiting for
            // the response.
            confirmDialog.dismiss();
        });
        // Skips showing the dialog when the activity is finishing or this dialog is already
        // visible.
        if (!isFinishing() && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only for an OK result from the investor picker; an empty name shows the
        // not-identified text instead.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_INVESTOR) {
            investorId = data.getLongExtra("extra_investor_id", -1L);
            investorName = data.getStringExtra("extra_investor_name");
            if (TextUtils.isEmpty(investorName)) {
                siCustom.setDescription(getText(R.string.consumer_not_identify));
            } else {
                siCustom.setDescription(investorName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The length is inserted into the asset_add_count string resource and the result is parsed
        // as HTML for the counter.
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.asset_add_count, length)));
    }
}
