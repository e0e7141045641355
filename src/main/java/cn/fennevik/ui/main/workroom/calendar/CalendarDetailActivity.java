/*
 * Screen for creating, editing or viewing one calendar reminder, with the mode chosen by the type
 * extra that startActivity2 puts in. initData sets up either edit mode (labels, save action,
 * clickable rows) or read-only detail mode (loaded from the server by id). In edit mode, row
 * clicks open TipTypeActivity, the investor picker or the time picker. The results come back
 * through onActivityResult and the picker callback, and they fill investorId, tipType and
 * selectedTime. submitForm checks those three fields, then sends an update or an add request. The
 * static accessors let the listeners and subscribers it creates reach its private state.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.CalendarDetailModel;
import cn.fennevik.ui.main.consumer.NoNeedIdentifiedInvestorActivity;
import cn.fennevik.widget.SettingsItem;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BaseResponse;
import unnamed.CalendarDeleteSubscriber;
import unnamed.CalendarDetailAddRightAction;
import unnamed.CalendarDetailRightAction;
import unnamed.CalendarDetailSubscriber;
import unnamed.CalendarUpdateRequest;
import unnamed.FormatUtils;
import unnamed.LongValueRequest;
import unnamed.ReminderRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 项目名称：CalendarDetailActivity
 * 类描述：日程详情类
 *
 */
