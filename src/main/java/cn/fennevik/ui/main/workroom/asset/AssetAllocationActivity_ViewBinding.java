/*
 * Binds the indicator and pager views of AssetAllocationActivity into its fields, searching from
 * the decor view when no root is given, and clears both fields on unbind. A second unbind throws
 * IllegalStateException.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.UiThread;

public class AssetAllocationActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private AssetAllocationActivity target;

    @UiThread
    public AssetAllocationActivity_ViewBinding(AssetAllocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetAllocationActivity_ViewBinding(AssetAllocationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AssetAllocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager = null;

        super.unbind();
    }
}
