/*
 * Shows the activity_invalid layout under a fixed title. initData sets nothing else.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

public class CheckInvalidActivity extends BaseFragmentActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("失效客户");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invalid;
    }
}
