/*
 * Shows the full consumer list page by page, with a search header and toolbar actions placed on
 * MainActivity. setupToolbar sets the icons and title and registers this fragment for toolbar
 * callbacks. The left action opens the invalid-consumer screen, and the right one opens a menu for
 * adding consumers by hand or importing contacts. Row and child touches go to listener objects,
 * which can reach the list and the call dialog through the static accessors. An event with code 1
 * reloads the list.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.ConsumerTotalChildClickListener;
import unnamed.ConsumerTotalDataCallback;
import unnamed.ConsumerTotalItemClickListener;
import unnamed.KeywordSearchRequest;
import unnamed.PatternMenuPopup;
import unnamed.TotalConsumerAdapter;
import unnamed.ValueHolder;

public class ConsumerTotalFragment extends BaseStatusFragment implements BaseFragmentActivity.TitleClickCallBack {
	/**
	 * Replaced on each showCallDialog; the button lambdas read this field when clicked.
	 */
	private ActionDialog callDialog;

	// 供回调与监听器访问的方法
	public static List getItems(ConsumerTotalFragment fragment) {
		return fragment.items;
	}

	public static List setItems(ConsumerTotalFragment fragment, List items) {
		fragment.items = items;
		return items;
	}

	/**
	 * Gives touch listeners outside the class a way to start the private call flow.
	 */
	public static void openCallDialog(ConsumerTotalFragment fragment, String phone) {
		fragment.showCallDialog(phone);
	}

	@Override
	protected void setupToolbar() {
		super.setupToolbar();
		MainActivity activity = (MainActivity) getActivity();
		// The cast of a null activity does not throw, so this check is what skips setup when the
		// fragment is detached. A non-null host must be a MainActivity.
		if (activity != null) {
			activity.setLeftTitleWithDrawables(null, R.drawable.ic_invalid_customer, 0, 0, 0);//左侧显示无效用户
			activity.setRightTitleWithDrawables(null, R.drawable.ic_add_customer, 0, 0, 0);
			activity.setTitle(R.string.consumer);
			((BaseFragmentActivity) getActivity()).setActionCallBack(this);
			activity.hideShadow();
		}
	}

	@Override
	public void initViews() {
		adapter = new TotalConsumerAdapter(R.layout.item_consumer_total, items);
		// Two touch listeners are added: one for the row itself and one for views inside it.
		base_recycler_view.addOnItemTouchListener(new ConsumerTotalItemClickListener(this));
		base_recycler_view.addOnItemTouchListener(new ConsumerTotalChildClickListener(this));
		base_recycler_view.setAdapter(adapter);

		// Inflated against the recycler's parent without attaching, so its layout params resolve
		// while the adapter places it.
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_customer_search, (ViewGroup) base_recycler_view.getParent(), false);
		headView.setOnClickListener(view -> {
			Intent intent = new Intent(getActivity(), SearchConsumerActivity.class);
			// This is the same extra that onTitleClick sends, so both entry points open the search
			// screen in the same mode.
			intent.putExtra("extra_type", ConsumerTotalFragment.class.getSimpleName());
			startActivity(intent);
		});
		adapter.setHeaderView(headView);
	}

	@Override
	public void loadData() {
		// No keyword is sent, and pageIndex++ requests the current page while moving on to the
		// next.
		String content = new KeywordSearchRequest(null, pageIndex++, PAGE_SIZE).buildBody();
		ConsumerTotalDataCallback callback = new ConsumerTotalDataCallback(this, getContext(), false);
		ApiClient.getInstance()
				.getApiService()
				.searchConsumers(content)
				.compose(this.bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	private void showCallDialog(String phone) {
		callDialog = new ActionDialog(getContext());
		callDialog.setCancelable(true);
		callDialog.setTitle(phone);
		// The negative button only closes the dialog.
		callDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), view -> callDialog.dismiss());
		callDialog.setPositiveButton(getResources().getString(R.string.consumer_call), view -> {
			// ACTION_DIAL opens the dialer with the number filled in without placing the call;
			// NEW_TASK lets it start as its own task.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			callDialog.dismiss();
		});
		// Assumes getActivity is non-null here, and skips the show while the host is finishing.
		if (!getActivity().isFinishing() && !callDialog.isShowing())
			callDialog.show();
	}

	@Override
	protected boolean isEventEnabled() {
		return true;
	}

	@Override
	protected void onEventReceived(ValueHolder object) {
		super.onEventReceived(object);
		// Only code 1 reloads the list; every event still goes to the base handler first.
		if (1 == object.getCode()) {
			refreshData();
		}
	}

	@Override
	public void getLeftActionCallBack(View view) {
		//左侧显示无效用户
		openActivity(CheckInvalidActivity.class);
	}

	@Override
	public void getMiddleActionCallBack(View view) {

	}

	@Override
	public void getRightActionCallBack(View view) {
		final PatternMenuPopup popupMenu = new PatternMenuPopup(getContext());
		popupMenu.addItems(getResources().getStringArray(R.array.consumer_import));
		popupMenu.show(view, -300, 0);
		// The menu is dismissed before acting. Position 0 opens manual entry with extra_mode 1,
		// position 1 opens the contacts import, and any other position does nothing.
		popupMenu.setOnItemClickListener((parent, view1, position, id) -> {
			popupMenu.dismiss();
			switch (position) {
				default:
					break;
				case 0:
					//-- 手动输入   --//
					Intent i = new Intent(getActivity(), AddConsumerActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("extra_mode", 1);
					i.putExtras(bundle);
					startActivity(i);
					break;
				case 1:
					//--  导入通讯录  --//
					openActivity(AddContactsActivity.class);
					break;
			}
		});

	}

	@Override
	public void onTitleClick(View view) {
		// Same target and extra as the search header, so tapping the title behaves like tapping
		// the header.
		Intent intent = new Intent(getActivity(), SearchConsumerActivity.class);
		intent.putExtra("extra_type", ConsumerTotalFragment.class.getSimpleName());
		startActivity(intent);
	}
}
