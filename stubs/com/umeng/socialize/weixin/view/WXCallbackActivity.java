// Stand-in for weixin.view.WXCallbackActivity of Umeng U-Share (not served by any registry): the activity the chat
// app returns to after a share; with no share made it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
