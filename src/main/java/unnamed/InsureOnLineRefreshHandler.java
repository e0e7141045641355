package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.InsureOnLineFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh hooks for the fragment's web page.
 */
public class InsureOnLineRefreshHandler implements cdu {
    final InsureOnLineFragment fragment;

    public InsureOnLineRefreshHandler(InsureOnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // The check uses the fragment's webView, not the content view passed in.
        return cdr.b(frame, this.fragment.webView, header);
    }

    @Override
    public void a(PtrFrameLayout frame) {
        // A refresh is handed to the fragment's reloadPage.
        InsureOnLineFragment.reloadPage(this.fragment);
    }
}