public class CalendarDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
  public static final String EXTRA_CALENDAR_TYPE = "extra_calendar_type";//日程类型
  public static final String EXTRA_CALENDAR_ID = "extra_calendar_id";//日程ID
  /**
   * Read back with getSerializableExtra in edit mode, so the model is passed as a Serializable.
   */
  public static final String EXTRA_CALENDAR_DETAIL = "extra_calendar_detail";//日程详情

  /**
   * Any other value, including the -1 default when the extra is absent, matches no case in
   * initData, so no mode is set up.
   */
  public static final int TYPE_NEW = 0;//新增日程
  public static final int TYPE_EDIT = 1;//修改日程
  public static final int TYPE_DETAIL = 2;//日程详情

  /**
   * The two request codes tell apart the picker results that onActivityResult receives.
   */
  public static final int REQUEST_CODE_INVESTOR = 0x3E9;//选择投资者
  public static final int REQUEST_CODE_TIP_TYPE = 0x3EA;//选择提示类型

  /**
   * Marks a missing id: startActivity2 stores it when id is null, and submitForm treats it as "no
   * investor chosen".
   */
  public static final long NO_ID = -1l;
  private CalendarDetailModel model;

  @BindView(R.id.si_type)
  SettingsItem siType;//提醒类型
  @BindView(R.id.si_name)
  SettingsItem siName;//投资者姓名
  @BindView(R.id.si_time)
  SettingsItem siTime;//提醒时间
  @BindView(R.id.edit_tv_memo)
  EditText mEditMemo;//跟进备注

  /**
   * Starts at 0 until a pick or fillForm sets it, which is why submitForm rejects 0 as well as
   * NO_ID.
   */
  private long investorId;//投资者ID
  private long calendarId;//日程ID
  /**
   * -1 means nothing chosen; TipTypeActivity returns 1, 2 or 99.
   */
  private int tipType = -1;//提示类型
  private String selectedTime;//选择的时间
  private int calendarType;//类型
  private TimePickerView timePicker;

  // Accessors used by the listeners and subscribers created by this activity
  public static CalendarDetailModel setModel(CalendarDetailActivity activity, CalendarDetailModel model) {
    activity.model = model;
    return model;
  }

  public static void requestSubmit(CalendarDetailActivity activity) {
    activity.submitForm();
  }

  public static CalendarDetailModel getModel(CalendarDetailActivity activity) {
    return activity.model;
  }

  public static void showDetail(CalendarDetailActivity activity, CalendarDetailModel model) {
    activity.fillForm(model);
  }

  public static void notifySaved(CalendarDetailActivity activity) {
    activity.showSaveSuccess();
  }

  public static void startActivity2(Context from, int type, Long id, CalendarDetailModel detailModel) {
    Intent intent = new Intent(from, CalendarDetailActivity.class);
    intent.putExtra(EXTRA_CALENDAR_TYPE, type);
    // A null id becomes NO_ID, so initData's getLongExtra always finds a value.
    intent.putExtra(EXTRA_CALENDAR_ID, id == null ? NO_ID : id);
    intent.putExtra(EXTRA_CALENDAR_DETAIL, detailModel);
    from.startActivity(intent);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_calendardetail;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();

    calendarType = intent.getIntExtra(EXTRA_CALENDAR_TYPE, -1);

    switch (calendarType) {
      case TYPE_NEW:
        setTitleText(getString(R.string.workroom_item_calendar_new));
        setupEditMode();
        break;
      case TYPE_EDIT:
        setTitleText(getString(R.string.workroom_item_calendar_edit));
        setupEditMode();
        // Edit mode fills the form from the caller's model instead of fetching it; fillForm also
        // copies the calendarId that updateCalendar needs.
        model = (CalendarDetailModel) getIntent().getSerializableExtra(EXTRA_CALENDAR_DETAIL);
        fillForm(model);
        break;
      case TYPE_DETAIL:
        setupDetailMode();
        // calendarId is read from the extra only in detail mode; edit mode takes it from the
        // model.
        calendarId = intent.getLongExtra(EXTRA_CALENDAR_ID, NO_ID);
        loadDetail(calendarId);
        break;
    }
    // The picker is created for every type, but only setupEditMode attaches the click listener that
    // leads to it.
    initTimePicker();
  }

  private void setupEditMode() {
    setLabels();
    setRightTitle(R.string.save);
    setRightTitleColor(R.color.colorPrimary);
    // Only edit mode makes the three rows clickable, so the pickers in onClick can only open from
    // here.
    setActionCallBack(new CalendarDetailRightAction(this));
    siType.setOnClickListener(this);
    siName.setOnClickListener(this);
    siTime.setOnClickListener(this);
  }

  /**
   * Detail mode hides the arrows, disables the memo and attaches no row listeners, so nothing on
   * the form can be changed here.
   */
  private void setupDetailMode() {
    setTitleText(getString(R.string.workroom_item_calendar_detail));
    setRightTitle(R.string.edit);
    siType.setArrowVisible(false);
    siName.setArrowVisible(false);
    siTime.setArrowVisible(false);
    mEditMemo.setEnabled(false);
    setActionCallBack(new CalendarDetailAddRightAction(this));
  }

  private void setLabels() {
    siType.setLabel(StringUtils.highlightLastChar(getString(R.string.calendar_tiptype)));
    siName.setLabel(StringUtils.highlightLastChar(getString(R.string.calendar_custormname)));
    siTime.setLabel(StringUtils.highlightLastChar(getString(R.string.calendar_tiptime)));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.si_type:
        startActivityForResult(new Intent(CalendarDetailActivity.this, TipTypeActivity.class), REQUEST_CODE_TIP_TYPE);
        break;
      case R.id.si_name:
        startActivityForResult(new Intent(CalendarDetailActivity.this, NoNeedIdentifiedInvestorActivity.class), REQUEST_CODE_INVESTOR);
        break;
      case R.id.si_time:
        timePicker.show();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled picks are ignored, so the previous investor and type stay as they were.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE_INVESTOR) {
        // A missing id extra gives -1, which submitForm later rejects; an empty name shows the
        // "not identified" text instead.
        investorId = data.getLongExtra("extra_investor_id", -1);
        String investorName = data.getStringExtra("extra_investor_name");
        siName.setDescription(StringUtils.isEmpty(investorName) ? getText(R.string.consumer_not_identify) : investorName);
      } else if (requestCode == REQUEST_CODE_TIP_TYPE) {
        tipType = data.getIntExtra(TipTypeActivity.EXTRA_TIP_TYPE, -1);
        String tipName = data.getStringExtra(TipTypeActivity.EXTRA_TIP_NAME);
        // The type name is shown only if it is non-empty, but tipType is updated either way.
        if (!StringUtils.isEmpty(tipName))
          siType.setDescription(tipName);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void loadDetail(long calendarId) {
    showLoading();
    ApiService apiService = ApiClient.getInstance().getApiService();
    // The request is tied to the activity lifecycle and observed on the main thread so that the
    // subscriber can update views.
    apiService.getCalendarDetail(new LongValueRequest(calendarId).buildBody())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CalendarDetailSubscriber(this, this));
  }


  private void submitForm() {
    // selectedTime is set by the time picker callback or by fillForm from the loaded entry.
    if (StringUtils.isEmpty(selectedTime)) {
      ToastUtils.showShort(getApplicationContext(), getString(R.string.calendar_select_time_tip));
      return;
    }

    if (investorId == NO_ID || investorId == 0) {
      ToastUtils.showShort(getApplicationContext(), getString(R.string.calendar_select_consumer_tip));
      return;
    }
    // 0 is rejected too; none of TipTypeActivity's codes are 0.
    if (tipType == -1 || tipType == 0) {
      ToastUtils.showShort(getApplicationContext(), getString(R.string.calendar_select_type_tip));
      return;
    }
    ApiService apiService = ApiClient.getInstance().getApiService();
    Observable<BaseResponse> response;
    // Only TYPE_EDIT updates the existing entry by calendarId; any other type adds a new one. The
    // time sent is the row's displayed text, which the picker and fillForm set together with
    // selectedTime.
    if (calendarType == CalendarDetailActivity.TYPE_EDIT)
      response = apiService.updateCalendar(new CalendarUpdateRequest(calendarId, tipType, investorId,
          siTime.getDescription().toString().trim(), mEditMemo.getText().toString().trim()).buildBody());
    else
      response = apiService.addCalendar(new ReminderRequest(tipType, investorId,
          siTime.getDescription().toString().trim(), mEditMemo.getText().toString().trim()).buildBody());
    handleSaveResult(response);
  }

  private void handleSaveResult(Observable<BaseResponse> response) {
    response.compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CalendarDeleteSubscriber(this, this));
  }

  private void showSaveSuccess() {
    ToastUtils.showShort(getApplicationContext(), getString(R.string.calendar_save_success));
    // Leaves the screen once the save is confirmed.
    onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the entry each time a detail screen resumes, so changes made in a screen opened from
    // here are shown on return.
    if (calendarType == TYPE_DETAIL && calendarId != NO_ID)
      loadDetail(calendarId);
  }

  private void fillForm(CalendarDetailModel model) {
    // A null model leaves the form and the ids untouched.
    if (model == null)
      return;
    String tipName = model.getReminderTypeStr();
    String investorName = model.getCustomerName();
    // The date is formatted once and stored both on the row and in selectedTime, so a loaded entry
    // passes submitForm's time check.
    String time = FormatUtils.formatDateTime(model.getReminderDate());
    String memo = model.getMemo();
    investorId = model.getCustomerId();
    tipType = model.getReminderType();
    calendarId = model.getId();
    siType.setDescription(tipName);
    mEditMemo.setText(memo);
    siName.setDescription(investorName);
    siTime.setDescription(time);
    selectedTime = time;
  }


  private void initTimePicker() {
    // The picker callback writes the formatted date to selectedTime and to the row, keeping the
    // two in step.
    timePicker = new TimePickerView.Builder(this, (date, view) -> {
      selectedTime = FormatUtils.formatPickerDate(date);
      siTime.setDescription(selectedTime);
    }).build();
  }

  /**
   * Source retention only, so the annotation is not kept in the compiled class.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface CalendarDetailMarker {
  }
}
