/*
 * Builds a full-screen, two-column sort chooser. The left list holds three category entries, and
 * the right list shows the two direction options of the chosen category. Taps go through
 * LeftSortClickListener and RightSortClickListener, which share this popup's selectedIndex, item
 * lists and callback and report choices through SortCallback. A touch below the lists' container
 * closes the popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortPopup extends PopupWindow {

    /**
     * Left-column labels. Index 0 is the category that reports at once; indexes 1 and 2 open the
     * count and amount option lists.
     */
    String[] generalSortNames = new String[]{"\u7efc\u5408", "\u6295\u8d44\u7b14\u6570", "\u6295\u8d44\u91d1\u989d"};

    /**
     * Count-category directions, in the order that maps to right-hand positions 0 and 1.
     */
    String[] countSortNames = new String[]{"\u6295\u8d44\u7b14\u6570\u7531\u9ad8\u5230\u4f4e",
            "\u6295\u8d44\u7b14\u6570\u7531\u4f4e\u5230\u9ad8"};
    /**
     * Amount-category directions, in the same position order as the count labels.
     */
    String[] amountSortNames = new String[]{"\u6295\u8d44\u91d1\u989d\u7531\u9ad8\u5230\u4f4e",
            "\u6295\u8d44\u91d1\u989d\u7531\u4f4e\u5230\u9ad8"};
    /**
     * Models are built once from the label arrays in initSortData. The right adapter is then
     * switched between countItems and amountItems.
     */
    ArrayList<SortModel> leftItems;
    ArrayList<SortModel> countItems;
    ArrayList<SortModel> amountItems;
    /**
     * Left position last tapped. It starts at 0 to match the entry checked in initSortData, and
     * RightSortClickListener uses it to choose sortByCount.
     */
    int selectedIndex = 0;

    /**
     * May be null; each listener checks it before reporting a choice.
     */
    SortPopup.SortCallback callback;

    private View contentView;

    private RecyclerView leftRecycler;

    private RecyclerView rightRecycler;

    private CheckableSortAdapter leftAdapter;

    /**
     * Package-visible so LeftSortClickListener can swap its data when a category is tapped.
     */
    SortTypeAdapter rightAdapter;

    /**
     * OutsideTouchListener compares a touch's y against this view's height to decide whether to
     * dismiss.
     */
    LinearLayout rightContainer;

    public SortPopup(Activity activity, SortPopup.SortCallback callback) {
        super(activity);

        // The lists must exist before initSortData fills them and before the adapters are built
        // over them.
        leftItems = new ArrayList<>();
        countItems = new ArrayList<>();
        amountItems = new ArrayList<>();
        this.callback = callback;
        initSortData();

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_sort, null);
        leftRecycler = (RecyclerView) contentView.findViewById(R.id.sort_left_recycle_view);
        rightRecycler = (RecyclerView) contentView.findViewById(R.id.sort_right_recycle_view);
        rightContainer = (LinearLayout) contentView.findViewById(R.id.ll_recycler_container);
        // selectSortItem changes the models in leftItems and then calls notifyDataSetChanged on
        // this adapter to redraw.
        leftAdapter = new CheckableSortAdapter(R.layout.item_sort_left, leftItems);
        leftRecycler.setLayoutManager(new LinearLayoutManager(activity));
        leftRecycler.setAdapter(leftAdapter);


        leftRecycler.addOnItemTouchListener(new LeftSortClickListener(this));

        // The right column starts empty until a count or amount category is tapped.
        rightAdapter = new SortTypeAdapter(R.layout.item_sort_left, null);
        rightRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rightRecycler.setAdapter(rightAdapter);

        rightRecycler.addOnItemTouchListener(new RightSortClickListener(this));
        setContentView(contentView);
        // MATCH_PARENT in both directions makes contentView span the window, so touches below the
        // lists still reach OutsideTouchListener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        contentView.setOnTouchListener(new OutsideTouchListener(this));

    }

    // 初始化排序列表
    private void initSortData() {
        // Only the first category starts checked, which matches selectedIndex 0.
        List<String> list = Arrays.asList(generalSortNames);
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            SortModel model = new SortModel();
            if (i == 0) {
                model.setChecked(true);
            }
            model.setType(list.get(i));
            leftItems.add(model);
        }
        for (String str : Arrays.asList(countSortNames)) {
            SortModel model = new SortModel();
            model.setType(str);
            countItems.add(model);
        }
        for (String str : Arrays.asList(amountSortNames)) {
            SortModel model = new SortModel();
            model.setType(str);
            amountItems.add(model);
        }
    }

    // 选择排序
    final void selectSortItem(int position) {
        // Clears every check mark, then checks the tapped row, so exactly one left entry ends up
        // checked. position must be within leftItems (0 to 2), or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < (leftItems == null ? 0 : leftItems.size()); i++) {
            leftItems.get(i).setChecked(false);
        }
        SortModel model = leftItems.get(position);
        if (model != null) {
            model.setChecked(true);
        }
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * sortType is true for the second right-hand option, and sortByCount chooses count over
     * amount. sortByGeneral is true only for the first left entry, where the other two arrive as
     * null, so the Boolean parameters must be null-checked before unboxing.
     */
    public interface SortCallback {
        void onSortSelected(Boolean sortType, Boolean sortByCount, Boolean sortByGeneral);
    }

}
