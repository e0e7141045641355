/*
 * Shows a month calendar pager above a list of reminders for a selected date, marks the days that
 * have reminders, and lets the user open, add or delete reminders. initData builds the calendar
 * adapter first, then sets selectedDate and the list. Each onResume reloads the marked dates and
 * that day's reminders for selectedDate. Server results go to observers and listeners in unnamed,
 * which call back through the static accessors at the end of the class to mark dates, change the
 * selected date, refresh or leave delete mode. Every deletion, whether from a swipe or from the
 * checked rows, goes through a confirmation dialog before the delete request is sent.
 */
package cn.fennevik.ui.main.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;
import cn.fennevik.ui.main.workroom.calendar.CalendarDetailActivity;
import cn.fennevik.ui.main.workroom.calendar.ComDetailActivity;
import cn.fennevik.ui.main.workroom.calendar.CustomDayView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import unnamed.ApiClient;
import unnamed.ArrayValueRequest;
import unnamed.ActionDialog;
import unnamed.ConsumerCheckObserver;
import unnamed.DateTipAdapter;
import unnamed.DateTipsObserver;
import unnamed.DensityUtils;
import unnamed.FormatUtils;
import unnamed.LongValueRequest;
import unnamed.MyReminderDatesRequest;
import unnamed.NoParamRequest;
import unnamed.ProductTapObserver;
import unnamed.ReleaseStatusRequest;
import unnamed.TextValueRequest;
import unnamed.WorkCalendarIdsObserver;
import unnamed.WorkCalendarDateListener;
import unnamed.WorkCalendarPageChangeListener;
import unnamed.WorkCalendarRefreshObserver;
import unnamed.WorkCalendarResultObserver;

public class WorkCalendarActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack, BaseQuickAdapter.OnItemChildClickListener, DateTipAdapter.ItemCheckedListener {

