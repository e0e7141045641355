/*
 * On click, starts the PDF download through the activity's static startDownload helper, passing
 * the activity itself.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.PDFViewActivity;

public class PdfViewClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    public PdfViewClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity.startDownload(this.activity);
    }
}
