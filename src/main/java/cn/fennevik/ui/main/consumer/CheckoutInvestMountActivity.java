/*
 * Shows one consumer's investment records by adding or reshowing InvestRecordFragment with the
 * consumer id in its arguments. initData reads the extras, registers this activity as the action
 * callback and shows the fragment. All three title actions do nothing.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.base.BaseFragmentActivity;

public class CheckoutInvestMountActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
    private String consumerName;
    private long consumerId;
    private BaseFragment fragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invest_recoard;
    }

    @Override
    public void getLeftActionCallBack(View imageView) {
    }

    @Override
    public void getMiddleActionCallBack(View textView) {
    }

    @Override
    public void getRightActionCallBack(View textView) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.consumer_invest_record);
        setActionCallBack(this);
        // Defaults to -1 when the launching intent has no id. The fragment receives whatever value
        // is read here.
        this.consumerId = getIntent().getLongExtra("extra_consumer_id", -1);
        this.consumerName = getIntent().getStringExtra("extra_consumer_name");
        showInvestRecordFragment();
    }

    public void showInvestRecordFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Looked up by its class-name tag, so a fragment the manager already holds is reused
        // rather than added a second time.
        this.fragment = getFragmentByTag(InvestRecordFragment.class.getSimpleName());
        if (this.fragment == null) {
            this.fragment = new InvestRecordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("extra_consumer_id", this.consumerId);
        this.fragment.setArguments(bundle);
        if (this.fragment.isAdded()) {
            ft.show(this.fragment);
        } else {
            ft.add(R.id.invest_record_fragment, this.fragment, InvestRecordFragment.class.getSimpleName());
        }
        // commitAllowingStateLoss lets the commit run after state has been saved, where a plain
        // commit would throw.
        ft.commitAllowingStateLoss();
    }
}
