/*
 * Shows a paged list of items fetched with getMyDeptSummary. initViews attaches a
 * DeptSummaryAdapter over the inherited items list. Each loadData call posts one page request and
 * hands the result, on the main thread, to a MyDeptSummarySubscriber that holds this fragment.
 */
package cn.fennevik.ui.main.workroom.myteam;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DeptSummaryAdapter;
import unnamed.MyDeptSummarySubscriber;
import unnamed.PagedRequest;

/**
 * 部门综合
 */
public class MyDeptSummaryFragment extends BaseStatusFragment {

    @Override
    public void initViews() {
        adapter=new DeptSummaryAdapter(R.layout.item_activity_mydeptsummary,items);
        base_recycler_view.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The post-increment sends the current pageIndex and then advances it, so repeated
        // loadData calls walk through the pages. With pageIndex at 1, the first call requests page
        // 1 and leaves 2 for the next.
        PagedRequest request  = new PagedRequest(pageIndex++,PAGE_SIZE);
        String json= request.buildBody();
        ApiClient.getInstance().getApiService().getMyDeptSummary(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDeptSummarySubscriber(this,getActivity()));
    }

    /**
     * Static accessors that let other classes read or replace the adapter's item list. setItems
     * returns the list it stored.
     */
    public static List getItems(MyDeptSummaryFragment fragment) {
        return fragment.items;
    }

    public static List setItems(MyDeptSummaryFragment fragment, List newItems) {
        fragment.items = newItems;
        return newItems;
    }
}
