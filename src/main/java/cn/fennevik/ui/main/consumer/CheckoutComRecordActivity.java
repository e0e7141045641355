/*
 * Shows one consumer's communication records in ComRecordFragment and opens AddComRecordActivity
 * from the right-title add action. initData reads the consumer id and name, registers this
 * activity as the action callback, and adds or reshows the fragment. When AddComRecordActivity
 * returns RESULT_OK, the fragment is refreshed so the new record appears. The left and middle
 * actions do nothing.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.base.BaseStatusFragment;

public class CheckoutComRecordActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
    /**
     * Request code that marks results coming back from AddComRecordActivity.
     */
    private static final int REQUEST_ADD_RECORD = 1000;
    private String consumerName;
    private long consumerId;
    private BaseFragment fragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_com_recoard;
    }

    @Override
    public void getLeftActionCallBack(View imageView) {
    }

    @Override
    public void getMiddleActionCallBack(View textView) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.consumer_com_record);
        setRightTitleWithDrawables(null, R.drawable.ic_add, 0, 0, 0);
        setActionCallBack(this);
        // Defaults to -1 when the launching intent has no id.
        this.consumerId = getIntent().getLongExtra("extra_consumer_id", -1);
        this.consumerName = getIntent().getStringExtra("extra_consumer_name");
        showComRecordFragment();
    }

    public void showComRecordFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        this.fragment = getFragmentByTag(ComRecordFragment.class.getSimpleName());
        if (this.fragment == null) {
            this.fragment = new ComRecordFragment();
        }
        // Unlike AttachmentActivity, this sets the arguments on a fragment reused by tag as well
        // as on a new one.
        Bundle bundle = new Bundle();
        bundle.putLong("extra_consumer_id", this.consumerId);
        this.fragment.setArguments(bundle);
        if (this.fragment.isAdded()) {
            ft.show(this.fragment);
        } else {
            ft.add(R.id.com_record_fragment, this.fragment, ComRecordFragment.class.getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void getRightActionCallBack(View textView) {
        Intent intent = new Intent(this, AddComRecordActivity.class);
        intent.putExtra("extra_consumer_name", this.consumerName);
        intent.putExtra("extra_consumer_id", this.consumerId);
        // fromPage tells AddComRecordActivity which screen opened it.
        intent.putExtra("fromPage", CheckoutComRecordActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_ADD_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.fragment is always a ComRecordFragment, which is a BaseStatusFragment, so the cast
        // holds. A cancelled add leaves the list untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_RECORD && this.fragment != null) {
            ((BaseStatusFragment) this.fragment).refreshData();
        }
    }
}
