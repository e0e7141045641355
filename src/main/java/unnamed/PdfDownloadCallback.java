/*
 * Drives PDFViewActivity through a file download. Progress moves the activity's progress bar. On
 * success, if the activity's PDF file exists, the progress area is hidden, the PDF container is
 * shown, the watermark is drawn and the file is rendered. Otherwise a toast replaces the viewer.
 * Start, end, failure, pause and stop are logged under the activity's tag, and pause also shows a
 * toast.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.PDFViewActivity;

public class PdfDownloadCallback extends DownloadListener<DownInfo> {
    final PDFViewActivity activity;

    public PdfDownloadCallback(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadSuccess(DownInfo downInfo) {
        Logger.debug(PDFViewActivity.getTag(), "提示:下载完成---- savedPath：" + (downInfo.getUrl()));
        if (PDFViewActivity.getPdfFile(activity) != null && PDFViewActivity.getPdfFile(activity).exists()) {
            activity.rl_pdf_container.setVisibility(View.VISIBLE);
            activity.ll_progress_container.setVisibility(View.GONE);
            PDFViewActivity.showWatermark(activity);
            PDFViewActivity.showPdf(activity, PDFViewActivity.getPdfFile(activity));
        } else {
            ToastUtils.showShort(activity, "文件不存在");
        }
    }

    @Override
    public void onDownloadStart() {
        Logger.debug(PDFViewActivity.getTag(), "提示:开始下载");
    }

    @Override
    public void onDownloadEnd() {
        Logger.debug(PDFViewActivity.getTag(), "提示:下载结束");
    }

    /**
     * The parent's failure handling runs first, then the error is logged; nothing is shown to the
     * user here.
     */
    @Override
    public void onDownloadFailed(Throwable throwable) {
        super.onDownloadFailed(throwable);
        Logger.debug(PDFViewActivity.getTag(), "提示:下载失败: " + throwable.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.showShort(activity, "提示:暂停");
        Logger.debug(PDFViewActivity.getTag(), "提示:暂停");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(PDFViewActivity.getTag(), "提示:停止");
    }

    /**
     * The maximum is reset to the total on every call, so progress is measured against the latest
     * total; e.g. current 512 of total 2048 fills a quarter of the bar.
     */
    @Override
    public void onDownloadProgress(long current, long totals) {
        activity.progressBar.setMax((int) totals);
        activity.progressBar.setProgress((int) current);
    }
}
