/*
 * Robolectric tests of the PDF viewer. A PDF is downloaded once into a cache folder and shown with
 * the adviser's name and masked mobile under a watermark. cached() computes the cache file for a
 * URL. Tests write files there beforehand to show that a cached copy opens without a download,
 * that the delete button removes it, and that a file that is not a PDF is reported.
 */
package cn.fennevik.ui.main.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;

/** Job 19: a PDF the page links to is downloaded once into the cache and shown under the adviser's watermark. */
public class PDFViewTest extends ProductTestCase {

    /**
     * Computes where the viewer caches a URL: the external cache dir, or the internal one when
     * there is none, then "FenneVikDir", then the whole URL string. The same URL therefore always
     * maps to the same file.
     */
    private static File cached(String url) {
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        if (cache == null) {
            cache = RuntimeEnvironment.getApplication().getCacheDir();
        }
        return new File(cache.getPath() + File.separator + "FenneVikDir" + File.separator + url);
    }

    private static String text(PDFViewActivity pdf, int id) {
        return ((TextView) pdf.findViewById(id)).getText().toString();
    }

    @Test
    public void productDocumentIsDownloadedAndShownWithTheWatermark() throws Exception {
        CommonWebViewActivity page = productPageFromList();
        String url = server.baseUrl() + "files/doc/P501.pdf";
        ((CommonWebViewActivity.JsBridge) Screens.bridge(webView(page))).showPdf(url, "稳盈一号产品说明书");
        PDFViewActivity pdf = next(page, PDFViewActivity.class);
        // A visible container marks the end of the download, and the progress view is hidden at
        // that point.
        waitFor("download", () -> pdf.rl_pdf_container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pdf.ll_progress_container.getVisibility());
        // A file that starts with "%PDF-" shows that the downloaded bytes were written to the
        // computed cache path.
        assertTrue(new String(Files.readAllBytes(cached(url).toPath()), StandardCharsets.UTF_8).startsWith("%PDF-"));
        assertEquals("稳盈一号产品说明书", text(pdf, R.id.tv_navbar_title));
        assertEquals("王理财", text(pdf, R.id.tv_name));
        // The mobile is shown with its middle four digits masked.
        assertEquals("138****0001", text(pdf, R.id.tv_mobile));
    }

    /** A copy in the cache is shown at once; the server is not asked (it has no such file). */
    @Test
    public void cachedCopyIsShownWithoutDownloading() throws Exception {
        loggedIn();
        String url = server.baseUrl() + "files/doc/gone.pdf";
        // Files.write does not create folders, so the parent folders are made first.
        cached(url).getParentFile().mkdirs();
        Files.write(cached(url).toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        PDFViewActivity pdf = start(PDFViewActivity.class, new Intent().putExtra("extra_pdf_url", url));
        // The container is visible straight after start, with no wait, because the cached copy is
        // read and no download happens.
        assertEquals(View.VISIBLE, pdf.rl_pdf_container.getVisibility());
        // With no title extra, the viewer falls back to this default title.
        assertEquals("pdf预览", text(pdf, R.id.tv_navbar_title));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        tap(pdf.findViewById(R.id.delete_btn_1));
        assertFalse(cached(url).exists());
    }

    @Test
    public void fileThatIsNotAPdfIsReported() throws Exception {
        loggedIn();
        String url = server.baseUrl() + "files/doc/page.html";
        cached(url).getParentFile().mkdirs();
        // The cached bytes are HTML and not a PDF, so opening them must show the parse error
        // toast.
        Files.write(cached(url).toPath(), "<html></html>".getBytes(StandardCharsets.US_ASCII));
        start(PDFViewActivity.class, new Intent().putExtra("extra_pdf_url", url));
        assertEquals("pdf解析错误，请检查pdf格式", ShadowToast.getTextOfLatestToast());
    }
}
