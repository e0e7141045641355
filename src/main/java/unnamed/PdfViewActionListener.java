/*
 * On click, tells the activity's download manager to stop the activity's current download task.
 * Both are read from the activity at click time.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.PDFViewActivity;

public class PdfViewActionListener implements View.OnClickListener {
    final PDFViewActivity activity;

    public PdfViewActionListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity.getDownloadManager(this.activity).stop(PDFViewActivity.getDownloadTask(this.activity));
    }
}
