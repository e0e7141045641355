/*
 * Forwards a click on a view bound by ProductBigPictureFragment_ViewBinding to the fragment's
 * onClick. DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.product.ProductBigPictureFragment;
import cn.fennevik.ui.main.product.ProductBigPictureFragment_ViewBinding;

public class BigPictureClickListener extends DebouncingOnClickListener {
    final ProductBigPictureFragment_ViewBinding binding;
    final ProductBigPictureFragment fragment;

    public BigPictureClickListener(ProductBigPictureFragment_ViewBinding binding,
                                                         ProductBigPictureFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The clicked view is not passed on, so every view sharing this listener triggers the same
     * handler.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
