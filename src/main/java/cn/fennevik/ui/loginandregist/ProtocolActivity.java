/*
 * Shows agreement text under a fixed title. On setup, initData sets the title and requests
 * agreement details from ApiClient's service, tied to the activity lifecycle. The response goes to
 * a ProtocolContentSubscriber on the main thread. mTextview is public and is not written in this
 * class.
 */
package cn.fennevik.ui.loginandregist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.LongValueRequest;
import unnamed.ProtocolContentSubscriber;

public class ProtocolActivity extends BaseFragmentActivity {
    @BindView(R.id.textview)
    public TextView mTextview;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.activity_protocol_title));
        loadProtocol();
    }

    private void loadProtocol() {
        // The request body wraps the value 1L.
        String body = new LongValueRequest(1L).buildBody();
        ApiClient.getInstance().getApiService().getAgreementDetail(body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProtocolContentSubscriber(this, this));
    }
}
