/*
 * Shows the information screen from activity_information and only sets its title; it loads no
 * data.
 */
package cn.fennevik.ui.main.workroom;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

public class InformationActivity extends BaseFragmentActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_information));
    }
}
