/*
 * Shows a product's sales copy so it can be edited, shared or copied. initData requests the
 * product detail through ApiClient, and CopyWriterSubscriber handles the reply on the main thread;
 * the footer container is disabled before the request. The activity watches its own text box, so
 * each edit is copied into shareText. The WeChat, WeChat Moments and SMS buttons send shareText,
 * while the copy button reads the box directly. The static getShareText and setShareText give
 * other classes access to that text.
 */
package cn.fennevik.ui.main.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.CopyWriterSubscriber;
import unnamed.CopyWriterShareListener;
import unnamed.ApiClient;
import unnamed.AdvisorDetailRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 产品详情---》销售文案
 */
public class CopyWriterActivity extends BaseFragmentActivity implements TextWatcher {

    @BindView(R.id.edit_tv_content)
    public EditText editText;//销售文案
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;      //微信分享
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;      //微信朋友圈分享
    @BindView(R.id.ll_message)
    LinearLayout llMessage;     //短信分享
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;        //复制
    @BindView(R.id.ll_footer_container)
    public LinearLayout llFooterContainer;

    /**
     * One listener instance receives the results of both WeChat share actions.
     */
    private UMShareListener shareListener = new CopyWriterShareListener(this);

    private long productId;
    /**
     * Null until setShareText is called or the box text changes, so sharing before the copy loads
     * passes null.
     */
    private String shareText;//分享短信内容

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_copy_writer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 1 here, so a request is still sent for that id.
        productId = getIntent().getLongExtra("extra_product_id", 1);
        setTitle(R.string.productCopyWriter);
        //销售文案点击
        editText.addTextChangedListener(this);

        loadCopyText(productId);
    }

    @OnClick({R.id.ll_weixin, R.id.ll_friend, R.id.ll_message, R.id.ll_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin://微信分享
                // Plain-text share through the share SDK; success, failure and cancel are reported
                // to shareListener.
                new ShareAction(this).withText(shareText)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.ll_friend://微信朋友圈分享
                new ShareAction(this).withText(shareText)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.ll_message://短息分享
                shareBySms(shareText);
                break;
            case R.id.ll_copy://销售文案复制
                // Reads the box directly instead of shareText; both hold the same text once any
                // change has been seen.
                StringUtils.copyToClipboard(this, editText.getText().toString());
                ToastUtils.showShort(this, getString(R.string.copySuccess));
                break;
        }
    }


    /**
     * 专员获取产品详情对应的销售文案
     */
    private void loadCopyText(long id) {
        // Disabled while the copy loads; this method does not enable it again.
        llFooterContainer.setEnabled(false);
        String body=new AdvisorDetailRequest(id).buildBody();
        CopyWriterSubscriber subscriber=new CopyWriterSubscriber(this,this);
        ApiClient.getInstance().getApiService().getProductDetail(body).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public void shareBySms(String text) {
        // An "smsto:" URI with no number opens a messaging app with no recipient, and the text
        // goes in through the "sms_body" extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", text);  //短信内容
        startActivity(intent);
    }


    /**
     * Static accessors for the private shareText; setShareText returns the value it stored.
     */
    public static String getShareText(CopyWriterActivity copyWriterActivity) {
        return copyWriterActivity.shareText;
    }

    public static String setShareText(CopyWriterActivity copyWriterActivity, String shareText) {
        copyWriterActivity.shareText = shareText;
        return copyWriterActivity.shareText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit and copies the full box text, so shareText always matches what is
        // on screen.
        shareText = editText.getText().toString();
    }
}
