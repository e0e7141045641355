/*
 * Collects one product reservation and sends it to the server. The product's id, name, property,
 * risk value, minimum amount and currency unit arrive as intent extras. The investor is picked in
 * IdentifiedInvestorActivity and comes back through onActivityResult, the purchase date is set
 * from a year-month-day TimePickerView, and the amount and remark are typed in. The chosen
 * investor and date are kept in fields, and updateCommitButton enables the commit button only once
 * every input that this product requires is filled. The public static accessors let helper objects
 * built with this activity read or set purchaseTime, reach the picker and refresh that button.
 */
package cn.fennevik.ui.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;

import unnamed.AmountTextWatcher;
import unnamed.AppointmentViewBinder;
import unnamed.PurchaseTimeSelectListener;
import unnamed.AppointmentSubscriber;
import unnamed.ApiClient;
import unnamed.ProductReservationRequest;
import unnamed.KeyboardUtils;
import unnamed.ToastUtils;

/**
 * 产品详情-----> 发布预约
 */
public class AppointmentActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_product_name)             //产品名称
            TextView tvProductName;
    @BindView(R.id.tv_real_name)                //投资人姓名
            TextView tv_real_name;
    @BindView(R.id.tv_mobile)                   //投资人手机号
            TextView tv_mobile;
    @BindView(R.id.edit_tv_invest_amount)       //投资金额
            EditText edit_tv_invest_amount;
    @BindView(R.id.tv_select_purchase_time)     //请选择购买日期
    public TextView tv_select_purchase_time;
    @BindView(R.id.edit_tv_beizhu)              //备注
            EditText edit_tv_beizhu;
    @BindView(R.id.img_add)                     //添加投资人
            ImageView img_add;
    @BindView(R.id.btn_commit)                  //提交按钮
            Button btn_commit;
    @BindView(R.id.tv_unit)
    TextView tv_unit;


    /**
     * Request code for the investor picker. onActivityResult acts only on a RESULT_OK reply that
     * carries this code.
     */
    public final static int REQUEST_CODE_INVESTOR = 1001;
    private long productId;
    private String productName;
    private int productProperty;
    private int riskValue;
    private int minAmount;
    private String currencyUnit;

    /**
     * Stays 0 until an investor is returned, and becomes -1 if the reply lacks the id extra.
     */
    private long investorId;
    private String investorName;
    private String investorMobile;
    private String remark;
    /**
     * Set only in submit from the parsed amount, so it is null when the amount box was empty.
     */
    private BigDecimal investAmount;
    /**
     * Null until setPurchaseTime is called; updateCommitButton treats null or empty as no date
     * chosen.
     */
    private String purchaseTime;


    private TimePickerView timePicker;//时间选择器

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apponitment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing numeric extra falls back to -1 and a missing string to null; with minAmount at
        // -1, any amount that is not negative passes the minimum check in submit.
        productId = getIntent().getLongExtra("extra_product_id", -1);
        productName = getIntent().getStringExtra("extra_product_name");
        productProperty = getIntent().getIntExtra("extra_product_property", -1);
        riskValue = getIntent().getIntExtra("extra_product_risk_value", -1);
        minAmount = getIntent().getIntExtra("extra_product_min_amount", -1);
        currencyUnit = getIntent().getStringExtra("extra_product_currency_unit");
        setTitle(R.string.productAppointment);
        tvProductName.setText(productName);
        tv_unit.setText(currencyUnit);

        // Must run here, before any click on the date field, because onClick calls
        // timePicker.show() without a null check.
        initTimePicker();

        edit_tv_invest_amount.addTextChangedListener(new AmountTextWatcher(this));
    }

    @OnClick({R.id.img_add, R.id.tv_select_purchase_time, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:              //添加投资人
                // The product's riskValue and productProperty go to the picker under the same
                // extra keys it reads, so it can apply its own investor-to-product match.
                Intent intent=new Intent(this,IdentifiedInvestorActivity.class);
                intent.putExtra("extra_product_risk_value",riskValue);
                intent.putExtra("extra_product_property",productProperty);
                startActivityForResult(intent, REQUEST_CODE_INVESTOR);
                break;

            case R.id.tv_select_purchase_time://选择时间
                // Hides the soft keyboard first, so it does not stay open over the picker.
                KeyboardUtils.hideSoftInput(getApplicationContext(), view);
                timePicker.show();
                break;

            case R.id.btn_commit:
                submit();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as backing out of the picker, leaves the chosen investor
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INVESTOR:
                    investorId = data.getLongExtra(IdentifiedInvestorActivity.EXTRA_INVESTOR_ID, -1);
                    investorName = data.getStringExtra(IdentifiedInvestorActivity.EXTRA_INVESTOR_NAME);
                    investorMobile = data.getStringExtra(IdentifiedInvestorActivity.EXTRA_INVESTOR_MOBILE);
                    tv_real_name.setText(investorName);
                    tv_mobile.setText(investorMobile);
                    // investorName is one of the required inputs, so the button state must be
                    // worked out again after a new pick.
                    updateCommitButton();
                    break;
            }
        }
        // Called for every result, so the base class still receives replies this switch ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        //时间选择器 ，如需显示时分秒或其他的话，修改 type即可,具体设置如下
        timePicker = new TimePickerView.Builder(this, new PurchaseTimeSelectListener(this))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)    //类型 ALL 年月日时分秒   YEAR_MONTH_DAY   YEAR_MONTH    HOURS_MINS
                .setLayoutRes(R.layout.pickerview_custom_time, new AppointmentViewBinder(this))
                .build();
    }

    /**
     * Static accessors give classes outside this one access to the private picker and
     * purchaseTime; setPurchaseTime returns the value it stored.
     */
    public static TimePickerView getTimePicker(AppointmentActivity appointmentActivity) {
        return appointmentActivity.timePicker;
    }

    public static String getPurchaseTime(AppointmentActivity appointmentActivity) {
        return appointmentActivity.purchaseTime;
    }

    public static String setPurchaseTime(AppointmentActivity appointmentActivity, String purchaseTime) {
        appointmentActivity.purchaseTime = purchaseTime;
        return appointmentActivity.purchaseTime;
    }


    //提交预约
    private void submit() {
        String investAmount = edit_tv_invest_amount.getText().toString();
        BigDecimal amount;
        // new BigDecimal rejects text such as "12a" or "1.2.3" with NumberFormatException, which
        // is shown as a toast and ends the submit before any request is sent.
        try {
            amount = TextUtils.isEmpty(investAmount) ? null : new BigDecimal(investAmount);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(this, "预约额度格式不正确");
            return;
        }
        // The amount is parsed as a BigDecimal and compared with the integer minimum. For example,
        // "999.5" against a minimum of 1000 is rejected. When productProperty is 9 the check is
        // skipped, and the amount may be left empty.
        if (productProperty != 9 && amount.compareTo(BigDecimal.valueOf(minAmount)) < 0) {
            ToastUtils.showShort(this, "预约额度不可小于起投金额");
            return;
        }
        // The request is built from the same BigDecimal, so the amount sent is the exact decimal
        // typed, as used for the check. An empty amount is sent as none.
        this.investAmount = amount;
        // The remark is never null, because getText().toString() gives an empty string for an
        // empty box.
        this.remark = edit_tv_beizhu.getText().toString();
        ProductReservationRequest request=new ProductReservationRequest(productId, investorId, this.investAmount,
                purchaseTime, remark);
        // The request body is built as a string first, and the loading indicator is shown before
        // the call starts.
        String body=request.buildBody();
        showLoading();
        // bindToLifecycle ties the request to this activity's lifecycle, and observeOn delivers
        // the reply on the main thread so AppointmentSubscriber can update the views.
        ApiClient.getInstance().getApiService().addReservation(body).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentSubscriber(this,this));

    }

    //控制提交按钮点击
    private void updateCommitButton(){
        // Every product needs an investor and a date. The amount is required too unless
        // productProperty is 9. For example, with an investor and a date but an empty amount, the
        // button is enabled only when the property is 9.
        if(productProperty!=9){
            String investAmount = edit_tv_invest_amount.getText().toString();
            if(!TextUtils.isEmpty(investorName) && !TextUtils.isEmpty(investAmount) && !TextUtils.isEmpty(purchaseTime)){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }else{
            if(!TextUtils.isEmpty(investorName) && !TextUtils.isEmpty(purchaseTime)){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }
    }

    /**
     * Static entry point for other classes to re-evaluate the commit button, for example after the
     * amount or the date changes.
     */
    public static void refreshCommitState(AppointmentActivity appointmentActivity) {
        appointmentActivity.updateCommitButton();
    }
}
