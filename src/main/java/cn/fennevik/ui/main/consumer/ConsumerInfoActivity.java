/*
 * Shows one consumer's summary screen. initData reads the consumer id from the launching intent,
 * locks the add-record icon and asks the API for the consumer's outline. showConsumer fills every
 * row and unlocks the actions that have data behind them, and it is reached from outside through
 * applyConsumer. The public static accessors let other classes store the name, phone and investor
 * id in private fields, reach the two dialogs and start deletion. Clicks on rows and icons open
 * further screens keyed by consumerId or investorId, and the phone and delete icons first open
 * confirmation dialogs.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.ConsumerModel;
import cn.fennevik.ui.main.workroom.asset.ConsumerAssetsActivity;
import cn.fennevik.widget.SettingsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.ConsumerInfoDeleteCallback;
import unnamed.ConsumerInfoCallClickListener;
import unnamed.ConsumerInfoFirstPopupClickListener;
import unnamed.ConsumerInfoLoadCallback;
import unnamed.ConsumerInfoSecondPopupClickListener;
import unnamed.ConsumerInfoSecondPopupConfirmListener;
import unnamed.Logger;
import unnamed.FormatUtils;
import unnamed.LongValueQueryRequest;
import unnamed.LongValueRequest2;
import unnamed.StringUtils;

public class ConsumerInfoActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
	/**
	 * Id of the consumer shown. It is -1 when the launching intent has no extra_consumer_id, and
	 * it is sent unchanged with the load and delete requests and to every screen opened from here.
	 */
	private long consumerId;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_phone)
	TextView tv_phone;
	@BindView(R.id.img_phone)
	ImageView img_phone;
	@BindView(R.id.img_add_conmunication)
	ImageView img_add_conmunication;
	@BindView(R.id.img_delete)
	ImageView img_delete;
	@BindView(R.id.item_register_source)
	SettingsItem item_register_source;
	@BindView(R.id.item_register_time)
	SettingsItem item_register_time;
	@BindView(R.id.item_invest_amount)
	SettingsItem item_invest_amount;
	@BindView(R.id.tv_birthday)
	TextView tv_birthday;
	@BindView(R.id.tv_birthday_remind)
	TextView tv_birthday_remind;
	@BindView(R.id.item_email)
	SettingsItem item_email;
	@BindView(R.id.rl_communication_record)
	SettingsItem rl_communication_record;
	@BindView(R.id.item_attachment)
	SettingsItem item_attachment;
	@BindView(R.id.item_invest_size)
	SettingsItem item_invest_size;
	@BindView(R.id.item_evaluation_result)
	SettingsItem item_evaluation_result;
	@BindView(R.id.item_asset_allocation_plan)
	SettingsItem item_asset_allocation_plan;
	/**
	 * 86,400,000 ms. Dividing a time difference by it truncates to whole days, which
	 * daysToNextBirthday then corrects with +1.
	 */
	private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
	/**
	 * consumerName and consumerPhone stay null until setConsumerName or setConsumerPhone is
	 * called, and onClick passes whatever is stored at click time.
	 */
	private String consumerName;
	private String consumerPhone;
	/**
	 * Each show builds a new dialog and stores it here, so getCallDialog and getDeleteDialog
	 * return only the latest instance.
	 */
	private ActionDialog callDialog;
	private ActionDialog deleteDialog;
	/**
	 * Stays -1 until setInvestorId is called, and is passed as extra_investor_id to the evaluation
	 * and asset screens either way.
	 */
	private long investorId = -1;

	// 供回调与监听器访问的方法
	public static long setInvestorId(ConsumerInfoActivity activity, long investorId) {
		activity.investorId = investorId;
		return investorId;
	}

	public static String setConsumerName(ConsumerInfoActivity activity, String consumerName) {
		activity.consumerName = consumerName;
		return consumerName;
	}

	public static ActionDialog getCallDialog(ConsumerInfoActivity activity) {
		return activity.callDialog;
	}

	/**
	 * showConsumer is private, so this is how a loaded model reaches the view-filling code.
	 */
	public static void applyConsumer(ConsumerInfoActivity activity, ConsumerModel consumerModel) {
		activity.showConsumer(consumerModel);
	}

	public static String setConsumerPhone(ConsumerInfoActivity activity, String consumerPhone) {
		activity.consumerPhone = consumerPhone;
		return consumerPhone;
	}

	public static ActionDialog getDeleteDialog(ConsumerInfoActivity activity) {
		return activity.deleteDialog;
	}

	/**
	 * Sends the delete request at once; no confirmation happens here, so callers must have asked
	 * first.
	 */
	public static void requestDeleteConsumer(ConsumerInfoActivity activity) {
		activity.deleteConsumer();
	}


	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_consumer_info;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setTitle(R.string.consumer_infor);
		setRightTitle(R.string.consumer_detail);
		setActionCallBack(this);

		// Stays disabled until showConsumer runs, so no communication record can be added before
		// the outline request has answered.
		img_add_conmunication.setEnabled(false);

		Intent intent = getIntent();
		// A missing extra gives -1, which is then used as the id for every request and screen.
		consumerId = intent.getLongExtra("extra_consumer_id", -1);
		loadCustomerOutline();
	}

	/*刷新消费者数据*/
	private void loadCustomerOutline() {
		ConsumerInfoLoadCallback callback = new ConsumerInfoLoadCallback(this, this);
		String content = new LongValueQueryRequest(consumerId).buildBody();
		// bindToLifecycle ties the subscription to this activity's lifecycle, and observeOn
		// delivers the result on the main thread so the callback can update views.
		ApiClient.getInstance()
				.getApiService()
				.getCustomerOutline(content)
				.compose(this.bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	@Override
	public void getLeftActionCallBack(View view) {
		onBackPressed();
	}

	@Override
	public void getMiddleActionCallBack(View view) {

	}

	@Override
	public void getRightActionCallBack(View view) {
		//进入用户详情
		Intent intent = new Intent(this, ConsumerDetailActivity.class);
		// Uses the same extra key that initData reads, so the detail screen gets the same id.
		intent.putExtra("extra_consumer_id", consumerId);
		startActivity(intent);
	}

	//显示消费者数据
	private void showConsumer(ConsumerModel consumerModel) {
		// This runs before the null check, so even a null model unlocks adding a record.
		img_add_conmunication.setEnabled(true);

		if (consumerModel != null) {
			tv_name.setText(consumerModel.getName());//用户名
			tv_phone.setText(consumerModel.getMobile());//用户手机号码
			// Without a last communication time, the record row is blanked and disabled so it
			// can't be opened.
			if (consumerModel.getLastCommunicationTime() == null) {
				rl_communication_record.setDescription(null);//沟通记录
				rl_communication_record.setEnabled(false);
			} else {
				rl_communication_record.setDescription(FormatUtils.formatDateTime(consumerModel.getLastCommunicationTime()));//沟通记录
				rl_communication_record.setEnabled(true);
			}
			// An empty or missing source string shows the not-registered text instead.
			if (StringUtils.isEmpty(consumerModel.getRegisterSourceString())) {
				item_register_source.setDescription(getResources().getString(R.string.not_register));//用户来源
			} else {
				item_register_source.setDescription(consumerModel.getRegisterSourceString());//用户来源
			}
			if (consumerModel.getRegisterTime() == null) {
				item_register_time.setDescription(null);//注册时间
			} else {
				item_register_time.setDescription(FormatUtils.formatDate(consumerModel.getRegisterTime()));//注册时间
			}
			// A null count shows a fixed zero text and disables the row with its arrow hidden. A
			// non-null count, even 0, keeps the row enabled.
			if (consumerModel.getInvestCount() == null) {
				item_invest_size.setDescription("0笔");//投资笔数
				item_invest_size.setArrowVisible(false);
				item_invest_size.setEnabled(false);
			} else {
				// The count is joined to "" so it can fill the string argument of the resource
				// format.
				item_invest_size.setDescription(getResources().getString(R.string.consumer_invest_count, consumerModel.getInvestCount() + ""));//投资笔数
				item_invest_size.setEnabled(true);
			}
			if (consumerModel.getInvestAmount() == null) {
				item_invest_amount.setDescription(null);
			} else {
				item_invest_amount.setDescription(getResources().getString(R.string.consumer_invest_amount, FormatUtils.formatGroupedDecimal2(consumerModel.getInvestAmount())));//投资金额
			}
			if (consumerModel.getBirthday() == null) {//生日
				tv_birthday.setText(null);
				tv_birthday_remind.setText(null);
			} else {
				tv_birthday.setText(FormatUtils.formatDate(consumerModel.getBirthday()));//生日
				//日期间隔天数
				String birthday = FormatUtils.formatDate(consumerModel.getBirthday());
				// The day count fills the birthday_remind format, and the result is parsed as HTML
				// so the resource can carry markup.
				long dialogNum2 = daysToNextBirthday(birthday);
				tv_birthday_remind.setText(Html.fromHtml(getString(R.string.birthday_remind, dialogNum2)));
			}
			if (StringUtils.isEmpty(consumerModel.getEmail())) {
				item_email.setDescription(null);
			} else {
				item_email.setDescription(consumerModel.getEmail());//邮箱
			}

			/*该用户是否可以被删除,1表示可以被删除*/
			if (consumerModel.getCanDelete() == 1) {
				img_delete.setVisibility(View.VISIBLE);
			} else {
				img_delete.setVisibility(View.GONE);
			}

			// The row is locked only when the risk name equals the localized not-evaluated text.
			// Putting the constant first means a null risk name does not throw; it takes the
			// enabled branch.
			if (getResources().getString(R.string.not_evaluation).equals(consumerModel.getRiskName())) {//评估结果
				item_evaluation_result.setDescription(getResources().getString(R.string.not_evaluation));
				item_evaluation_result.setArrowVisible(false);
				item_evaluation_result.setEnabled(false);
			} else {
				item_evaluation_result.setDescription(consumerModel.getRiskName());
				item_evaluation_result.setArrowVisible(true);
				item_evaluation_result.setEnabled(true);
			}
			// The null check comes first because comparing a null Integer with 0 would unbox it
			// and throw. Null and 0 both show the none text and lock the row.
			if (consumerModel.getAssetsNum() == null || consumerModel.getAssetsNum() == 0) {//资产配置
				item_asset_allocation_plan.setDescription(getResources().getString(R.string.none));
				item_asset_allocation_plan.setArrowVisible(false);
				item_asset_allocation_plan.setEnabled(false);
			} else {
				item_asset_allocation_plan.setDescription(consumerModel.getAssetsNum() + "");
				item_asset_allocation_plan.setArrowVisible(true);
				item_asset_allocation_plan.setEnabled(true);
			}
			// Zero attachments shows an empty description instead of "0".
			item_attachment.setDescription(consumerModel.getAttachmentsCount() == 0 ? "" : consumerModel.getAttachmentsCount() + "");//附件
		}
	}

	/**
	 * Only the listed ids reach this method. Each branch forwards consumerId, and where needed the
	 * stored consumerName or investorId, to the screen it opens.
	 */
	@OnClick({R.id.img_phone, R.id.rl_communication_record, R.id.img_add_conmunication, R.id.img_delete, R.id.item_invest_size, R.id.item_asset_allocation_plan, R.id.item_evaluation_result, R.id.item_attachment})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_phone://拨打电话
				// Only opens the confirmation dialog; the call itself comes from the dialog's
				// positive button.
				showCallDialog(consumerPhone);
				break;
			case R.id.rl_communication_record://进入沟通记录
				Intent intent = new Intent(this, CheckoutComRecordActivity.class);
				intent.putExtra("extra_consumer_name", consumerName);
				intent.putExtra("extra_consumer_id", consumerId);
				startActivity(intent);
				break;
			case R.id.img_add_conmunication://添加沟通记录
				Intent intent1 = new Intent(this, AddComRecordActivity.class);
				intent1.putExtra("extra_consumer_name", consumerName);
				intent1.putExtra("extra_consumer_id", consumerId);
				startActivity(intent1);
				break;
			case R.id.img_delete://删除用户
				// Deletion waits for the dialog; deleteConsumer is reached only through
				// requestDeleteConsumer.
				showDeleteDialog();
				break;
			case R.id.item_evaluation_result:
				Intent intent2 = new Intent(this, EvaluationResultActivity.class);
				intent2.putExtra("extra_investor_id", investorId);
				startActivity(intent2);
				break;//评估结果
			case R.id.item_asset_allocation_plan:
				Intent intent3 = new Intent(this, ConsumerAssetsActivity.class);
				intent3.putExtra("extra_investor_id", investorId);
				startActivity(intent3);
				break;//资产配置
			case R.id.item_invest_size:
				Intent intent4 = new Intent(this, CheckoutInvestMountActivity.class);
				intent4.putExtra("extra_consumer_name", consumerName);
				intent4.putExtra("extra_consumer_id", consumerId);
				startActivity(intent4);
				break;
			case R.id.item_attachment:
				Intent intent5 = new Intent(this, AttachmentActivity.class);
				intent5.putExtra("extra_consumer_id", consumerId);
				startActivity(intent5);
				break;
			default:
				break;
		}
	}

	private void deleteConsumer() {
		// Uses a different request type from the load but the same consumerId, with the same
		// lifecycle binding and main-thread delivery.
		String content = new LongValueRequest2(consumerId).buildBody();
		ConsumerInfoDeleteCallback callback = new ConsumerInfoDeleteCallback(this, this);
		ApiClient.getInstance()
				.getApiService()
				.deleteConsumer(content)
				.compose(this.bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	private void showCallDialog(String phone) {
		// A fresh dialog replaces the stored one on every tap, and the phone text becomes its
		// title.
		callDialog = new ActionDialog(this);
		callDialog.setCancelable(true);
		callDialog.setTitle(phone);
		callDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new ConsumerInfoFirstPopupClickListener(this));
		callDialog.setPositiveButton(getResources().getString(R.string.consumer_call), new ConsumerInfoCallClickListener(this, phone));
		// Showing a dialog on a finishing activity can fail when the window is attached, so the
		// show is skipped then.
		if (!isFinishing() && !callDialog.isShowing())
			callDialog.show();
	}

	private void showDeleteDialog() {
		// Built the same way as the call dialog; the confirm listener holds the activity, which
		// can reach requestDeleteConsumer.
		deleteDialog = new ActionDialog(this);
		deleteDialog.setCancelable(true);
		deleteDialog.setTitle("确定删除该用户吗？");
		deleteDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new ConsumerInfoSecondPopupClickListener(this));
		deleteDialog.setPositiveButton(getResources().getString(R.string.consumer_confirm), new ConsumerInfoSecondPopupConfirmListener(this));
		if (!isFinishing() && !deleteDialog.isShowing())
			deleteDialog.show();
	}

	/**
	 * 根据生日计算距离下一次生日还有多少天
	 *
	 * @param birthday 客户生日
	 */
	private long daysToNextBirthday(String birthday) {
		// Stays 0 when the date can't be parsed, and also later on the birthday itself, where
		// neither branch below matches. Otherwise the result is at least 1.
		long result = 0;
		try {
			// The string comes from FormatUtils.formatDate and must match this pattern. Otherwise
			// ParseException is logged and 0 is returned.
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			// The calendar starts at the current time only so the current year can be read;
			// setTime then moves it to the birthday at local midnight.
			Calendar calendar = Calendar.getInstance();
			//获得今年年份
			int thisYear = calendar.get(Calendar.YEAR);
			calendar.setTime(fmt.parse(birthday));
			//获得客户生日的年份
			int birthdayYear = calendar.get(Calendar.YEAR);
			//将生日年份推进到今年
			while (birthdayYear < thisYear) {
				calendar.set(Calendar.YEAR, thisYear);
				birthdayYear = calendar.get(Calendar.YEAR);
			}
			Date now = new Date();
			//生日当年的时间
			Date birthdayCurrent = calendar.getTime();
			//计算今天与生日当年相差天数
			long currentCha = (now.getTime() - birthdayCurrent.getTime()) / ONE_DAY_MILLIS;
			// A positive count means at least a full day has passed, so the target is next year's
			// date. For example, 335 days and 14 hours ahead gives 335 + 1 = 336.
			if (currentCha > 0) {
				//如果本年生日已经过去过了当前日期 则计算距明年生日的天数
				calendar.setTime(fmt.parse(birthday));
				calendar.set(Calendar.YEAR, thisYear + 1);
				Date nextYearCurrent = calendar.getTime();
				result = (nextYearCurrent.getTime() - now.getTime()) / ONE_DAY_MILLIS + 1;
			} else if (birthdayCurrent.getTime() - now.getTime() >= 0) {
				//如果本年生日还没有过去
				long cha = (birthdayCurrent.getTime() - now.getTime()) - ONE_DAY_MILLIS;
				// Subtracting one day tests whether less than a day remains, and that case counts
				// as 1. Otherwise, for example, 9 days and 14 hours ahead gives 9 + 1 = 10, so
				// partial days round up.
				if (cha < 0) {
					//不足一天按一天计
					result = 1;
				} else
					result = (birthdayCurrent.getTime() - now.getTime()) / ONE_DAY_MILLIS + 1;
			}
		} catch (ParseException ex) {
			// The error is logged and 0 is returned, which the remind text shows like a birthday
			// today.
			Logger.logException(ex);
		}
		return result;
	}

}
