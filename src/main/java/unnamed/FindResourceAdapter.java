/*
 * Binds discovery resource rows with title, summary, a finished or in-progress badge, the
 * formatted start date and a resized picture, and attaches a click listener that opens the item's
 * detail page.
 */
package unnamed;

import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.FindResourceModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindResourceAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindFindResource(baseViewHolder,(FindResourceModel.DataBean) o);
    }

    public FindResourceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindFindResource(BaseViewHolder holder ,FindResourceModel.DataBean bean){
        holder.setText(R.id.tv_title,bean.getActTitle());
        holder.setText(R.id.edit_tv_content,bean.getSummary());
        // isHistory equal to 1 selects the finished icon; every other value shows the in-progress
        // icon.
        holder.setImageResource(R.id.iv_finish, bean.getIsHistory() == 1 ? R.drawable.iv_finish : R.drawable.iv_inprogress);
        holder.setText(R.id.tv_starttime, mContext.getString(R.string.find_resource_item_date, FormatUtils.formatDateTime(bean.getStartTime())));

        ImageView img = (ImageView) holder.getView(R.id.imageview);
        String imageUrl = ImageUrlUtils.buildResizedImageUrl(bean.getPictureUrl(), 120);
        GlideUtils.loadWithPlaceholder(mContext, imageUrl, img, R.drawable.find_image_backgroud, R.drawable.find_image_backgroud);

        // A new listener is made on each bind, so it captures this row's bean and the resized
        // image URL, which it later passes on as the page's picture.
        holder.setOnClickListener(R.id.ll_resource,new FindResourceClickListener(this,bean,imageUrl));
    }
}
