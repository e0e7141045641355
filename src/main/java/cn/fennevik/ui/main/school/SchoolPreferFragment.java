/*
 * Shows one list of school courses in a recycler view, filtered by a category id and a recommend
 * flag that newInstance passes in as fragment arguments. initViews sets up the adapter and reads
 * those arguments, and loadData then sends one page request per call using them.
 */
package cn.fennevik.ui.main.school;

import android.os.Bundle;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import java.util.List;

import unnamed.AppUtil;
import unnamed.CourseListRequest;
import unnamed.ProductListRequest;
import unnamed.SchoolAdapter;
import unnamed.SchoolItemClickListener;
import unnamed.SchoolPreferSubscriber;
import unnamed.SpaceItemDecoration;

public class SchoolPreferFragment extends BaseStatusFragment {

    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_IS_RECOMMEND = "is_recommend";

    private Integer categoryId;
    private Integer isRecommend;

    /**
     * Static accessors to the list held in the base class field items, for use by code outside
     * this class.
     */
    public static List getItems(SchoolPreferFragment fragment) {
        return fragment.items;
    }

    public static List setItems(SchoolPreferFragment fragment, List newItems) {
        fragment.items = newItems;
        return newItems;
    }

    @Override
    public void initViews() {
        adapter = new SchoolAdapter(R.layout.item_school, items);
        // 12 dp of spacing between items, converted to pixels for the decoration.
        int space = 12;
        space = AppUtil.dpToPx(getContext(), (float) space);
        base_recycler_view.addItemDecoration(new SpaceItemDecoration(space));
        base_recycler_view.addOnItemTouchListener(new SchoolItemClickListener(this));
        base_recycler_view.setAdapter(adapter);
        // Bundle.getInt returns 0 for a key that newInstance left out, so the preferred page, for
        // example, ends with categoryId 0 and isRecommend 1.
        categoryId = getArguments().getInt(KEY_CATEGORY_ID);
        isRecommend = getArguments().getInt(KEY_IS_RECOMMEND);
    }

    @Override
    public void loadData() {
        // pageIndex++ sends the current index and then advances it, so each call asks for the next
        // page; categoryId and isRecommend are null until initViews has run.
        String json = new ProductListRequest(categoryId, isRecommend, pageIndex++, PAGE_SIZE).buildBody();
        CourseListRequest request = new CourseListRequest(new SchoolPreferSubscriber(this, this), (RxActivity) getActivity());
        request.setPath(json);
        executeRequest(request);
    }

    public static SchoolPreferFragment newInstance(Integer categoryId, Integer isRecommend) {
        SchoolPreferFragment fragment = new SchoolPreferFragment();
        Bundle args = new Bundle();
        if (categoryId != null) {
            args.putInt(KEY_CATEGORY_ID, categoryId);
        }
        if (isRecommend != null) {
            args.putInt(KEY_IS_RECOMMEND, isRecommend);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
