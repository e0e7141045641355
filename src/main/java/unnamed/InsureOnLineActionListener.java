/*
 * Handles the title bar actions for the online insurance page. The right action asks the main
 * activity to show the product's large picture. The left action toggles the fragment's eye flag
 * and then redraws the eye icon.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.product.InsureOnLineFragment;

public class InsureOnLineActionListener extends BaseFragmentActivity.EmptyActionCallBack {
    final InsureOnLineFragment fragment;

    public InsureOnLineActionListener(InsureOnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getRightActionCallBack(View mRightLayout) {
        super.getRightActionCallBack(mRightLayout);
        InsureOnLineFragment.getMainActivity(this.fragment).showProductBigPicture();
    }

    @Override
    public void getLeftActionCallBack(View mLeftLayout) {
        super.getLeftActionCallBack(mLeftLayout);
        // Example: a flag of false is stored as true, and updateEyeIcon then reads the new value.
        // The flag is set first so the icon shows the new state.
        InsureOnLineFragment.setEyeOpen(this.fragment, !InsureOnLineFragment.isEyeOpen(this.fragment));
        this.fragment.updateEyeIcon();
    }
}
