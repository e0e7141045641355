/*
 * Edits one reservation: the row passed in the intent fills the form, a date picker sets the
 * purchase date, and the commit button sends amount, date and memo to updateReservation once the
 * amount is non-empty. ChangeBespeakSaveSubscriber handles the save reply. The static accessors at
 * the end let helper classes read the id and the picker and call requestBespeakDetail.
 * BeSpeakFragment starts this screen with REQUEST_CHANGE and reloads on RESULT_OK.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.BespeakModel;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.ChangeBespeakFinishSubscriber;
import unnamed.ChangeBespeakSaveSubscriber;
import unnamed.ChangeBespeakViewInitializer;
import unnamed.FormatUtils;
import unnamed.LongValueRequest;
import unnamed.PurchaseTimePickListener;
import unnamed.ReservationRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ChangeBespeakActivity extends BaseFragmentActivity {


    /**
     * The request code BeSpeakFragment passes to startActivityForResult and checks in
     * onActivityResult.
     */
    public static final int REQUEST_CHANGE = 1;
    public static final String EXTRA_PRODUCT_INFO = "product_info";
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.edit_tv_beizhu)
    EditText mEditTvBeizhu;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Public, so classes handed this activity, such as the pick listener, can reach it.
     */
    @BindView(R.id.tv_select_purchase_time)
    public TextView mTvSelectPurchaseTime;
    @BindView(R.id.edit_tv_invest_amount)
    EditText mEditTvInvestAmount;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    private TimePickerView timePicker;
    /**
     * Stays empty until a reservation date or a pick sets it, and is sent exactly as it stands.
     */
    public String purchaseDate = "";

    private BespeakModel.BespeakBeanList bespeakInfo;


    /**
     * Stays 0 if the intent carried no reservation.
     */
    private int bespeakId;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_changebespeak;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleText(getString(R.string.workroom_item_bespeak_changebespeak));
        // Null when the extra is absent, and showBespeakInfo then leaves the form empty.
        bespeakInfo = (BespeakModel.BespeakBeanList) getIntent().getSerializableExtra(EXTRA_PRODUCT_INFO);
        showBespeakInfo();
        initTimePicker();
    }

    private void showBespeakInfo() {


        if (bespeakInfo != null) {

            mTvProductName.setText(bespeakInfo.getProductName());
            mTvNumber.setText(bespeakInfo.getNo());
            mTvRealName.setText(bespeakInfo.getCustomerName());
            // The phone number is shown masked.
            mTvMobile.setText(StringUtils.maskPhone(bespeakInfo.getMobile()));
            if (bespeakInfo.getReservationDate() != null) {
                // Only a present date is formatted; otherwise purchaseDate keeps its empty
                // default.
                purchaseDate = FormatUtils.formatDate(bespeakInfo.getReservationDate());
                mTvSelectPurchaseTime.setText(purchaseDate);
            }

            mEditTvBeizhu.setText(bespeakInfo.getMemo());

            bespeakId = bespeakInfo.getId();
            mTvUnit.setText(bespeakInfo.getCurrentUnit());
            // String concatenation turns the amount into text for the edit field.
            mEditTvInvestAmount.setText("" + bespeakInfo.getReservationAmount());
        }
    }

    private void initTimePicker() {
        // Built once here and reused by every click on the date field; it shows year, month and
        // day only, with a custom layout.
        timePicker = new TimePickerView.Builder(this, new PurchaseTimePickListener(this))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLayoutRes(R.layout.pickerview_custom_time, new ChangeBespeakViewInitializer(this))
                .build();
    }

    @OnClick({R.id.btn_commit,R.id.tv_select_purchase_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_purchase_time:
                timePicker.show();
                break;
            case R.id.btn_commit:
                // A blank or spaces-only amount shows a toast saying the reservation amount cannot
                // be empty, and nothing is sent.
                if (StringUtils.isEmpty(mEditTvInvestAmount.getText().toString().trim())) {
                    ToastUtils.showShort(getApplicationContext(), "预约金额不能为空");
                    return;
                }
                submitChange();
                break;
        }
    }

    private void submitChange() {
        // The amount and memo are trimmed, and the date is sent as stored in purchaseDate.
        String contact = new ReservationRequest(bespeakId, mEditTvInvestAmount.getText().toString().trim(), purchaseDate, mEditTvBeizhu.getText().toString().trim()).buildBody();
        ApiClient.getInstance().getApiService().updateReservation(contact)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeBespeakSaveSubscriber(this, this));
    }

    private void requestBespeakDetail(int bespeakId) {
        String contact = new LongValueRequest(bespeakId).buildBody();
        // Sends the id to acceptReservation and hands the reply to ChangeBespeakFinishSubscriber
        // on the main thread.
        ApiClient.getInstance().getApiService().acceptReservation(contact)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeBespeakFinishSubscriber(this, this));
    }

    /**
     * Static accessors for the subscribers and click listeners in unnamed, which cannot reach the
     * private state of this activity.
     */
    public static int getBespeakId(ChangeBespeakActivity activity) {
        return activity.bespeakId;
    }

    public static void loadBespeakDetail(ChangeBespeakActivity activity, int bespeakId) {
        activity.requestBespeakDetail(bespeakId);
    }

    public static TimePickerView getTimePicker(ChangeBespeakActivity activity) {
        return activity.timePicker;
    }
}
