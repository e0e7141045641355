/*
 * Binds the views of the big picture fragment into its fields and connects the click on the navbar
 * right button; unbind undoes both. Each view is found by id under source and must exist with the
 * expected type, or construction throws. The click is handled by a BigPictureClickListener that
 * receives both this binding and the fragment.
 */
package cn.fennevik.ui.main.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

import com.view.jameson.library.SpeedRecyclerView;

import unnamed.BigPictureClickListener;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProductBigPictureFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private ProductBigPictureFragment target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View navbarRightView;

    @UiThread
    public ProductBigPictureFragment_ViewBinding(
        final ProductBigPictureFragment target, View source) {
        this.target = target;

        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'",
            ImageView.class);
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'productRecyclerView'", SpeedRecyclerView.class);
        target.tvIndexOfProduct =
            Utils.findRequiredViewAsType(source, R.id.tv_index_of_product, "field 'tvIndexOfProduct'",
                TextView.class);
        target.ptr =
            Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", FenneVikRefreshFrameLayout.class);
        target.tvProductCategory =
            Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'",
                TextView.class);
        target.llBigPicTitleContainer =
            Utils.findRequiredViewAsType(source, R.id.ll_big_pic_title_container, "field 'llBigPicTitleContainer'",
                LinearLayout.class);
        target.rlIndexContainer =
            Utils.findRequiredViewAsType(source, R.id.rl_index_container, "field 'rlIndexContainer'",
                RelativeLayout.class);
        // Fetched as a plain View because it serves both the field and the click connection;
        // castView then checks its type for the field.
        View view = Utils.findRequiredView(source, R.id.tv_navbar_right, "field 'tv_navbar_right' and method 'onClick'");
        target.tv_navbar_right =
            Utils.castView(view, R.id.tv_navbar_right, "field 'tv_navbar_right'", TextView.class);
        navbarRightView = view;
        // Set once here and removed in unbind.
        view.setOnClickListener(new BigPictureClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBigPictureFragment target = this.target;
        // A second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blurView = null;
        target.productRecyclerView = null;
        target.tvIndexOfProduct = null;
        target.ptr = null;
        target.tvProductCategory = null;
        target.llBigPicTitleContainer = null;
        target.rlIndexContainer = null;
        target.tv_navbar_right = null;

        // Removing the listener drops the view's reference to it, and so to the fragment it was
        // given.
        navbarRightView.setOnClickListener(null);
        navbarRightView = null;
    }
}
