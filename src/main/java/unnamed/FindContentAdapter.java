/*
 * Shows discovery articles with a title, a summary and a thumbnail. The picture URL goes through
 * ImageUrlUtils.buildResizedImageUrl with 120 and is loaded through GlideUtils, with
 * find_image_backgroud passed for both drawable arguments. The same resized URL is handed to the
 * click listener, which uses it to open the detail page.
 */
package unnamed;

import android.widget.ImageView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.FindContentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindContentAdapter extends BaseQuickAdapter {

    public FindContentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        FindContentModel.DataBean informationBean = (FindContentModel.DataBean) item;
        convertFindContent(helper, informationBean);
    }

    protected void convertFindContent(BaseViewHolder helper, FindContentModel.DataBean informationBean) {
        helper.setText(R.id.tv_title, informationBean.getTitle());
        helper.setText(R.id.edit_tv_content, informationBean.getSummary());
        ImageView imageview = helper.getView(R.id.imageview);
        String imageFeedUrl = ImageUrlUtils.buildResizedImageUrl(informationBean.getPictureUrl(), 120);
        GlideUtils.loadWithPlaceholder(mContext, imageFeedUrl, imageview, R.drawable.find_image_backgroud, R.drawable.find_image_backgroud);

        // A listener is made on each bind and carries this row's bean and resized URL, so the
        // opened page gets the same thumbnail shown in the list.
        helper.setOnClickListener(R.id.ll_content, new FindContentClickListener(this, informationBean, imageFeedUrl));
    }
}
