/*
 * Handles ProductFragment's two toolbar actions. The left action flips the fragment's eye flag and
 * refreshes its icon. The right action opens the big-picture product view through the fragment's
 * main activity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.product.ProductFragment;

public class ProductActionListener extends BaseFragmentActivity.EmptyActionCallBack {
    final ProductFragment fragment;

    public ProductActionListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getLeftActionCallBack(View leftView) {
        super.getLeftActionCallBack(leftView);
        // The flag is toggled before updateEyeIcon so the icon reflects the new state.
        ProductFragment.setEyeOpen(fragment, !ProductFragment.isEyeOpen(fragment));
        fragment.updateEyeIcon();
    }

    @Override
    public void getRightActionCallBack(View rightView) {
        super.getRightActionCallBack(rightView);
        ProductFragment.getMainActivity(fragment).showProductBigPicture();
    }
}
