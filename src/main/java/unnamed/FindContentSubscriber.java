/*
 * Applies one page of discovery articles to the fragment's content adapter. The fragment's loading
 * flag and page number decide whether the page replaces the list, is appended or ends paging, and
 * the refresh indicator is ended afterwards in every case.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.FindContentModel;
import cn.fennevik.ui.main.FindFragment;

import java.util.List;

/**
 * 订阅发现文章列表
 */
public class FindContentSubscriber extends ApiObserver {
    final FindFragment fragment;

    public FindContentSubscriber(final FindFragment fragment, final Context context, final boolean autoToast) {
        super(context,autoToast);
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Object val) {
        // The unchecked cast assumes the stream emits a list of DataBean; a different element type
        // only fails later, when the adapter reads the items.
        handleFindContent((List<FindContentModel.DataBean>) val);
    }

    void handleFindContent(List<FindContentModel.DataBean> conents) {
        if (conents != null && conents.size() > 0) {
            // A set loading flag marks a first load, so the rows replace the adapter data and the
            // flag is cleared. Otherwise the rows are appended only when page is above 1.
            if (FindFragment.isContentLoading(fragment)) {
                FindFragment.getContentAdapter(fragment).setNewData(conents);
                FindFragment.setContentLoading(fragment,false);
            } else {
                if (FindFragment.getPage(fragment) > 1) {
                    FindFragment.getContentAdapter(fragment).addData(conents);
                    FindFragment.getContentAdapter(fragment).loadMoreComplete();//结束加载更多
                }
            }
        } else {
            // A null or empty list resets page to 1 and tells the adapter that paging ended with
            // no more data.
            FindFragment.setPage(fragment,1);
            FindFragment.getContentAdapter(fragment).loadMoreEnd(true);//没有更多数据
            FindFragment.getContentAdapter(fragment).loadMoreComplete();//结束加载更多
        }
        fragment.finishRefresh();
    }

}
