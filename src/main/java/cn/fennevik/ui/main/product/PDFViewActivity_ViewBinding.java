/*
 * Binds the views of the PDF preview screen into the fields of PDFViewActivity, and later releases
 * them. The constructor first lets BaseFragmentActivity_ViewBinding bind the inherited views. It
 * then looks up each required view by id under the source view and assigns it to the activity's
 * field, failing if a view is absent or has another type. unbind clears every field this class set
 * and then calls the base unbind, so each binding can be released exactly once.
 */
package cn.fennevik.ui.main.product;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.watermark.WaterMarkText;

import com.github.barteksc.pdfviewer.PDFView;

import android.support.annotation.UiThread;

/**
 * DESCRIPTION:PDF预览
 *
 */

public class PDFViewActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets this to null, which also marks the binding
   * as released.
   */
  private PDFViewActivity target;

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.startBtn1 = Utils.findRequiredViewAsType(source, R.id.start_btn_1, "field 'startBtn1'", Button.class);
    target.pauseBtn1 = Utils.findRequiredViewAsType(source, R.id.pause_btn_1, "field 'pauseBtn1'", Button.class);
    target.deleteBtn1 = Utils.findRequiredViewAsType(source, R.id.delete_btn_1, "field 'deleteBtn1'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.speedTv1 = Utils.findRequiredViewAsType(source, R.id.speed_tv_1, "field 'speedTv1'", TextView.class);
    target.filenameTv1 = Utils.findRequiredViewAsType(source, R.id.filename_tv_1, "field 'filenameTv1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", WaterMarkText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", WaterMarkText.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.rl_pdf_container = Utils.findRequiredViewAsType(source, R.id.rl_pdf_container, "field 'rl_pdf_container'", RelativeLayout.class);
    target.ll_progress_container = Utils.findRequiredViewAsType(source, R.id.ll_progress_container, "field 'll_progress_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before any field is cleared.
    this.target = null;

    target.startBtn1 = null;
    target.pauseBtn1 = null;
    target.deleteBtn1 = null;
    target.progressBar = null;
    target.speedTv1 = null;
    target.filenameTv1 = null;
    target.tvName = null;
    target.tvMobile = null;
    target.pdfView = null;
    target.rl_pdf_container = null;
    target.ll_progress_container = null;

    // Runs last, so the base binding clears the inherited views after this class's own, the
    // reverse of construction.
    super.unbind();
  }
}
