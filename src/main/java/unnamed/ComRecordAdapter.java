/*
 * Fills a communication-record row. The customer name, communication time and reminder time go
 * into SettingsItem descriptions, the content goes into a text view, and the delete button is
 * registered as a child-click target for the adapter's listener.
 */
package unnamed;

import android.text.TextUtils;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.widget.SettingsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComRecordAdapter extends BaseQuickAdapter {

    public ComRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ComRecordModel.ComRecordBean ComRecordBean = (ComRecordModel.ComRecordBean) item;
        convertComRecord(helper, ComRecordBean);
    }

    protected void convertComRecord(BaseViewHolder helper, ComRecordModel.ComRecordBean ComRecordBean) {
        SettingsItem name = (SettingsItem) helper.getView(R.id.si_name);
        SettingsItem time = (SettingsItem) helper.getView((R.id.si_time));
        SettingsItem remailTime = (SettingsItem) helper.getView((R.id.si_prompt_time));
        // A null or empty customer name shows the consumer_not_identify string instead.
        name.setDescription(!TextUtils.isEmpty(ComRecordBean.getCustomerName()) ? ComRecordBean.getCustomerName() :
                mContext.getResources().getString(R.string.consumer_not_identify));
        // A null time becomes an empty description instead of being passed to formatDateTime.
        time.setDescription(ComRecordBean.getCommunicationTime() != null ?
                FormatUtils.formatDateTime(ComRecordBean.getCommunicationTime()) : "");
        remailTime.setDescription(ComRecordBean.getRemindTime() != null ?
                FormatUtils.formatDateTime(ComRecordBean.getRemindTime()) : "");
        helper.setText(R.id.tv_com_content, ComRecordBean.getCommunicationContent());
        // The delete button is registered on each bind, so the child-click listener gets this
        // row's position and must look up the bean itself.
        helper.addOnClickListener(R.id.btn_delete_com_record);
    }

}
