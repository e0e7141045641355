/*
 * Binds the five views of ProductFragment from the inflated layout by id, and clears them on
 * unbind. Each lookup throws if its view is missing or has another type. A second call to unbind
 * throws instead of clearing the fields again.
 */
package cn.fennevik.ui.main.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null by unbind to mark the binding as released.
     */
    private ProductFragment target;

    @UiThread
    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        target.recyclerView =
            Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'",
                RecyclerView.class);
        target.fl_product_frame =
            Utils.findRequiredViewAsType(source, R.id.product_frame, "field 'fl_product_frame'",
                FrameLayout.class);
        target.ll_insure_frame =
            Utils.findRequiredViewAsType(source, R.id.insure_frame, "field 'll_insure_frame'",
                LinearLayout.class);
        // mViewPager is public on the fragment but is bound the same way as the other views.
        target.mViewPager = Utils
            .findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFragment target = this.target;
        // Throws if unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.fl_product_frame = null;
        target.ll_insure_frame = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
