/*
 * Binds product cards with a large picture, showing name, a return or review line, a minimum
 * amount line and, except for category 9, a term line. View creation and binding also pass through
 * one shared ItemAnimHelper ahead of the library's own handling, which receives the parent, each
 * new item view, and each position with the item count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ProductListModel.ProductListDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductBigPicAdapter extends BaseQuickAdapter{

    /**
     * One helper instance serves every holder of this adapter, so any state it keeps spans the
     * whole list.
     */
    private ItemAnimHelper animHelper=new ItemAnimHelper();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindProduct(baseViewHolder,(ProductListDetailBean) o);
    }



    public ProductBigPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent,viewType);
        animHelper.onCreateView(parent, holder.convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder (BaseViewHolder holder, int position) {
        // Runs before super so the helper sees the item view before convert rebinds its data.
        animHelper.onBindView(holder.itemView, position,getItemCount());
        super.onBindViewHolder(holder, position);
    }

    protected void bindProduct(BaseViewHolder holder ,ProductListDetailBean bean){

        holder.setText(R.id.tv_product_name,bean.getName());

        // Category property 1 shows the annual return through the productExpectAnnualReturn
        // template; any other category shows the review text instead.
        if (bean.getCategoryProperty() == 1) {
            holder.setText(R.id.tv_product_annual_return,
                    mContext.getResources().getString(R.string.productExpectAnnualReturn, bean.getAnnualReturn()));
        } else {
            holder.setText(R.id.tv_product_annual_return,bean.getProductReview());
        }


        // Category 9 uses the productStart template and hides the term; others use the limit
        // template and show the term, so both branches set tv_term's visibility for recycled
        // cards.
        if (bean.getCategoryProperty() == 9) {
            holder.setText(R.id.tv_minAmount,mContext.getResources()
                    .getString(R.string.productStart, FormatUtils.formatRmbWanYi(bean.getMinAmount()), bean.getCurrencyUnit()));
            holder.getView(R.id.tv_term).setVisibility(View.GONE);
        } else {

            holder.setText(R.id.tv_minAmount,mContext.getResources()
                    .getString(R.string.productBigPicLimitAmount, FormatUtils.formatRmbWanYi(bean.getMinAmount()), bean.getCurrencyUnit()));

            holder.getView(R.id.tv_term).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_term, mContext.getResources().getString(R.string.productBigPicTerm, bean.getTerm()));
        }


        ImageView imageView = (ImageView) holder.getView(R.id.img_bg);
        // The big picture URL goes through buildResizedImageUrl with 320, and the same drawable is
        // passed for both fallback images.
        String imageUrl = ImageUrlUtils.buildResizedImageUrl(bean.getBigPic(), 320);
        GlideUtils.loadWithPlaceholder(mContext,imageUrl,imageView, R.drawable.find_image_backgroud, R.drawable.find_image_backgroud);
    }
}