    /**
     * Handed to DateTipAdapter as its data list in initRecyclerView.
     */
    List<DateTipModel.DateBean> dateTips = new ArrayList<>();
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_datetitle)
    TextView mTvDatetitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.calendar_view)
    public MonthPager monthPager;
    @BindView(R.id.tv_dismiss)
    TextView mTvDismiss;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout mRlDelete;
    private ActionDialog deleteDialog;
    private DateTipAdapter adapter;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Must be set before the CalendarViewAdapter is built, because it is passed to that
     * constructor; initMonthPager calls initCalendarAdapter first for this reason.
     */
    private OnSelectDateListener calendarListener;
    /**
     * Null until initSelectedDate runs, and refreshData dereferences it. The pager's listeners can
     * replace it through setSelectedDate, which changes the date that the next refresh loads.
     */
    private CalendarDate selectedDate;
    /**
     * Read and replaced only through the static getCalendars and setCalendars accessors.
     */
    private ArrayList<Calendar> calendars = new ArrayList<>();
    // 是否已经初始化日期
    private boolean dateInitialized = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_workcalendar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_calendar));
        // initMonthPager builds the calendar adapter, and showMonthTitle in initSelectedDate needs
        // mTvDatetitle. The next call also sets selectedDate, which refreshData reads on every
        // resume, so it must run before any refresh.
        initMonthPager();
        initSelectedDate();
        initRecyclerView();
        initTitleBar();
        loadDateTips();
    }

    private void initSelectedDate() {
        // Starts from a no-argument CalendarDate, and the title is shown for it right away, so the
        // title is set before the first page change.
        selectedDate = new CalendarDate();
        showMonthTitle(selectedDate);
    }

    private void showMonthTitle(CalendarDate calendarDate) {
        // The format arguments are passed month first, then year, so the string resource's
        // placeholders must expect that order.
        String title = getString(R.string.workroom_item_calendar_current_month, calendarDate.getMonth(), calendarDate.getYear());
        mTvDatetitle.setText(title);
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new DateTipAdapter(R.layout.item_workcalendar, dateTips);
        View header = new View(this);
        // A 10 dp spacer, converted to pixels and colored c1, is added as a list header above the
        // reminders.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 10.0)));
        header.setBackgroundColor(getResources().getColor(R.color.c1));
        adapter.addHeaderView(header);
        mRecycleView.setAdapter(adapter);
        // Child clicks, for row taps and swipe delete, and check changes both report back to this
        // activity.
        adapter.setOnItemChildClickListener(this);
        adapter.setCheckedListener(this);
    }

    private void loadDateTips() {
        String params = new NoParamRequest().buildBody();
        // Marks new reminders as read; loadReminderDates loads the dates to mark. bindToLifecycle
        // ends the request with the activity, and replies are handled on the main thread because
        // the observer touches views.
        ApiClient.getInstance().getApiService().readNewCalendars(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkCalendarResultObserver(this, this));
    }

    private void initTitleBar() {
        setRightTitleWithDrawables(null, R.drawable.ic_add, 0, 0, 0);
        setActionCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        // Both loads use the same string form of selectedDate, so the marked dates and the day
        // list always follow the same date.
        loadReminderDates(selectedDate.toString());
        loadDayBookings(selectedDate.toString());
    }

    private void loadReminderDates(String date) {
        // Unlike the other calls, this one goes through a request object. The body is set as its
        // path, and the base activity's registerSubscriber runs it.
        String params = new TextValueRequest(date).buildBody();
        MyReminderDatesRequest request = new MyReminderDatesRequest(new WorkCalendarIdsObserver(this, this), this);
        request.setPath(params);
        registerSubscriber(request);
    }

    /**
     * 在日历上标注日期
     */
    private void markDates(List<Long> dateEvents) {
        // A null or empty list returns early and leaves any earlier marks on the calendar in
        // place.
        if (dateEvents == null || dateEvents.size() <= 0) {
            return;
        }
        HashMap<String, String> dates = new HashMap<>();
        // Each timestamp is formatted to a date string used as a map key, and the value "1" only
        // flags that the day is marked. Several timestamps on one day collapse into one key.
        for (int i = 0; i < dateEvents.size(); i++) {
            dates.put(FormatUtils.formatDate(dateEvents.get(i)), "1");
        }
        calendarAdapter.setMarkData(dates);
    }

    private void initMonthPager() {
        // The pager height is 210 dp converted to pixels.
        monthPager.setViewheight(Utils.dpi2px(this, 210.0F));
        initCalendarAdapter();
        CustomDayView calendarDayView = new CustomDayView(this, R.layout.custom_day);
        // The adapter takes calendarListener, so initCalendarAdapter above must have run first.
        calendarAdapter = new CalendarViewAdapter(WorkCalendarActivity.this, calendarListener, CalendarAttr.CalendayType.MONTH, calendarDayView);
        setupMonthPager();
    }

    private void setupMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Each page's alpha is sqrt(1 - |position|): the centered page (0) is fully opaque, a page
        // at ±0.75 has alpha 0.5, and a page fully off screen (±1) has alpha 0.
        monthPager.setPageTransformer(false, (view, position) -> view.setAlpha((float) Math.sqrt(1.0F - Math.abs(position))));
        // Month changes, whether from swiping or from the left and right buttons, reach this
        // listener.
        monthPager.addOnPageChangeListener(new WorkCalendarPageChangeListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The adapter is refreshed with a fresh CalendarDate only on the first focus gain. The
        // flag keeps later focus gains, such as returning from another screen or dialog, from
        // resetting the calendar.
        if (hasFocus && !dateInitialized) {
            CalendarDate calendarDate = new CalendarDate();
            calendarAdapter.notifyDataChanged(calendarDate);
            dateInitialized = true;
        }
    }

    private void initCalendarAdapter() {
        calendarListener = new WorkCalendarDateListener(this);
    }

    /**
     * 获取当日待办事项
     */
    private void loadDayBookings(String date) {
        // Sends the same kind of date body as loadReminderDates, but as a direct API call bound to
        // the lifecycle. DateTipsObserver handles the result on the main thread.
        String params = new TextValueRequest(date).buildBody();
        ApiClient.getInstance().getApiService().getMyReminders(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DateTipsObserver(this, this));
    }

    @Override
    public void getLeftActionCallBack(View view) {
    }

    @Override
    public void getRightActionCallBack(View view) {
        // TYPE_NEW with no id, unlike TYPE_DETAIL with an id, which the list uses to open an
        // existing reminder.
        CalendarDetailActivity.startActivity2(this, CalendarDetailActivity.TYPE_NEW, null, null);
    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps open the reminder by its type, and the swipe-delete button deletes that single
        // row.
        switch (view.getId()) {
            case R.id.rl_item:
                // position indexes directly into the adapter's data list.
                DateTipModel.DateBean dateBean = (DateTipModel.DateBean) adapter.getData().get(position);
                // Reminder types not listed fall through both switches, so tapping them does
                // nothing.
                switch (dateBean.getReminderType()) {
                    case 2:
                    case 1:
                    // Types 1, 2 and 99 all open the same detail screen for the reminder id.
                    case 99:
                        CalendarDetailActivity.startActivity2(this, CalendarDetailActivity.TYPE_DETAIL, dateBean.getParams().getId(), null);
                        break;
                    case 3:
                        // Type 3 opens the notice page for the id in a web view with its footer
                        // hidden.
                        String url = URLChooser.getNoticeDetailUrl(dateBean.getParams().getId());
                        String title = getString(R.string.webview_title_noticedetail);
                        CommonWebViewActivity.start(this
                                , new CommonWebViewActivity.DataHolderBuilder()
                                        .setLink(url)
                                        .setTitle(title)
                                        .setShowFooter(false)
                                        .build()
                        );
                        break;
                    case 5:
                        // Params and source are null-checked before the Integer is compared with
                        // 3. Source 3 or missing params do nothing; any other case fetches the
                        // detail first.
                        if (dateBean.getParams() != null &&
                                dateBean.getParams().getSource() != null &&
                                dateBean.getParams().getSource() == 3) {
                        } else if (dateBean.getParams() != null) {
                            loadReminderDetail(dateBean);
                        }
                        break;
                    case 6:
                        Intent bespeakIntent = new Intent(getApplicationContext(), BeSpeakActivity.class);
                        // The reminder's source is passed on as the booking screen's status extra.
                        bespeakIntent.putExtra("extra_status", dateBean.getParams().getSource());
                        startActivity(bespeakIntent);
                        break;
                    case 7:
                        // The params id is used as the commission id for the check request.
                        loadDetail(dateBean.getParams().getId());
                        break;
                    case 9:
                        Intent cooperationIntent = new Intent(getApplicationContext(), CooperationActivity.class);
                        cooperationIntent.putExtra("extra_cooperation", true);
                        startActivity(cooperationIntent);
                        break;
                    case 10:
                        Intent comDetailIntent = new Intent(getApplicationContext(), ComDetailActivity.class);
                        comDetailIntent.putExtra("extra_consumer_id", dateBean.getParams().getId());
                        startActivity(comDetailIntent);
                        break;
                }
                break;
            // 滑动删除
            case R.id.tv_item_bgaswipe_delete:
                // Only the swiped row's id goes into the array. Any rows checked in edit mode are
                // unchecked first and are not included in this delete.
                long id = ((DateTipModel.DateBean) this.adapter.getData().get(position)).getId();
                JSONArray idsArray = new JSONArray();
                idsArray.put(id);
                this.adapter.clearChecked();
                confirmDelete(idsArray);
                break;
        }
    }

    private void loadReminderDetail(DateTipModel.DateBean dateBean) {
        // Checks the release status for the reminder's params id. ProductTapObserver receives the
        // whole bean to act on the result.
        String params = new ReleaseStatusRequest(dateBean.getParams().getId()).buildBody();
        ApiClient.getInstance().getApiService().checkReleaseStatus(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductTapObserver(this, this, dateBean));
    }

    private void loadDetail(Long commissionId) {
        String params = new LongValueRequest(commissionId).buildBody();
        ApiClient.getInstance().getApiService().checkOnceConsumer(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerCheckObserver(this, this, commissionId));
    }

    /**
     * Checked counts are ignored here; the delete button reads the checked rows when pressed.
     */
    @Override
    public void onCheckedChanged(int currentSelectedCount, boolean hasSelected) {
    }

    @OnClick({R.id.tv_delete, R.id.tv_left, R.id.iv_right, R.id.tv_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            // 删除
            case R.id.tv_delete:
                // Collects the ids of checked rows in list order; for example, checking rows 0 and
                // 2 gives [id0, id2]. With nothing checked, an empty array still goes to the
                // confirmation dialog.
                List<DateTipModel.DateBean> dates = adapter.getData();
                List<Long> deleteIds = new ArrayList<Long>();
                for (int i = 0; i < dates.size(); i++) {
                    if (dates.get(i).isChecked()) {
                        deleteIds.add(dates.get(i).getId());
                    }
                }
                JSONArray idsArray = new JSONArray();
                for (int i = 0; i < deleteIds.size(); i++) {
                    idsArray.put(deleteIds.get(i));
                }
                confirmDelete(idsArray);
                break;
            // 左边
            case R.id.tv_left:
                // Moves the pager back one month; the page change listener registered in
                // setupMonthPager receives the change.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;
            // 右边
            case R.id.iv_right:
                // Moves the pager forward one month, the same way.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;
            case R.id.tv_dismiss:
                // Hides the delete bar and leaves edit mode but, unlike exitDeleteMode, keeps the
                // rows' checked state.
                mRlDelete.setVisibility(View.GONE);
                adapter.setEditMode(false);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 删除前弹出确认框
     */
    private void confirmDelete(JSONArray idsArray) {
        // A new dialog is built on each call and replaces the field, so the button lambdas dismiss
        // the dialog that is being shown.
        deleteDialog = new ActionDialog(this);
        deleteDialog.setCancelable(true);
        deleteDialog.setTitle(getString(R.string.calendar_delete_dialog_title));
        deleteDialog.setNegativeButton(getResources().getString(R.string.bespeak_cancel), view1 -> deleteDialog.dismiss());
        // The dialog is dismissed before the delete request is sent with the ids captured when the
        // dialog was built.
        deleteDialog.setPositiveButton(getResources().getString(R.string.bespeak_confirm), view1 -> {
            deleteDialog.dismiss();
            deleteDates(idsArray);
        });
        // Skips showing the dialog when the activity is finishing.
        if (!isFinishing() && !deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    private void deleteDates(JSONArray idsArray) {
        String params = new ArrayValueRequest(idsArray).buildBody();
        // WorkCalendarRefreshObserver receives the delete result on the main thread.
        WorkCalendarRefreshObserver observer = new WorkCalendarRefreshObserver(this, this);
        ApiClient.getInstance().getApiService().deleteCalendar(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 退出删除模式
     */
    private void exitDeleteMode() {
        // The null check lets this run before initRecyclerView has created the adapter. The delete
        // bar is hidden either way.
        if (adapter != null) {
            adapter.setEditMode(false);
            adapter.clearChecked();
            adapter.notifyDataSetChanged();
        }
        mRlDelete.setVisibility(View.GONE);
    }

    /**
     * Static accessors for the observers and calendar listeners in unnamed, which cannot reach
     * the private state of this activity.
     */
    public static DateTipAdapter getAdapter(WorkCalendarActivity activity) {
        return activity.adapter;
    }

    public static CalendarViewAdapter getCalendarAdapter(WorkCalendarActivity activity) {
        return activity.calendarAdapter;
    }

    public static ArrayList<Calendar> getCalendars(WorkCalendarActivity activity) {
        return activity.calendars;
    }

    /**
     * Replaces the whole list reference rather than its contents.
     */
    public static void setCalendars(WorkCalendarActivity activity, ArrayList<Calendar> calendars) {
        activity.calendars = calendars;
    }

    /**
     * Changes only the stored date; the list and the marks update on the next refreshData or load
     * call.
     */
    public static void setSelectedDate(WorkCalendarActivity activity, CalendarDate selectedDate) {
        activity.selectedDate = selectedDate;
    }

    public static void showMonthTitle(WorkCalendarActivity activity, CalendarDate calendarDate) {
        activity.showMonthTitle(calendarDate);
    }

    /**
     * Forwards to loadReminderDates, which reloads the marked dates for the given date.
     */
    public static void loadReminders(WorkCalendarActivity activity, String date) {
        activity.loadReminderDates(date);
    }

    public static void loadDayBookings(WorkCalendarActivity activity, String date) {
        activity.loadDayBookings(date);
    }

    public static void markDates(WorkCalendarActivity activity, List<Long> dateEvents) {
        activity.markDates(dateEvents);
    }

    /**
     * Reloads both the marked dates and the day list for the current selectedDate.
     */
    public static void refreshData(WorkCalendarActivity activity) {
        activity.refreshData();
    }

    public static void exitDeleteMode(WorkCalendarActivity activity) {
        activity.exitDeleteMode();
    }
}
