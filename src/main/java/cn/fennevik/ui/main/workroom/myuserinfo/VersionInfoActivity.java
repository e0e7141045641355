/*
 * Shows the app's version. The title is built from the app name, and the text view shows the
 * version name that AppUtil reads through the application context, both formatted into string
 * resources.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import unnamed.AppUtil;

public class VersionInfoActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_versioncode)
    TextView mTvVersioncode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_versioninfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleText(this.getString(R.string.workroom_myuserinfo_version_title, this.getString(R.string.app_name)));
        String versionName = AppUtil.getVersionName(getApplicationContext());
        mTvVersioncode.setText(this.getString(R.string.workroom_myuserinfo_version_content, versionName));
    }

}
