/*
 * Read-only screen for one communication record. initData reads the consumer id, hides the delete
 * button and requests the record. The subscriber hands the result back through showRecord, which
 * fills the rows.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.widget.SettingsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.ComDetailSubscriber;
import unnamed.FormatUtils;
import unnamed.LongValueRequest;

/**
 * 项目名称：ComDetailActivity
 * 类描述：沟通详情
 *
 */
public class ComDetailActivity extends BaseFragmentActivity {
  @BindView(R.id.si_name)
  SettingsItem siName;
  @BindView(R.id.tv_com_content)
  TextView mTvComContent;
  @BindView(R.id.si_time)
  SettingsItem siTime;
  @BindView(R.id.si_prompt_time)
  SettingsItem siPromptTime;
  @BindView(R.id.btn_delete_com_record)
  Button btnDeleteComRecord;

  /**
   * Gives the subscriber created in loadRecord access to the private fillRecord.
   */
  public static void showRecord(ComDetailActivity activity, ComRecordModel.ComRecordBean bean) {
    activity.fillRecord(bean);
  }

  @Override
  protected int getContentLayoutId() {
    // Uses the record item layout as the whole screen, which is why the delete button exists and
    // is hidden.
    return R.layout.item_com_record;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitleText(getString(R.string.workroom_item_calendar_commdetail));
    // If the extra is absent, NO_ID (-1) is sent to the server unchanged.
    long consumerId = getIntent().getLongExtra("extra_consumer_id", CalendarDetailActivity.NO_ID);
    btnDeleteComRecord.setVisibility(View.GONE);
    loadRecord(consumerId);
  }

  private void loadRecord(long consumerId) {
    ApiService apiService = ApiClient.getInstance().getApiService();
    apiService.getComRecordDetail(new LongValueRequest(consumerId).buildBody())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ComDetailSubscriber(this, this));
  }

  private void fillRecord(ComRecordModel.ComRecordBean item) {
    String name = item.getCustomerName();
    Long time = item.getCommunicationTime();
    Long promptTime = item.getRemindTime();
    String content = item.getCommunicationContent();
    siName.setDescription(name);
    mTvComContent.setText(content);
    // The times are nullable Longs; a null time shows an empty row rather than reaching
    // formatDateTime.
    siPromptTime.setDescription(promptTime != null ? FormatUtils.formatDateTime(promptTime) : "");
    siTime.setDescription(time != null ? FormatUtils.formatDateTime(time) : "");
  }
}
