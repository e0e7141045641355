/*
 * Titled screen whose only content is a ShareUserFragment placed into the R.id.fl container while
 * initData runs.
 */
package cn.fennevik.ui.main.workroom;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment;

public class ShareUserActivity extends BaseFragmentActivity {

    @BindView(R.id.fl)
    FrameLayout mFl;
    /**
     * Assigned in initData and used only to begin the transaction.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shareuser;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_shareuser));
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, such as one the fragment manager
        // restored after recreation, before adding a new ShareUserFragment.
        fragmentTransaction.replace(R.id.fl, new ShareUserFragment());
        fragmentTransaction.commit();

    }

}
