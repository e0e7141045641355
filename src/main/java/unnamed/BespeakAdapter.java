/*
 * Renders booking records. convertBespeak fills the text fields with formatted dates and amounts,
 * then switches on the status code to set the status colour and which sections show: final money,
 * sale date, action buttons and delete row. Last, it applies the policy versus reservation field
 * split and the read-only overrides. Targets registered through addOnClickListener go to the
 * adapter's child-click listener, and tapping the customer name opens a dial dialog. setReadOnly
 * affects only rows bound after it is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.net.api2.content.UserProfile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BespeakAdapter extends BaseQuickAdapter {

    /**
     * This flag is checked at the end of each bind, after the status switch, so it overrides what
     * the switch chose.
     */
    private boolean readOnly = false;

    public BespeakAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BespeakModel.BespeakBeanList bespeakBean = (BespeakModel.BespeakBeanList) item;
        convertBespeak(helper, bespeakBean);
    }

    protected void convertBespeak(BaseViewHolder helper, BespeakModel.BespeakBeanList bespeakBean) {
        // products from source 3 show policy fields instead of reservation fields
        boolean isPolicyProduct = bespeakBean.getProductSource() == 3 ? true : false;
        helper.setText(R.id.tv_name, bespeakBean.getProductName());

        helper.setText(R.id.tv_number, bespeakBean.getNo());
        // A null date renders as empty text instead of being passed to the formatter.
        helper.setText(R.id.tv_time, bespeakBean.getCreateTime() != null ? FormatUtils.formatDateTime(bespeakBean.getCreateTime()) : "");
        // The IFA name is appended through the bespeak_consumer_name format only when it is
        // non-empty; otherwise the customer name stands alone.
        helper.setText(R.id.tv_custom, bespeakBean.getCustomerName()
                + (StringUtils.isEmpty(bespeakBean.getIfaName()) ? "" : mContext.getString(R.string.bespeak_consumer_name, bespeakBean.getIfaName())));
        // A non-null reservation amount shows as the grouped two-decimal number followed by
        // getCurrentUnit(). A null amount shows the workroom_default_money_unit string instead.
        helper.setText(R.id.tv_money, bespeakBean.getReservationAmount() != null ?
                        FormatUtils.formatGroupedDecimal2(bespeakBean.getReservationAmount()) + bespeakBean.getCurrentUnit() :
                        mContext.getString(R.string.workroom_default_money_unit)

        );
        helper.setText(R.id.tv_date, bespeakBean.getReservationDate() != null ? FormatUtils.formatDate(bespeakBean.getReservationDate()) : "");
        helper.setText(R.id.tv_remark, bespeakBean.getMemo());
        helper.setText(R.id.tv_state, bespeakBean.getStatusStr());
        // A non-null sign amount is formatted into the workroom_unit_wanyuan string; a null one
        // shows workroom_default_money.
        helper.setText(R.id.tv_final_money,
                bespeakBean.getSignAmount() != null ?
                        mContext.getString(R.string.workroom_unit_wanyuan, FormatUtils.formatGroupedDecimal2(bespeakBean.getSignAmount())) :
                        mContext.getString(R.string.workroom_default_money));
        helper.setText(R.id.tv_sale_date, bespeakBean.getPerformanceDate() != null ? FormatUtils.formatDate(bespeakBean.getPerformanceDate()) : "");

        // A new lambda is made on each bind and captures this row's bean, so the dialog gets the
        // mobile number of the row that was tapped.
        helper.getView(R.id.tv_custom).setOnClickListener(v -> {
            showCallDialog(mContext, bespeakBean.getMobile());
        });

        // The policy number and receipt date are filled for every row; whether they are visible
        // depends on isPolicyProduct further down.
        helper.setText(R.id.tv_policy_id, bespeakBean.getContractCode())
                .setText(R.id.tv_policy_date, bespeakBean.getReceiptDate() != null ? FormatUtils.formatDate(bespeakBean.getReceiptDate()) : "");

        // record status
        UserProfile userProfile = UserSession.getInstance().getUserProfile();
        // Each case sets the visibilities it needs because holders are recycled. A status outside
        // -1 to 3 falls to default and keeps whatever the previous row left.
        switch (bespeakBean.getStatus()) {
            case -1:
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c11));
                helper.setVisible(R.id.rl_final_money, false);
                helper.setVisible(R.id.ll_button, false);
                helper.setVisible(R.id.ll_delete, true);
                helper.setVisible(R.id.rl_sale_date, false);

                // Only status -1 rows register the delete action; every other case hides
                // ll_delete.
                helper.addOnClickListener(R.id.tv_delete);
                break;
            case 0:
                // These views are re-enabled here because status 1 disables them and a recycled
                // holder may still carry that state.
                helper.getView(R.id.tv_handle).setEnabled(true);
                helper.getView(R.id.tv_change).setEnabled(true);

                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c24));
                helper.setVisible(R.id.rl_final_money, false);
                helper.setVisible(R.id.ll_button, true);
                helper.setVisible(R.id.ll_delete, false);
                helper.setVisible(R.id.rl_sale_date, false);

                // All three buttons are registered, but policy products then hide the change
                // button.
                helper.addOnClickListener(R.id.tv_handle).addOnClickListener(R.id.tv_change).addOnClickListener(R.id.tv_refuse);

                if (isPolicyProduct) {
                    helper.setVisible(R.id.tv_change, false);
                } else {
                    helper.setVisible(R.id.tv_change, true);
                }

                break;
            case 1:
                // Status 1 keeps the button row visible but disables handle and change; only
                // refuse is wired, and policy rows hide change.
                helper.getView(R.id.tv_handle).setEnabled(false);
                helper.getView(R.id.tv_change).setEnabled(false);

                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c24));
                helper.setVisible(R.id.rl_final_money, false);
                helper.setVisible(R.id.ll_button, true);
                helper.setVisible(R.id.ll_delete, false);
                helper.setVisible(R.id.rl_sale_date, false);

                helper.addOnClickListener(R.id.tv_refuse);
                helper.setVisible(R.id.tv_change, !isPolicyProduct);
                break;
            // Status 2 hides every optional section, leaving only the shared fields.
            case 2:
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c24));
                helper.setVisible(R.id.rl_final_money, false);
                helper.setVisible(R.id.ll_button, false);
                helper.setVisible(R.id.ll_delete, false);
                helper.setVisible(R.id.rl_sale_date, false);
                break;
            case 3:
                // For status 3, final money and sale date show only for non-policy products.
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorPrimary));
                if (isPolicyProduct) {
                    helper.setVisible(R.id.rl_final_money, false);
                    helper.setVisible(R.id.rl_sale_date, false);
                } else {
                    helper.setVisible(R.id.rl_final_money, true);
                    helper.setVisible(R.id.rl_sale_date, true);
                }
                helper.setVisible(R.id.ll_button, false);
                helper.setVisible(R.id.ll_delete, false);

                break;
            default:
                break;
        }


        // This runs after the switch for every status. Policy rows show the policy id and date and
        // hide amount, reservation date and remark; other rows do the reverse.
        helper.setVisible(R.id.rl_policy_id, isPolicyProduct);
        helper.setVisible(R.id.rl_policy_date, isPolicyProduct);
        helper.setVisible(R.id.rl_money, isPolicyProduct ? false : true);
        helper.setVisible(R.id.rl_date, isPolicyProduct ? false : true);
        helper.setVisible(R.id.rl_remark, isPolicyProduct ? false : true);
        // The button row is hidden when the adapter is read-only or when the user's independent
        // flag is 1, whatever the status case chose.
        if (readOnly | userProfile.getIndependent() == 1) {
            helper.setVisible(R.id.ll_button, false);
        }

        // Read-only also forces the state colour to colorPrimary and shows final money for
        // non-policy rows, even for statuses that hid it.
        if (readOnly) {
            helper.setVisible(R.id.ll_button, false);
            helper.setVisible(R.id.rl_final_money, isPolicyProduct ? false : true);
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Builds a new dialog titled with the phone number, and either button dismisses it. Confirming
     * starts ACTION_DIAL with a tel: URI, which opens the dialer without placing the call.
     * FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
     */
    private void showCallDialog(Context context, final String phone) {
        final ActionDialog dialog = new ActionDialog(context);
        dialog.setCancelable(true);
        dialog.setTitle(phone);
        dialog.setNegativeButton(context.getResources().getString(R.string.consumer_cancel),
                v -> dialog.dismiss());
        dialog.setPositiveButton(context.getResources().getString(R.string.consumer_call), v11 -> {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dialog.dismiss();
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

}
