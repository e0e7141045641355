/*
 * Opens the detail page of a tapped product in CommonWebViewActivity. The link comes from
 * URLChooser.getProductDetailUrl, using the product id and category property. The builder also
 * receives the product's name, review, risk value, status, minimum amount, out id, currency unit
 * and a resized small picture, and it enables the footer, the watermark and share type
 * SHARE_TYPE_1.
 */
package unnamed;

import android.view.View;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.ui.main.product.ProductListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ProductListItemClickListener extends OnItemClickListener {
    final ProductListFragment fragment;

    public ProductListItemClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        ProductListModel.ProductListDetailBean item = (ProductListModel.ProductListDetailBean) adapter.getItem(position);
        // A null item skips navigation entirely.
        if (null != item) {
            String linkUrl = URLChooser.getProductDetailUrl(item.getId(),
                    item.getCategoryProperty());
            long productId = item.getId();
            String productName = item.getName();
            int productProperty = item.getCategoryProperty();
            String outId = item.getOutId();
            // The small picture is passed through ImageUrlUtils with size 160 before being used as
            // the page's picture URL.
            String smallPic = ImageUrlUtils.buildResizedImageUrl(item.getSmallPic(), 160);
            String productReview = item.getProductReview();
            int productRiskValue = item.getRiskValue();
            int productStatus = item.getStatus();
            // The minimum amount is passed through FormatUtils.stripTrailingCents and then parsed
            // as an int. The result must be a plain integer string, otherwise Integer.parseInt
            // throws NumberFormatException and the page does not open.
            int productMinAmount = Integer.parseInt(FormatUtils.stripTrailingCents(item.getMinAmount()));
            String currencyUnit = item.getCurrencyUnit();
            CommonWebViewActivity.start(fragment.getContext(), new CommonWebViewActivity.DataHolderBuilder()
                    .setLink(linkUrl)
                    .setProductId(productId)
                    .setProductName(productName)
                    .setProductProperty(productProperty)
                    .setProductReview(productReview)
                    .setPictureUrl(smallPic)
                    .setShareType(CommonWebViewActivity.SHARE_TYPE_1)
                    .setShowFooter(true)
                    .setProductRiskValue(productRiskValue)
                    .setProductStatus(productStatus)
                    .setProductMinAmount(productMinAmount)
                    .setWaterMarker(true)
                    .setProductOutId(outId)
                    .setProductCurrencyUnit(currencyUnit)
                    .build());
        }
    }
}
