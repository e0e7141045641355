/*
 * Lets the user pick a reminder type from three options and returns it to the caller as a code and
 * a display name. Each click sets an OK result and closes the screen.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

/**
 * 项目名称：TipTypeActivity
 * 类描述：提示类型
 *
 */
public class TipTypeActivity extends BaseFragmentActivity {
  /**
   * Both keys are read by CalendarDetailActivity's onActivityResult.
   */
  public static final String EXTRA_TIP_TYPE = "extra_tip_type";
  public static final String EXTRA_TIP_NAME = "extra_tip_name";
  @BindView(R.id.tv_1)
  TextView mTv1;
  @BindView(R.id.tv_2)
  TextView mTv2;
  @BindView(R.id.tv_other)
  TextView mTvOther;

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_tiptype;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitleText(getString(R.string.workroom_item_calendar_tiptype));
  }

  @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_other})
  public void onClick(View view) {
    Intent i = new Intent();
    switch (view.getId()) {
      case R.id.tv_1:
        // The codes 1, 2 and 99 are the only values returned; none is -1 or 0, the values
        // submitForm rejects as unset.
        i.putExtra(EXTRA_TIP_TYPE, 1);
        i.putExtra(EXTRA_TIP_NAME, getString(R.string.workroom_item_calendar_daycomm));
        // The result is set before onBackPressed so that it is delivered when the screen finishes.
        setResult(Activity.RESULT_OK, i);
        onBackPressed();
        break;
      case R.id.tv_2:
        i.putExtra(EXTRA_TIP_TYPE, 2);
        i.putExtra(EXTRA_TIP_NAME, getString(R.string.workroom_item_calendar_invest));
        setResult(Activity.RESULT_OK, i);
        onBackPressed();
        break;
      case R.id.tv_other:
        i.putExtra(EXTRA_TIP_TYPE, 99);
        i.putExtra(EXTRA_TIP_NAME, getString(R.string.workroom_item_calendar_others));
        setResult(Activity.RESULT_OK, i);
        onBackPressed();
        break;
    }
  }
}
