/*
 * Supplies the layout for this screen and sets its title from a string resource. initData does
 * nothing else, so any content comes from the layout itself.
 */
package cn.fennevik.ui.main.workroom.myteam;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

/**
 * 部门综合
 */
public class MyDeptSummaryActivity extends BaseFragmentActivity {


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mydeptsummary;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_myteam_dept));
    }
}
