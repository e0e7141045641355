/*
 * On click, deletes the file at the activity's local PDF path. File.delete returns false, without
 * throwing, when the file is absent.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.PDFViewActivity;

import java.io.File;

public class PdfDeleteListener implements View.OnClickListener {
    final PDFViewActivity activity;

    public PdfDeleteListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new File(PDFViewActivity.getLocalPath(this.activity)).delete();
    }
}
