/*
 * Click listener that opens a discovery resource's detail page in CommonWebViewActivity, building
 * the link from the bean's id and filling title, subtitle, summary and picture for the page and
 * its sharing.
 */
package unnamed;

import android.view.View;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.FindResourceModel;

class FindResourceClickListener implements View.OnClickListener {
    final FindResourceAdapter adapter;
    final FindResourceModel.DataBean bean;
    final String imageUrl;

    FindResourceClickListener(FindResourceAdapter adapter, FindResourceModel.DataBean bean, String imageUrl) {
        this.adapter = adapter;
        this.bean = bean;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        // The link is built with type 1 and the bean id, while the separate outId becomes the find
        // id; the same type 1 is passed again as find type below.
        String findResourceHtmlUrl = URLChooser.getDiscoverUrl(1, bean.getId());
        String find_resource_sn = bean.getOutId();
        // The adapter's mContext serves both for the title string and for starting the activity.
        String title = adapter.mContext.getString(R.string.find_resource_detail);
        String subTitle = bean.getActTitle();
        String summary = bean.getSummary();

        CommonWebViewActivity.start(adapter.mContext,
                new CommonWebViewActivity.DataHolderBuilder()
                        .setLink(findResourceHtmlUrl)
                        .setFindId(find_resource_sn)
                        .setTitle(title)
                        .setSubTitle(subTitle)
                        .setSummary(summary)
                        .setPictureUrl(imageUrl)
                        .setShareType(CommonWebViewActivity.SHARE_TYPE_2)
                        .setShowFooter(true)
                        .setFindType(1)
                        .build());
    }
}
