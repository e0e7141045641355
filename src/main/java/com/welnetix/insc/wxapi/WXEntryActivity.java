package com.welnetix.insc.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * weixin回调接口
 */
public class WXEntryActivity extends WXCallbackActivity {

}
