/*
 * Opens the product page for a tapped item of the big-picture list in CommonWebViewActivity, with
 * the footer hidden. It reads the session token, the user id and an encoded share token from
 * UserSession. It then passes them with the product's insurance id, insurance type and id to
 * URLChooser.buildProductPageUrl.
 */
package unnamed;

import android.view.View;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.ui.main.product.ProductBigPictureFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BigPictureItemClickListener extends OnItemClickListener {
    final ProductBigPictureFragment fragment;

    public BigPictureItemClickListener(ProductBigPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListModel.ProductListDetailBean product = (ProductListModel.ProductListDetailBean) adapter.getItem(position);
        // A null item ends the click with no navigation.
        if (null != product) {
            String shareToken = null;
            String token = UserSession.getInstance().getToken();
            // Without a user profile, the user id falls back to 0 and the share token to an empty
            // string.
            long userId = UserSession.getInstance().getUserProfile() != null ? UserSession.getInstance().getUserProfile().getId() : 0;
            // If encoding throws, the error is logged and shareToken stays null, so the URL is
            // still built and the page still opens.
            try {
                shareToken = UserSession.getInstance().getUserProfile() != null ? Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken()) : "";
            } catch (Exception e) {
                Logger.error(e);
            }
            CommonWebViewActivity.start(fragment.getContext(), new CommonWebViewActivity.DataHolderBuilder()
                    .setLink(URLChooser.buildProductPageUrl(product.getInsuranceId(), product.getInsType(),
                            product.getId(), shareToken, token, userId))
                    .setShowFooter(false)
                    .build());
        }
    }
}
