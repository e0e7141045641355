/*
 * Applies one page of discovery resources to the fragment's resource adapter. It mirrors the
 * article subscriber: the resource loading flag and the shared page number decide between
 * replacing, appending or ending paging, and the refresh indicator always finishes last.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.FindResourceModel;
import cn.fennevik.ui.main.FindFragment;

import java.util.List;

/**
 * 订阅发现页面资源列表
 */
public class FindResourceSubscriber extends ApiObserver {
    final FindFragment fragment;

    public FindResourceSubscriber(final FindFragment fragment, final Context context, final boolean autoToast) {
        super(context, autoToast);
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Object val) {
        // The cast trusts the stream to emit a list of resource DataBean items.
        handleFindResource((List<FindResourceModel.DataBean>) val);
    }

    void handleFindResource(List<FindResourceModel.DataBean> sources) {
        if (sources != null && sources.size() > 0) {
            // While the resource loading flag is set, this page replaces the adapter data and the
            // flag is cleared. Without it, rows are added only for pages after the first.
            if (FindFragment.isResourceLoading(fragment)) {
                FindFragment.getResourceAdapter(fragment).setNewData(sources);
                FindFragment.setResourceLoading(fragment,false);
            } else {
                if (FindFragment.getPage(fragment) > 1) {
                    FindFragment.getResourceAdapter(fragment).addData(sources);
                    FindFragment.getResourceAdapter(fragment).loadMoreComplete();//结束加载更多
                }
            }
        } else {
            // No rows, whether the list is null or empty, puts page back to 1 and marks the
            // load-more footer as ended.
            FindFragment.setPage(fragment,1);
            FindFragment.getResourceAdapter(fragment).loadMoreEnd(true);//没有更多数据
            FindFragment.getResourceAdapter(fragment).loadMoreComplete();//结束加载更多
        }
        fragment.finishRefresh();
    }
}
