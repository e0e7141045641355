/*
 * Umeng social library's WeChat callback activity, exposed unchanged under this package.
 */
package cn.fennevik.insure.wxapi;

import android.annotation.SuppressLint;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

@SuppressLint("Registered")
public class WXEntryActivity extends WXCallbackActivity {
}
