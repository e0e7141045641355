/*
 * Loads a product's marketing copy into the copywriter screen. When the response arrives, the
 * footer is re-enabled and the copy is stored on the activity as its share text. The edit box is
 * then filled by reading that stored value back.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ProductDetailModel;
import cn.fennevik.ui.main.product.CopyWriterActivity;

/** 获取产品营销文案 */
public class CopyWriterSubscriber extends ApiObserver<ProductDetailModel> {

    final CopyWriterActivity activity;

    public CopyWriterSubscriber(CopyWriterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ProductDetailModel productDetailModel) {
        showProductCopy(productDetailModel);
    }

    /**
     * 显示产品营销文案
     */
    public void showProductCopy(ProductDetailModel productDetailModel) {
        // The footer is re-enabled before the null check, so an empty reply still enables it but
        // leaves the text unchanged.
        this.activity.llFooterContainer.setEnabled(true);
        if (productDetailModel != null) {
            CopyWriterActivity.setShareText(this.activity, productDetailModel.getProductMarketingCopy());
            this.activity.editText.setText(CopyWriterActivity.getShareText(this.activity));
        }
    }
}
