/*
 * ButterKnife view binding for CommonWebViewActivity. Once the superclass binds its views, the
 * constructor finds four views under the source root and stores them in the activity's fields.
 * unbind nulls those fields and then hands off to the superclass; it works only once per binding.
 */
package cn.fennevik.common.widget.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.watermark.WaterMarkText;

import android.support.annotation.UiThread;

public class CommonWebViewActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.rl_footer_container = Utils.findRequiredViewAsType(source, R.id.rl_footer_container, "field 'rl_footer_container'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", WaterMarkText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", WaterMarkText.class);
    target.frWaterMarkerContainer = Utils.findRequiredViewAsType(source, R.id.fr_watermarker_container, "field 'frWaterMarkerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_footer_container = null;
    target.tvName = null;
    target.tvMobile = null;
    target.frWaterMarkerContainer = null;

    super.unbind();
  }
}
