/*
 * Title-bar callback that overrides only the right-hand action of EmptyActionCallBack and runs
 * IntroduceActivity.onSaveClick for the held activity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.IntroduceActivity;

public class IntroduceRightActionListener extends BaseFragmentActivity.EmptyActionCallBack {
    final IntroduceActivity activity;

    public IntroduceRightActionListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View view) {
        IntroduceActivity.onSaveClick(activity);
    }
}
