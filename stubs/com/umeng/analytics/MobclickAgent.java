// Stand-in for MobclickAgent of the Umeng analytics SDK: the served SDK sends usage data to its own servers, which
// cannot be reached here, and its bytecode does not load under Robolectric; here the page and process events are
// dropped, and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
