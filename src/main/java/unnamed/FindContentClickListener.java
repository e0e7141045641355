/*
 * Opens the tapped article in CommonWebViewActivity. The link comes from URLChooser.getDiscoverUrl
 * with 0 and the bean id, and the title bar uses the find_content_detail string. The article
 * title, summary, out id and thumbnail URL are passed as subtitle, summary, find id and picture
 * URL. The builder also sets SHARE_TYPE_2, shows the footer and uses find type 0.
 */
package unnamed;

import android.view.View;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.FindContentModel;

class FindContentClickListener implements View.OnClickListener {

    final FindContentAdapter adap;
    final FindContentModel.DataBean informationBean;
    final String imageFeedUrl;

    FindContentClickListener(FindContentAdapter newFindContentAdapter, FindContentModel.DataBean newDataBean, String newImageFeedUrl) {
        adap = newFindContentAdapter;
        informationBean = newDataBean;
        imageFeedUrl = newImageFeedUrl;
    }

    @Override
    public void onClick(View view) {
        String weixinUrl = URLChooser.getDiscoverUrl(0, informationBean.getId());
        String weixinTitle = informationBean.getTitle();
        String weixinSummary = informationBean.getSummary();
        // The find id is the bean's out id, not the id used to build the link.
        String findId = informationBean.getOutId();
        String findTitle = adap.mContext.getString(R.string.find_content_detail);
        CommonWebViewActivity.start(adap.mContext, new CommonWebViewActivity.DataHolderBuilder()
                .setLink(weixinUrl)
                .setFindId(findId)
                .setTitle(findTitle)
                .setSubTitle(weixinTitle)
                .setSummary(weixinSummary)
                .setPictureUrl(imageFeedUrl)
                .setShareType(CommonWebViewActivity.SHARE_TYPE_2)
                .setShowFooter(true)
                .setFindType(0)
                .build());
    }

}
