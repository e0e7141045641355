/*
 * Lists invalid consumers in the recycler view that BaseStatusFragment supplies, one page per
 * loadData call. initViews sets up the adapter over the shared items list with a 10dp top margin.
 * loadData posts a paged request and subscribes a callback tied to the fragment's lifecycle. The
 * static getItems and setItems expose the list to code outside the class.
 */
package cn.fennevik.ui.main.consumer;

import android.widget.LinearLayout;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ConsumerInvalidListCallback;
import unnamed.DensityUtils;
import unnamed.InvalidConsumerAdapter;
import unnamed.PagedRequest2;

public class ConsumerInvalidFragment extends BaseStatusFragment {

	// 供回调访问列表数据
	public static List getItems(ConsumerInvalidFragment fragment) {
		return fragment.items;
	}

	public static List setItems(ConsumerInvalidFragment fragment, List items) {
		fragment.items = items;
		return items;
	}

	@Override
	public void initViews() {
		adapter = new InvalidConsumerAdapter(R.layout.item_consumer_invalid, items);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// 10 dp is converted to pixels for the screen density before it becomes the top margin.
		params.setMargins(0, DensityUtils.dp2px(getContext(), 10.0F), 0, 0);
		base_recycler_view.setLayoutParams(params);
		base_recycler_view.setAdapter(adapter);
	}

	/*获取失效客户列表*/
	@Override
	public void loadData() {
		// pageIndex++ sends the current index and then advances it, so each call asks for the
		// following page.
		String content = new PagedRequest2(pageIndex++, PAGE_SIZE).buildBody();
		ConsumerInvalidListCallback callback = new ConsumerInvalidListCallback(this, getContext(), false);
		ApiClient.getInstance()
				.getApiService()
				.getOnceCustomers(content)
				.compose(this.bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
}
