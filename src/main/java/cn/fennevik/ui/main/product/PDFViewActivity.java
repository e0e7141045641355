/*
 * Shows a PDF named by a URL extra, using a cached copy when one exists and otherwise downloading
 * it first. The local path joins the external cache directory, a FenneVikDir folder and the URL
 * string. A file found there is shown at once with a watermark of the user's name and masked
 * mobile number. Otherwise the progress area appears and a download task starts, reporting to
 * PdfDownloadCallback. Start, pause and delete buttons are wired to listener classes, and static
 * helpers let those classes restart the download, show the file and watermark, and read the task,
 * manager, path and file.
 */
package cn.fennevik.ui.main.product;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.rxretrofit.download.DownState;
import cn.fennevik.widget.watermark.WaterMarkText;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import unnamed.DownInfo;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.DownloadService;
import unnamed.PdfDeleteListener;
import unnamed.PdfDownloadCallback;
import unnamed.PdfErrorListener;
import unnamed.PdfViewActionListener;
import unnamed.PdfViewClickListener;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import unnamed.UserSession;

public class PDFViewActivity extends BaseFragmentActivity {
    public static final String EXTRA_PDF_URL = "extra_pdf_url";
    public static final String EXTRA_PDF_NAME = "extra_pdf_name";
    private static final String TAG = PDFViewActivity.class.getSimpleName();
    @BindView(R.id.rl_pdf_container)
    public RelativeLayout rl_pdf_container;
    @BindView(R.id.ll_progress_container)
    public LinearLayout ll_progress_container;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_name)
    WaterMarkText tvName;
    @BindView(R.id.tv_mobile)
    WaterMarkText tvMobile;
    @BindView(R.id.filename_tv_1)
    TextView filenameTv1;
    @BindView(R.id.pause_btn_1)
    Button pauseBtn1;
    @BindView(R.id.delete_btn_1)
    Button deleteBtn1;
    @BindView(R.id.speed_tv_1)
    TextView speedTv1;
    @BindView(R.id.start_btn_1)
    Button startBtn1;
    /**
     * Set from DownloadManager.getInstance in initData. downloadService is set the same way when a
     * download starts.
     */
    private DownloadManager downloadManager;
    private DownInfo downloadTask;
    private File pdfFile;
    private String localPath;
    private String pdfUrl;
    private String pdfName;
    private DownloadManager downloadService;

    /**
     * Created with the activity, so every task started here reports to the same callback.
     */
    DownloadListener<DownInfo> downloadListener = new PdfDownloadCallback(this);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        downloadManager = DownloadManager.getInstance();
        pdfUrl = getIntent().getStringExtra(PDFViewActivity.EXTRA_PDF_URL);
        pdfName = getIntent().getStringExtra(PDFViewActivity.EXTRA_PDF_NAME);
        // A missing or empty name falls back to a default title.
        pdfName = StringUtils.isEmpty(pdfName) ? "pdf预览" : pdfName;
        setTitleText(pdfName);

        // The whole pdfUrl string becomes part of the path under the cache folder, so any slash in
        // it adds a subfolder level.
        localPath = StorageUtils.getExternalCachePath(this) + File.separator + "FenneVikDir" + File.separator + pdfUrl;
        File file = new File(localPath);
        // Any file already at that path counts as the finished PDF, and no download runs.
        if (file != null && file.exists()) {
            rl_pdf_container.setVisibility(View.VISIBLE);
            ll_progress_container.setVisibility(View.GONE);
            //展示pdf水印
            showWatermarkText();
            showPdfFile(file);
        } else {
            rl_pdf_container.setVisibility(View.GONE);
            ll_progress_container.setVisibility(View.VISIBLE);
            startDownloadTask();
        }
        startBtn1.setOnClickListener(new PdfViewClickListener(this));
        pauseBtn1.setOnClickListener(new PdfViewActionListener(this));
        deleteBtn1.setOnClickListener(new PdfDeleteListener(this));

    }

    private void startDownloadTask() {
        downloadService = DownloadManager.getInstance();
        pdfFile = new File(localPath);
        downloadTask = new DownInfo(pdfUrl);
        downloadTask.setState(DownState.START);
        downloadTask.setUrl(pdfFile.getAbsolutePath());
        // The listener is attached before start so the callback sees the task's state changes from
        // the beginning.
        downloadTask.setListener(downloadListener);
        downloadService.start(downloadTask);
        downloadManager.start(downloadTask);
    }

    private void showPdfFile(File file) {
        // Opens at the first page with vertical scrolling, swipe and double-tap enabled, no
        // annotations, password or scroll handle. Load errors go to PdfErrorListener.
        pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onError(new PdfErrorListener(this))
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .load();
    }

    private void showWatermarkText() {
        // The watermark shows the logged-in user's name and the masked mobile number over the
        // document.
        UserProfile userProfile = UserSession.getInstance().getUserProfile();
        tvName.setText(userProfile.getName());
        tvMobile.setText(StringUtils.maskPhone(userProfile.getMobile()));
    }

    public static void startDownload(PDFViewActivity pdfViewActivity) {
        pdfViewActivity.startDownloadTask();
    }

    public static void showPdf(PDFViewActivity pdfViewActivity, File file) {
        pdfViewActivity.showPdfFile(file);
    }

    public static DownInfo getDownloadTask(PDFViewActivity pdfViewActivity) {
        return pdfViewActivity.downloadTask;
    }

    public static DownloadManager getDownloadManager(PDFViewActivity pdfViewActivity) {
        return pdfViewActivity.downloadManager;
    }

    public static String getLocalPath(PDFViewActivity pdfViewActivity) {
        return pdfViewActivity.localPath;
    }

    public static File getPdfFile(PDFViewActivity pdfViewActivity) {
        return pdfViewActivity.pdfFile;
    }

    public static void showWatermark(PDFViewActivity pdfViewActivity) {
        pdfViewActivity.showWatermarkText();
    }

    public static String getTag() {
        return TAG;
    }
}
