/*
 * Shows a toast asking the user to check the PDF format whenever the PDF viewer reports an error;
 * the throwable itself is not used.
 */
package unnamed;

import cn.fennevik.ui.main.product.PDFViewActivity;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public class PdfErrorListener implements OnErrorListener {
    final PDFViewActivity activity;

    public PdfErrorListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showShort(activity, "pdf解析错误，请检查pdf格式");
    }
}
