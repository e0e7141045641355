/*
 * Lets the user pick from an option list chosen by the type extra and returns the choice to the
 * caller as an activity result. initData reads the extras, builds the items, sets the title, sets
 * up the multiple-choice confirm action and then the list, so the items exist before either step
 * reads them. Click and confirm listeners in unnamed reach the items and the mode through the
 * static accessors at the end, and they close the screen through finishWithResult.
 */
package cn.fennevik.ui.main.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import java.util.List;

import unnamed.CommonSelectConfirmListener;
import unnamed.CommonSelectItemClickListener;
import unnamed.DividerItemDecoration;
import unnamed.FilterItem;
import unnamed.CommonSelectAdapter;

public class CommonSelectActivity extends BaseFragmentActivity {
    /**
     * EXTRA_TYPE and EXTRA_MULTIPLE_CHOICE are read on start, while EXTRA_RESULT_TYPE and EXTRA_ID
     * are written into the result intent.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_RESULT_TYPE = "extra_result_type";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_MULTIPLE_CHOICE = "extra_multiple_choice";
    @BindView(R.id.select_recycler_view)
    RecyclerView select_recycler_view;
    private CommonSelectAdapter adapter;
    private List<FilterItem> items;
    private String type;
    /**
     * Stays false, meaning single choice, when the launching intent omits the flag.
     */
    private boolean multipleChoice = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        multipleChoice = getIntent().getBooleanExtra(EXTRA_MULTIPLE_CHOICE, false);
        // A null or unknown type gives an empty list, not null.
        items = CommonSelectUtils.buildItems(type);
        setTitleByType(type);
        setupMultipleChoice();
        initViews();
    }

    /**
     * Runs only in multiple-choice mode. The first enabled item found enables the right title,
     * installs a new confirm listener given the item count, and ends the loop. Each disabled item
     * before it disables the title, so with no enabled item the title ends disabled. With no items
     * at all, the title's enabled state is left as it was.
     */
    private void setupMultipleChoice() {
        if (multipleChoice) {
            setRightTitle(R.string.consumer_choice);
            int size = 0;
            if (items != null) {
                size = items.size();
            }
            for (int i = 0; i < size; i++) {

                if (items.get(i).isEnabled()) {
                    getRightTitleView().setEnabled(true);
                    setActionCallBack(new CommonSelectConfirmListener(this, size));
                    break;
                }
                getRightTitleView().setEnabled(false);
            }

        }
    }

    /**
     * Any type outside the five known keys gets an empty title.
     */
    public void setTitleByType(String type) {
        String title = "";
        if (CommonSelectUtils.TypeKeys.TYPE_CONSUMER_FROM.equals(type)) {
            title = getResources().getString(R.string.consumer_from);
        } else if (CommonSelectUtils.TypeKeys.TYPE_SEX.equals(type)) {
            title = getResources().getString(R.string.consumer_sex);
        } else if (CommonSelectUtils.TypeKeys.TYPE_SELECT_TIME.equals(type)) {
            title = getResources().getString(R.string.consumer_time);
        } else if (CommonSelectUtils.TypeKeys.TYPE_CONSUMER_INTENT.equals(type)) {
            title = getResources().getString(R.string.consumer_intent);
        } else if (CommonSelectUtils.TypeKeys.TYPE_CONSUMER_PREFER.equals(type)) {
            title = getResources().getString(R.string.consumer_invest_prefer);
        }
        setTitleText(title);
    }

    private void initViews() {
        select_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        select_recycler_view.addItemDecoration(new DividerItemDecoration(CommonSelectActivity.this, 0, R.drawable.item_divider));
        adapter = new CommonSelectAdapter(R.layout.select_item, items);
        // Item taps are caught by a touch listener on the list, not by the adapter.
        select_recycler_view.addOnItemTouchListener(new CommonSelectItemClickListener(CommonSelectActivity.this));
        select_recycler_view.setAdapter(adapter);
    }

    /**
     * setResult must run before onBackPressed leaves the screen, because the result is delivered
     * to the caller when the activity finishes.
     */
    private void saveResult(String type, String id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Static accessors for the click listeners in unnamed, which cannot reach the private state of
     * this activity.
     */
    public static List<FilterItem> getItems(CommonSelectActivity activity) {
        return activity.items;
    }

    /**
     * Lets the listeners branch on the mode read at start.
     */
    public static boolean isMultiSelect(CommonSelectActivity activity) {
        return activity.multipleChoice;
    }

    /**
     * Sets the result and leaves the screen in one step.
     */
    public static void finishWithResult(CommonSelectActivity activity, String type, String id) {
        activity.saveResult(type, id);
    }

    /**
     * Re-checks which items are enabled and, if one is, installs a fresh confirm listener.
     */
    public static void refreshSelection(CommonSelectActivity activity) {
        activity.setupMultipleChoice();
    }
}
