/*
 * Receives banner results from an API stream for the discovery fragment: each onNext casts the
 * value to FindBannerModel, ends the fragment's pull-to-refresh first, then applies the banner
 * through FindFragment's static helper.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.FindBannerModel;
import cn.fennevik.ui.main.FindFragment;

/**
 * 获取banner数据
 */
public class FindBannerSubscriber extends ApiObserver {

    final FindFragment fragment;

    public FindBannerSubscriber(final FindFragment fragment, final Context context, final boolean autoToast) {
        super(context, autoToast);
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Object val) {
        handleBanner((FindBannerModel) val);
    }

    void handleBanner(FindBannerModel findArticleModel) {
        fragment.finishRefresh();
        FindFragment.applyBanner(fragment, findArticleModel);
    }
}
