/*
 * Binds product rows with a small picture: name, a return or review line, one combined
 * amount-and-term line, and a status badge. The combined text is assembled in a StringBuilder and
 * set once, and statusIconRes maps the product status to a badge drawable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.net.api2.content.ProductListModel.ProductListDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductSmallPicAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindProduct(baseViewHolder,(ProductListDetailBean) o);
    }

    public ProductSmallPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindProduct(BaseViewHolder holder ,ProductListDetailBean bean){
        holder.setText(R.id.tv_product_name, bean.getName());

        StringBuilder content = new StringBuilder();
        // Category 1 shows the annual return template; any other category shows the review text.
        if (bean.getCategoryProperty() == 1) {
            holder.setText(R.id.tv_product_annual_return,
                    mContext.getResources().getString(R.string.productExpectAnnualReturn, bean.getAnnualReturn()));
        } else {
            holder.setText(R.id.tv_product_annual_return, bean.getProductReview());
        }
        // Category 9 gets only the start-amount text; other categories get five parts joined by
        // two spaces, such as limit-label, amount with unit, separator, term-label, term.
        if (bean.getCategoryProperty() == 9) {
            content.append(mContext.getResources().getString(R.string.productStart, FormatUtils.formatRmbWanYi(bean.getMinAmount()), bean.getCurrencyUnit()));
        } else {

            // Each label here is read through mContext except the separator, which comes from the
            // application context.
            content.append(mContext.getResources().getString(R.string.productLimitAmount))
                    .append("  ")
                    .append(FormatUtils.formatRmbWanYi(bean.getMinAmount()))
                    .append(bean.getCurrencyUnit())
                    .append("  ")
                    .append(FenneVikApplication.getAppContext().getString(R.string.productSeparator))
                    .append("  ")
                    .append(mContext.getResources().getString(R.string.productTerm))
                    .append("  ")
                    .append(bean.getTerm());
        }
        holder.setText(R.id.tv_minAmount_and_term,content);
        ImageView imageView = (ImageView) holder.getView(R.id.img_bg);
        String imageUrl = ImageUrlUtils.buildResizedImageUrl(bean.getSmallPic(), 320);
        GlideUtils.load(mContext,imageUrl,imageView);

        ImageView statusImageView = (ImageView) holder.getView(R.id.iv_status);

        // Categories 1 and 9 hide the status badge; others show the icon chosen by status, and
        // visibility is set in both branches for recycled rows.
        if(bean.getCategoryProperty() == 1 || bean.getCategoryProperty() == 9){
            statusImageView.setVisibility(View.GONE);
        }else{
            statusImageView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_status,statusIconRes(bean.getStatus()));
        }
    }

    /**
     * Maps status 0, 1 and 2 to the preheating, raising and raised icons; any other status returns
     * 0.
     */
    private int statusIconRes(int status) {
        int iconRes = 0;
        if (status == 0) {
            iconRes = R.drawable.icon_preheating;
        } else if (1 == status) {
            iconRes = R.drawable.icon_raising;
        } else if (2 == status) {
            iconRes = R.drawable.icon_raised;
        }
        return iconRes;
    }
}
