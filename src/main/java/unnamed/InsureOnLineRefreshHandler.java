/*
 * Connects pull-to-refresh to the embedded web page. A pull is allowed only when the fragment's
 * web view can be pulled down, and starting a refresh reloads the page through the fragment.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.InsureOnLineFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class InsureOnLineRefreshHandler implements PtrHandler {
    final InsureOnLineFragment fragment;

    public InsureOnLineRefreshHandler(InsureOnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // PtrDefaultHandler returns true only when that view cannot scroll any further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.fragment.webView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        InsureOnLineFragment.reloadPage(this.fragment);
    }
}
