/*
 * Binds school content rows with a title and a resized background picture, and shows the play icon
 * only for items whose type is 2.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.SchoolModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSchool(baseViewHolder,(SchoolModel.SchoolBean) o);
    }

    public SchoolAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void  bindSchool(BaseViewHolder holder ,SchoolModel.SchoolBean bean){
        holder.setText(R.id.tv_description,bean.getTitle());
        ImageView imgBg = (ImageView) holder.getView(R.id.img_bg);
        // The picture URL goes through buildResizedImageUrl with 320 before Glide loads it into
        // img_bg.
        String imageUrl = ImageUrlUtils.buildResizedImageUrl(bean.getPictureUrl(), 320);
        GlideUtils.load( mContext, imageUrl, imgBg);

        ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);

        // Every other type hides the icon; both branches set visibility so recycled rows stay
        // correct.
        if (2 == bean.getType()) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }

    }
}
