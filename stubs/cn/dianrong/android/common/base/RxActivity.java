// Stand-in for base.RxActivity of a private common Android library (not published): the app's base
// activity, an AppCompat activity whose bindToLifecycle() comes from rxlifecycle2's RxAppCompatActivity.
package cn.dianrong.android.common.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class RxActivity extends RxAppCompatActivity {
}
