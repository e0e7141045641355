/*
 * Shows a paged list of items fetched with getPrdDisclosures. initViews attaches an
 * InformationAdapter over the inherited items list. Each loadData call posts one page request and
 * hands the result, on the main thread, to an InformationSubscriber that holds this fragment.
 */
package cn.fennevik.ui.main.workroom.information;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.InformationAdapter;
import unnamed.InformationSubscriber;
import unnamed.PagedRequest;

/**
 * 资讯
 */
public class InformationFragment extends BaseStatusFragment {


    @Override
    public void initViews() {
        adapter=new InformationAdapter(R.layout.item_information_activity,items);
        base_recycler_view.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The post-increment sends the current pageIndex and then advances it, so repeated
        // loadData calls walk through the pages. With pageIndex at 1, the first call requests page
        // 1 and leaves 2 for the next.
        PagedRequest request=new PagedRequest(pageIndex++,PAGE_SIZE);
        String json= request.buildBody();
        ApiClient.getInstance().getApiService().getPrdDisclosures(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InformationSubscriber(this,getActivity()));
    }

    /**
     * Static accessors that let other classes read or replace the adapter's item list. setItems
     * returns the list it stored.
     */
    public static List getItems(InformationFragment fragment) {
        return fragment.items;
    }

    public static List setItems(InformationFragment fragment, List newItems) {
        fragment.items = newItems;
        return newItems;
    }
}
