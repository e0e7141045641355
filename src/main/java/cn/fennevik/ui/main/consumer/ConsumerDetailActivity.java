/*
 * Shows one consumer's details, loaded from the server by the id in the extra_consumer_id extra.
 * From this screen the user can dial the consumer, delete them, open their communication record or
 * edit them. loadDetail sends the request on start. The callback and dialog listeners in unnamed
 * then work back through the static accessors at the end, which store the model in consumerDetail,
 * fill the views through bindDetail and start deleteConsumer. consumerDetail stays null until the
 * model is stored, so the phone button and the edit action do nothing before then.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.ConsumerDetailModel;
import cn.fennevik.widget.DisableEmojiEditText;
import cn.fennevik.widget.SettingsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.CertificateTypes;
import unnamed.ConsumerDeleteCallback;
import unnamed.ConsumerDetailActionListener;
import unnamed.ConsumerDetailCallback;
import unnamed.ConsumerDetailDismissListener;
import unnamed.FormatUtils;
import unnamed.LongValueListRequest;
import unnamed.Logger;
import unnamed.LongValueRequest2;
import unnamed.StringUtils;

public class ConsumerDetailActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    @BindView(R.id.rl_communication_record)
    SettingsItem rl_communication_record;
    @BindView(R.id.edit_tv_beizhu)
    DisableEmojiEditText edit_tv_beizhu;
    @BindView(R.id.img_phone)
    ImageView img_phone;
    @BindView(R.id.img_delete_customer)
    ImageView img_delete_customer;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.settings_item_customer_source)
    SettingsItem settings_item_customer_source;
    @BindView(R.id.settings_item_gender)
    SettingsItem settings_item_gender;
    @BindView(R.id.settings_item_email)
    SettingsItem settings_item_email;
    @BindView(R.id.settings_item_contact_time)
    SettingsItem settings_item_contact_time;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_birthday_remind)
    TextView tv_birthday_remind;
    @BindView(R.id.settings_item_birthday_remind)
    SettingsItem settings_item_birthday_remind;
    @BindView(R.id.settings_item_invest_amount)
    SettingsItem settings_item_invest_amount;
    @BindView(R.id.settings_item_customer_intent)
    SettingsItem settings_item_customer_intent;
    @BindView(R.id.settings_item_customer_prefer)
    SettingsItem settings_item_customer_prefer;
    @BindView(R.id.settings_item_area)
    SettingsItem settings_item_area;
    @BindView(R.id.settings_item_document_number)
    SettingsItem settings_item_document_number;
    @BindView(R.id.settings_item_document_type)
    SettingsItem settings_item_document_type;
    /**
     * A new dialog is built on each tap; the field holds the latest one so its button lambdas can
     * dismiss it.
     */
    private ActionDialog phoneDialog;
    private ConsumerDetailModel consumerDetail;
    private String consumerName;
    /**
     * Set to -1 when the launching intent carries no id.
     */
    private long consumerId;
    /**
     * Kept in a field so the listeners in unnamed can reach it through getConfirmDialog.
     */
    private ActionDialog deleteDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_consumer_detail_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.consumer_detail_infor);
        setRightTitle(R.string.consumer_edit);
        // Makes this activity the handler for the title bar actions; the right action opens the
        // edit screen.
        setActionCallBack(this);
        consumerId = getIntent().getLongExtra("extra_consumer_id", -1);
        loadDetail();
    }

    private void loadDetail() {
        // The detail request body wraps only the consumer id.
        LongValueListRequest request = new LongValueListRequest(consumerId);
        String body = request.buildBody();
        ConsumerDetailCallback callback = new ConsumerDetailCallback(this, this);
        // bindToLifecycle ties the request to this activity's lifecycle, and observeOn delivers
        // the result on the main thread so the callback can update views.
        ApiClient.getInstance().getApiService().getConsumerDetail(body).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * A null model leaves every view as it was. Otherwise each row is overwritten, and empty
     * fields clear their rows instead of keeping old text.
     */
    private void bindDetail(ConsumerDetailModel model) {
        if (model != null) {
            img_phone.setClickable(true);
            // Only a flag of exactly 1 shows the delete icon; any other value hides it.
            if (model.getCanDelete() == 1)
            {
                img_delete_customer.setVisibility(View.VISIBLE);
                img_delete_customer.setClickable(true);
            }
            else
            {
                img_delete_customer.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(model.getName())) {
                tv_name.setText(R.string.consumer_not_identify);
            } else {
                tv_name.setText(model.getName());
            }
            // Read back from the view, so when the name is empty the record screen gets the
            // placeholder text.
            consumerName = tv_name.getText().toString();
            tv_mobile.setText(model.getMobile());
            settings_item_customer_source.setDescription(model.getSourceString());
            settings_item_gender.setDescription(model.getGenderString());
            settings_item_email.setDescription(model.getEmail());
            settings_item_contact_time.setDescription(model.getContactTimeString());
            if (model.getBirthday() != null) {
                tv_birthday.setText(FormatUtils.formatDate(model.getBirthday()));
                // Both branches show the same countdown; the remind date only decides whether the
                // remind row shows a value.
                if (!TextUtils.isEmpty(model.getBirthdayRemindDate())) {
                    Spanned spanned = Html.fromHtml(getString(R.string.birthday_remind, daysUntil(FormatUtils.formatDate(model.getBirthday()))));
                    tv_birthday_remind.setText(spanned);
                    settings_item_birthday_remind.setDescription(model.getBirthdayRemindDate());
                } else {
                    // Without a remind date, the count also runs to the next anniversary.
                    Spanned spanned = Html.fromHtml(getString(R.string.birthday_remind, daysUntil(FormatUtils.formatDate(model.getBirthday()))));
                    tv_birthday_remind.setText(spanned);
                    settings_item_birthday_remind.setDescription(null);
                }
            } else {
                tv_birthday.setText(null);
                tv_birthday_remind.setText(null);
                settings_item_birthday_remind.setDescription(null);
            }
            if (model.getInvestAmount() != null) {
                // The amount is turned into text by concatenation and inserted into the
                // consumer_invest_amount format string.
                settings_item_invest_amount.setDescription(getResources().getString(R.string.consumer_invest_amount, model.getInvestAmount() + ""));
            } else {
                settings_item_invest_amount.setDescription(null);
            }
            settings_item_customer_intent.setDescription(model.getIntentionString());
            settings_item_customer_prefer.setDescription(model.getInvestmentPreferenceString());
            edit_tv_beizhu.setText(model.getMemo());
            settings_item_area.setDescription(model.getAreaStr());
            settings_item_document_type.setDescription(model.getDocumentNoTypeStr());
            // ID cards and other document types are masked with different maskCenter arguments; an
            // empty number clears the row.
            if (CertificateTypes.CertTypeCode.ID_CARD == model.getDocumentNoType()) {
                if (!StringUtils.isEmpty(model.getDocumentNO())) {
                    settings_item_document_number.setDescription(StringUtils.maskCenter(3, 4, model.getDocumentNO()));
                } else {
                    settings_item_document_number.setDescription(null);
                }
            } else {
                if (!StringUtils.isEmpty(model.getDocumentNO())) {
                    settings_item_document_number.setDescription(StringUtils.maskCenter(3, 2, model.getDocumentNO()));
                } else {
                    settings_item_document_number.setDescription(null);
                }
            }

            // With no last contact time the row is disabled, so a tap on it cannot open the record
            // screen.
            if (model.getLastCommunicationTime() == null) {
                rl_communication_record.setDescription(null);
                rl_communication_record.setEnabled(false);
            } else {
                rl_communication_record.setDescription(FormatUtils.formatDateTime(model.getLastCommunicationTime()));
                rl_communication_record.setEnabled(true);
            }
        }
    }

    /**
     * 判断一个时间距离今天还要多长时间,接受的日期的格式必须是yyyy-MM-dd
     */
    private long daysUntil(String targetDay) {
        // Stays 0 on a parse failure and when the date is earlier today, so a birthday that falls
        // today gives 0.
        long endDay = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            int thisYear = calendar.get(Calendar.YEAR);
            calendar.setTime(df.parse(targetDay));
            // Earlier years are moved straight to this year, and later years stay as given. Under
            // the default lenient Calendar, 29 Feb in a non-leap year becomes 1 Mar.
            if (calendar.get(Calendar.YEAR) < thisYear) {
                calendar.set(Calendar.YEAR, thisYear);
            }
            Date today = new Date();
            Date targetDate = calendar.getTime();
            //说明改日期是今天或在今天之前了
            long previous = today.getTime() - targetDate.getTime();
            // Taken when the date is at least one full day in the past. The date is parsed again,
            // set to next year, and its whole days ahead are counted with one added. A date that
            // passed yesterday therefore gives roughly a year of days.
            if (previous / (1000 * 60 * 60 * 24) > 0) {
                calendar.setTime(df.parse(targetDay));
                calendar.set(Calendar.YEAR, thisYear + 1);
                endDay = ((calendar.getTime().getTime() - today.getTime()) / (1000 * 60 * 60 * 24)) + 1;
            } else if (targetDate.getTime() - today.getTime() >= 0) {
                if ((targetDate.getTime() - today.getTime() - 24 * 60 * 60 * 1000) < 0) {
                    endDay = 1;
                } else {
                    endDay = ((targetDate.getTime() - today.getTime()) / (1000 * 60 * 60 * 24)) + 1;
                }
            }
        } catch (ParseException e) {
            // The error is logged and not rethrown, so the caller gets 0 days.
            Logger.error(e);
        }
        return endDay;
    }

    @OnClick({R.id.img_phone, R.id.img_delete_customer, R.id.rl_communication_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_phone:
                // Does nothing until the detail has loaded.
                if (consumerDetail != null) {
                    showCallDialog(consumerDetail.getMobile());
                }
                break;
            case R.id.img_delete_customer:
                showDeleteDialog();
                break;
            case R.id.rl_communication_record:
                // The record screen receives the displayed name and the consumer id.
                Intent intent = new Intent(this, CheckoutComRecordActivity.class);
                intent.putExtra("extra_consumer_name", consumerName);
                intent.putExtra("extra_consumer_id", consumerId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a fresh confirm dialog on each tap. Its listeners are given this activity, so they
     * can reach the dialog through getConfirmDialog and start deletion through deleteConsumer.
     */
    private void showDeleteDialog() {
        deleteDialog = new ActionDialog(this);
        deleteDialog.setCancelable(true);
        deleteDialog.setTitle("确定删除该用户吗？");
        deleteDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new ConsumerDetailDismissListener(this));
        deleteDialog.setPositiveButton(getResources().getString(R.string.consumer_confirm), new ConsumerDetailActionListener(this));
        // Skips showing while the activity is finishing, since the dialog window could no longer
        // attach to it.
        if (!isFinishing()&&!deleteDialog.isShowing()){
            deleteDialog.show();
        }
    }

    private void showCallDialog(final String phoneNumber) {
        phoneDialog = new ActionDialog(this);
        phoneDialog.setCancelable(true);
        phoneDialog.setTitle(phoneNumber);
        phoneDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), view -> phoneDialog.dismiss());
        phoneDialog.setPositiveButton(getResources().getString(R.string.consumer_call), v -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            phoneDialog.dismiss();
        });
        if (!isFinishing()&&!phoneDialog.isShowing()){
            phoneDialog.show();
        }
    }

    private void deleteConsumer() {
        // The delete body wraps the same consumer id that was used to load the detail.
        LongValueRequest2 request = new LongValueRequest2(consumerId);
        String body = request.buildBody();
        ConsumerDeleteCallback callback = new ConsumerDeleteCallback(this, this);
        ApiClient.getInstance().getApiService().deleteConsumer(body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void getLeftActionCallBack(View view) {
        onBackPressed();
    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    @Override
    public void getRightActionCallBack(View view) {
        // Ignored until the detail has loaded, since every extra below is read from it.
        if (consumerDetail == null) {
            return;
        }
        final Intent intent = new Intent(this, AddConsumerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("field_name", consumerDetail.getName());
        bundle.putString("field_mobile", consumerDetail.getMobile());
        // Numeric codes are sent as strings built by concatenation, which turns a null value into
        // the text null instead of a missing extra.
        bundle.putString("field_source_id", consumerDetail.getSource() + "");
        bundle.putString("field_source_string", consumerDetail.getSourceString());
        bundle.putString("field_gender_id", consumerDetail.getGender() + "");
        bundle.putString("field_gender_string", consumerDetail.getGenderString() + "");
        bundle.putString("field_email", consumerDetail.getEmail());
        bundle.putString("field_contact_time_id", consumerDetail.getContactTime() + "");
        bundle.putString("field_contact_time_string", consumerDetail.getContactTimeString());
        if (consumerDetail.getBirthday() != null) {
            // -1 marks a missing birthday for the edit screen.
            bundle.putLong("field_birthday", consumerDetail.getBirthday() + 0);
        } else {
            bundle.putLong("field_birthday", -1);
        }
       bundle.putString("field_birthday_remind",consumerDetail.getBirthdayRemindDate()+"");
       bundle.putString("field_invest_amount", consumerDetail.getInvestAmount() + "");
       bundle.putString("field_intent_id", consumerDetail.getIntention() + "");
       bundle.putString("field_intent_string", consumerDetail.getIntentionString());
       bundle.putString("field_prefer_string_id", consumerDetail.getInvestmentPreference() + "");
       bundle.putString("field_prefer_string", consumerDetail.getInvestmentPreferenceString());
       bundle.putString("field_memo", consumerDetail.getMemo());
       bundle.putString("field_id_nubmer", consumerDetail.getDocumentNO());
       bundle.putInt("field_document_type", consumerDetail.getDocumentNoType());
       bundle.putInt("field_city_code", consumerDetail.getCity());
       bundle.putInt("extra_mode", 2);
       // The auth status is passed only when it is 2, or when it is 1 and the document is an ID
       // card; in every other case -1 is sent.
       if ( consumerDetail.getAuthStatus()==2||(consumerDetail.getAuthStatus()==1&&consumerDetail.getDocumentNoType()==CertificateTypes.CertTypeCode.ID_CARD)){
               bundle.putLong("field_identified_auth",consumerDetail.getAuthStatus());
               }else {
           bundle.putLong("field_identified_auth",-1);
               }
       intent.putExtras(bundle);
       intent.putExtra("extra_consumer_id",consumerId);
       startActivity(intent);
    }

    /**
     * Static accessors for the listeners and callback in unnamed, which cannot reach the private
     * state of this activity.
     */
    public static ActionDialog getConfirmDialog(ConsumerDetailActivity activity) {
        return activity.deleteDialog;
    }

    /**
     * Starts the delete request for the id this screen was opened with.
     */
    public static void deleteConsumer(ConsumerDetailActivity activity) {
        activity.deleteConsumer();
    }

    /**
     * Stores the loaded model; until this runs, the phone and edit actions do nothing.
     */
    public static void setDetailModel(ConsumerDetailActivity activity, ConsumerDetailModel model) {
        activity.consumerDetail = model;
    }

    public static ConsumerDetailModel getDetailModel(ConsumerDetailActivity activity) {
        return activity.consumerDetail;
    }

    /**
     * Fills the views from a model; a null model changes nothing.
     */
    public static void showDetailInfo(ConsumerDetailActivity activity, ConsumerDetailModel model) {
        activity.bindDetail(model);
    }
}
