/*
 * Screen that both creates a new customer and edits an existing one, switching on the mode read
 * from the launch intent. initData binds the row description views, builds the province and city
 * lists and the two pickers, then in edit mode prefills the form from the intent extras. Choice
 * rows open CommonSelectActivity for a result, and onActivityResult stores both the display text
 * and the chosen id. The right title action checks the form, builds a JSON body and sends it as an
 * add or an update through ApiClient, with a lifecycle-bound callback observed on the main thread.
 * A non-null tag on a row's description view marks that the row has a value, and the static
 * accessors at the end hand private state to the picker listener objects built here.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.SettingsItem;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddConsumerDialogBinder;
import unnamed.ConsumerDatePickListener;
import unnamed.ConsumerOptionPickListener;
import unnamed.AddConsumerCallback;
import unnamed.AddConsumerNavigateCallback;
import unnamed.CityItem;
import unnamed.CityRegistry;
import unnamed.CertificateTypes;
import unnamed.ApiClient;
import unnamed.CustomerRequest;
import unnamed.CustomerUpdateRequest;
import unnamed.OptionsPickerView;
import unnamed.AppUtil;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.FormatUtils;

/**
 * Function: 添加客户 编辑客户
 */
public class AddConsumerActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
    /**
     * Intent key for the screen mode; its value is modeAdd (1) or modeEdit (2), and a missing key
     * falls back to add.
     */
    public static final String EXTRA_MODE = "extra_mode";
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell which choice
     * row a returned value belongs to.
     */
    public static final int REQUEST_SOURCE = 1001;
    public static final int REQUEST_GENDER = 1002;
    public static final int REQUEST_CONTACT_TIME = 1003;
    public static final int REQUEST_INTENT = 1004;
    public static final int REQUEST_PREFER = 1005;
    @BindView(R.id.edit_tv_name)
    EditText edit_tv_name;
    @BindView(R.id.edit_tv_phone)
    EditText edit_tv_phone;
    @BindView(R.id.edit_tv_email)
    EditText edit_tv_email;
    @BindView(R.id.edit_id_number)
    EditText edit_id_number;
    @BindView(R.id.edit_tv_invest_amount)
    EditText edit_tv_invest_amount;
    @BindView(R.id.edit_tv_beizhu)
    EditText edit_tv_beizhu;
    @BindView(R.id.settings_item_customer_source)
    SettingsItem settings_item_customer_source;
    /**
     * Description text of the source row. A non-null tag here means a source exists, and both
     * saving and the save-title colour depend on it.
     */
    TextView customerSourceView;
    @BindView(R.id.settings_item_area)
    SettingsItem settings_item_area;
    /**
     * Shows the area name; in edit mode it is filled by looking up the prefilled city code in
     * CityRegistry.
     */
    public TextView areaView;
    @BindView(R.id.settings_item_gender)
    SettingsItem settings_item_gender;
    TextView genderView;
    @BindView(R.id.settings_item_contact_time)
    SettingsItem settings_item_contact_time;
    TextView contactTimeView;
    @BindView(R.id.settings_item_birthday)
    SettingsItem settings_item_birthday;
    /**
     * A non-null tag here makes the save step parse this text into a timestamp; without the tag a
     * birthday of 0 is sent.
     */
    public TextView birthdayView;
    @BindView(R.id.settings_item_birthday_prompt)
    SettingsItem settings_item_birthday_prompt;
    /**
     * A non-null tag here makes the save step send this text as the reminder; without the tag an
     * empty string is sent.
     */
    public TextView birthdayPromptView;
    @BindView(R.id.settings_item_intent)
    SettingsItem settings_item_intent;
    TextView intentView;
    @BindView(R.id.settings_item_invest_prefer)
    SettingsItem settings_item_invest_prefer;
    TextView preferView;
    @BindView(R.id.tv_mobile_indicator)
    TextView tv_mobile_indicator;
    @BindView(R.id.tv_mobile_pre)
    TextView tv_mobile_pre;
    @BindView(R.id.tv_document_number)
    TextView tv_document_number;
    @BindView(R.id.settings_item_document_type)
    SettingsItem settings_item_document_type;
    TextView documentTypeView;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.ll_document_container)
    LinearLayout ll_document_container;
    /**
     * Id of the customer being edited, read from "extra_consumer_id" with -1 when absent; only the
     * update request carries it.
     */
    private long consumerId;
    /**
     * Set only in edit mode from the extras. A value of 0 hides the number, and it selects both
     * the masking and the save-time validation.
     */
    private int documentType;
    /**
     * Kept unmasked so the save step can send the real number when the masked text in the box was
     * left unchanged.
     */
    private String documentNumber; //证件号码
    //生日和生日提醒
    private TimePickerView timePicker;
    /**
     * Prefilled birthday in milliseconds; 0 or -1 means none. The save step uses a local variable
     * of the same name, not this field.
     */
    private long birthday;
    /**
     * 选择类型[1生日;2生日提醒]
     */
    private int birthdayPickerType = -1;
    private String consumerName;
    private String consumerMobile;
    private String sourceId;
    private String sourceString;
    /**
     * City code kept as a decimal string, empty when none. It is set through setCityCode, and at
     * save time its first two digits give the province.
     */
    private String cityCode;
    private String genderId;
    private String genderString;
    private String email;
    private String contactTimeId;
    private String contactTimeString;
    private String birthdayRemind;
    private String investAmount;
    private String intentId;
    private String intentString;
    private String preferStringId;
    private String preferString;
    private String memo;
    /**
     * In edit mode any value other than -1 locks the name, phone and document number fields.
     */
    private long identifiedAuth;
    private final int modeAdd = 1;
    private final int modeEdit = 2;
    private int mode = modeAdd;
    /**
     * Ids of the current choices, sent as-is in the request. They are prefilled in edit mode,
     * replaced by select results, and stay null if never set.
     */
    private String selectedSourceId = null;
    private String selectedGenderId = null;
    private String selectedContactTimeId = null;
    private String selectedIntentId = null;
    private String selectedPreferId = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_consumer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // -1 when the caller passed no id, which is the normal case in add mode.
        consumerId = getIntent().getLongExtra("extra_consumer_id", -1);
        mode = getIntent().getIntExtra(EXTRA_MODE, modeAdd);
        if (mode == modeAdd) {
            setTitle(R.string.consumer_add);
            // A grey save title in add mode marks that the form is not ready yet; refreshSaveState
            // switches it to the primary colour once phone and source are filled.
            setRightTitleColor(R.color.c28);
        } else if (mode == modeEdit) {
            setTitle(R.string.consumer_edit_consumer);
            setRightTitleColor(R.color.colorPrimary);
        }
        setLeftTitle(R.string.consumer_cancel);
        setRightTitle(R.string.consumer_save);
        setActionCallBack(this);
        // initViews must run first because every later step writes to the description views it
        // fetches. loadAreaData must fill the lists before initAreaPicker passes them to
        // setPicker.
        initViews();
        loadAreaData();
        initAreaPicker();
        initTimePicker();
        setupLabels();
        // Prefill runs last, after the views, pickers and labels exist.
        loadConsumerData(getIntent().getExtras());

    }

    private void loadConsumerData(Bundle extras) {

        // The prefill needs both extras and edit mode. Otherwise the document container is hidden
        // and the number label switches to the add-mode text.
        if (extras != null && mode == modeEdit) {
            identifiedAuth = extras.getLong(ExtraKeys.FIELD_IDENTIFIED_AUTH);
            documentType = extras.getInt(ExtraKeys.FIELD_DOCUMENT_TYPE);
            documentNumber = extras.getString(ExtraKeys.FIELD_ID_NUMBER);
            ll_document_container.setVisibility(View.VISIBLE);
            documentTypeView.setText(CertificateTypes.toCertName(documentType));
            tv_document_number.setText(getResources().getString(R.string.document_number));
            //标识认证的客户，姓名、手机号码和证件号码不可编辑
            if (identifiedAuth != -1) {
                edit_tv_name.setEnabled(false);
                edit_tv_phone.setEnabled(false);
                edit_id_number.setEnabled(false);
                //证件类型等于身份证时，显示身份证中间省略号
                if (CertificateTypes.CertTypeCode.ID_CARD == documentType) {
                    // An ID card is masked with (3, 4) and other types with (3, 2). The save step
                    // compares the box text against this same (3, 4) form to detect an untouched
                    // ID number.
                    edit_id_number.setText(StringUtils.maskCenter(3, 4, documentNumber));
                } else {
                    edit_id_number.setText(StringUtils.maskCenter(3, 2, documentNumber));
                }
            } else if (CertificateTypes.CertTypeCode.ID_CARD == documentType) {
                edit_tv_phone.setEnabled(false);
                edit_id_number.setEnabled(true);
                edit_id_number.setText(StringUtils.maskCenter(3, 4, documentNumber));
            } else {
                edit_tv_phone.setEnabled(false);
                edit_id_number.setEnabled(false);
                //无证件类型时不显示证件号
                if (documentType == 0) {
                    edit_id_number.setText(null);
                } else {
                    edit_id_number.setText(StringUtils.maskCenter(3, 2, documentNumber));
                }
            }

            consumerName = extras.getString(ExtraKeys.FIELD_NAME);
            consumerMobile = extras.getString(ExtraKeys.FIELD_MOBILE);
            sourceId = extras.getString(ExtraKeys.FIELD_SOURCE_ID);
            sourceString = extras.getString(ExtraKeys.FIELD_SOURCE_STRING);
            genderId = extras.getString(ExtraKeys.FIELD_GENDER_ID);
            genderString = extras.getString(ExtraKeys.FIELD_GENDER_STRING);
            email = extras.getString(ExtraKeys.FIELD_EMAIL);
            contactTimeId = extras.getString(ExtraKeys.FIELD_CONTACT_TIME_ID);
            contactTimeString = extras.getString(ExtraKeys.FIELD_CONTACT_TIME_STRING);
            birthday = extras.getLong(ExtraKeys.FIELD_BIRTHDAY);
            birthdayRemind = extras.getString(ExtraKeys.FIELD_BIRTHDAY_REMIND);
            investAmount = extras.getString(ExtraKeys.FIELD_INVEST_AMOUNT);
            intentId = extras.getString(ExtraKeys.FIELD_INTENT_ID);
            intentString = extras.getString(ExtraKeys.FIELD_INTENT_STRING);
            preferStringId = extras.getString(ExtraKeys.FIELD_PREFER_STRING_ID);
            preferString = extras.getString(ExtraKeys.FIELD_PREFER_STRING);
            memo = extras.getString(ExtraKeys.FIELD_MEMO);
            // getInt returns 0 both for a stored 0 and for a missing key, and both cases become an
            // empty city code.
            if (extras.getInt(ExtraKeys.FIELD_CITY_CODE) == 0) {
                cityCode = "";
            } else {
                cityCode = String.valueOf(extras.getInt(ExtraKeys.FIELD_CITY_CODE));
            }

            // Each prefill skips empty values and the literal string "null", so such values leave
            // the view blank instead of showing that text.
            if (!StringUtils.isEmpty(consumerName) && !"null".equals(consumerName)) {
                edit_tv_name.setText(consumerName);
            }
            if (!StringUtils.isEmpty(consumerMobile) && !"null".equals(consumerMobile)) {
                edit_tv_phone.setText(consumerMobile);
            }

            if (!StringUtils.isEmpty(sourceId) && !"null".equals(sourceId)) {
                selectedSourceId = sourceId;
                // The tag lets a prefilled source pass the save check without the user picking it
                // again.
                customerSourceView.setTag(true);
            }
            if (!StringUtils.isEmpty(sourceString) && !"null".equals(sourceString)) {
                customerSourceView.setText(sourceString);
            }
            if (!StringUtils.isEmpty(cityCode) && !"null".equals(cityCode)) {
                areaView.setText(CityRegistry.getInstance().getAreaName(cityCode));
            }
            if (!StringUtils.isEmpty(genderId) && !"null".equals(genderId)) {
                selectedGenderId = genderId;
            }
            if (!StringUtils.isEmpty(genderString) && !"null".equals(genderString)) {
                genderView.setText(genderString);
            }
            if (!StringUtils.isEmpty(email) && !"null".equals(email)) {
                edit_tv_email.setText(email);
            }
            if (!StringUtils.isEmpty(contactTimeId) && !"null".equals(contactTimeId)) {
                selectedContactTimeId = contactTimeId;
            }
            if (!StringUtils.isEmpty(contactTimeString) && !"null".equals(contactTimeString)) {
                contactTimeView.setText(contactTimeString);
            }
            // getLong returns 0 when the key is missing, so 0 and -1 both count as no birthday and
            // leave the row untagged.
            if (birthday != -1 && birthday != 0) {
                birthdayView.setText(FormatUtils.formatDate(birthday));
                birthdayView.setTag(true);
            }
            if (!StringUtils.isEmpty(birthdayRemind) && !"null".equals(birthdayRemind)) {
                birthdayPromptView.setText(birthdayRemind);
                birthdayPromptView.setTag(true);
            }
            if (!StringUtils.isEmpty(investAmount) && !"null".equals(investAmount)) {
                edit_tv_invest_amount.setText(investAmount);
            }
            if (!StringUtils.isEmpty(intentId) && !"null".equals(intentId)) {
                selectedIntentId = intentId;
            }
            if (!StringUtils.isEmpty(intentString) && !"null".equals(intentString)) {
                intentView.setText(intentString);
            }
            if (!StringUtils.isEmpty(preferStringId) && !"null".equals(preferStringId)) {
                selectedPreferId = preferStringId;
            }
            if (!StringUtils.isEmpty(preferString) && !"null".equals(preferString)) {
                preferView.setText(preferString);
            }
            if (!StringUtils.isEmpty(memo) && !"null".equals(memo)) {
                edit_tv_beizhu.setText(memo);
            }
        } else {
            ll_document_container.setVisibility(View.GONE);
            tv_document_number.setText(getResources().getString(R.string.consumer_id_number));
        }
        // The watchers are attached after all prefill setText calls, so those calls do not trigger
        // them; the memo counter first updates on the user's first edit.
        edit_tv_beizhu.addTextChangedListener(new TextChangeWatcher(edit_tv_beizhu));
        edit_tv_phone.addTextChangedListener(new TextChangeWatcher(edit_tv_phone));
    }

    /**
     * Shared TextWatcher that takes the field it was attached to and picks its action by that
     * view's id; only afterTextChanged does work.
     */
    class TextChangeWatcher implements TextWatcher {
        private View view;

        TextChangeWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.edit_tv_phone:
                    // A phone edit can change whether the form is ready, so the save title colour
                    // is refreshed.
                    refreshSaveState();
                    break;
                case R.id.edit_tv_beizhu:
                    // The memo length is passed into the asset_add_count string, which is rendered
                    // as HTML; for example, 12 typed characters fill 12 into that format.
                    int number = s.length();
                    tv_note.setText(Html.fromHtml(getResources().getString(R.string.asset_add_count, number)));
                    break;
            }
        }
    }

    @OnClick({R.id.settings_item_customer_source, R.id.settings_item_area, R.id.settings_item_gender
            , R.id.settings_item_contact_time, R.id.settings_item_birthday, R.id.settings_item_birthday_prompt
            , R.id.settings_item_intent, R.id.settings_item_invest_prefer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_item_customer_source:
                navigateToSelect("type_consumer_from", REQUEST_SOURCE);
                break;
            case R.id.settings_item_area:
                // The null check only guards the case where the picker was never built; initData
                // builds it before any click can arrive.
                if (areaPicker != null) {
                    areaPicker.show();
                }
                break;
            case R.id.settings_item_gender:
                navigateToSelect("type_sex", REQUEST_GENDER);
                break;
            case R.id.settings_item_contact_time:
                navigateToSelect("type_select_time", REQUEST_CONTACT_TIME);
                break;
            case R.id.settings_item_birthday:
                // Type 1 is a full date with the year wheel shown, and type 2 is a reminder date
                // with the year wheel hidden. The date listener tells them apart through
                // getBirthdayPickerType.
                birthdayPickerType = 1;
                timePicker.findViewById(R.id.year).setVisibility(View.VISIBLE);
                timePicker.show();
                // The tag is set when the picker is shown, not when a date is confirmed, so saving
                // then parses whatever text the row holds.
                birthdayView.setTag(true);
                break;
            case R.id.settings_item_birthday_prompt:
                birthdayPickerType = 2;
                timePicker.findViewById(R.id.year).setVisibility(View.GONE);
                timePicker.show();
                birthdayPromptView.setTag(true);
                break;
            case R.id.settings_item_intent:
                navigateToSelect("type_consumer_intent", REQUEST_INTENT);
                break;
            case R.id.settings_item_invest_prefer:
                navigateToSelect("type_consumer_prefer", REQUEST_PREFER);
                break;
        }
    }

    /**
     * Null until initAreaPicker runs. Its confirm events go to ConsumerOptionPickListener, which
     * is handed this activity.
     */
    private OptionsPickerView areaPicker;

    private void initTimePicker() {
        // The date listener and the custom layout binder each get this activity, so picked dates
        // and layout setup can reach its views and state.
        timePicker = new TimePickerView.Builder(this, new ConsumerDatePickListener(this))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLayoutRes(R.layout.pickerview_custom_time, new AddConsumerDialogBinder(this))
                .build();
    }

    private void initViews() {
        customerSourceView = settings_item_customer_source.getDescriptionView();
        areaView = settings_item_area.getDescriptionView();
        genderView = settings_item_gender.getDescriptionView();
        contactTimeView = settings_item_contact_time.getDescriptionView();
        birthdayView = settings_item_birthday.getDescriptionView();
        birthdayPromptView = settings_item_birthday_prompt.getDescriptionView();
        intentView = settings_item_intent.getDescriptionView();
        preferView = settings_item_invest_prefer.getDescriptionView();
        documentTypeView = settings_item_document_type.getDescriptionView();
    }

    /**
     * Parallel lists: entry i of cityNamesByProvince holds the city names of provinceNames entry
     * i, so a picker index pair maps to one province and one of its cities.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNamesByProvince = new ArrayList<>();

    /**
     * Both loops walk the same provinces list in the same order, which keeps the two lists
     * index-aligned. They append without clearing, so a second call would duplicate every entry.
     */
    private void loadAreaData() {
        //初始化数据
        CityRegistry.getInstance().loadCities();
        List<CityItem> provinces = CityRegistry.getInstance().getProvinces();
        for (CityItem province : provinces) {
            provinceNames.add(province.getName());
        }
        for (CityItem province : provinces) {
            Logger.debug("TAG", province.getCode() + " " + province.getName());
            List<CityItem> cities = CityRegistry.getInstance().getCitiesByProvince(province.getCode());
            ArrayList<String> cityNames = new ArrayList<>();
            for (CityItem city : cities) {
                cityNames.add(city.getName());
            }
            cityNamesByProvince.add(cityNames);
        }
    }

    private void initAreaPicker() {
        //条件选择器
        areaPicker = new OptionsPickerView.Builder(this, new ConsumerOptionPickListener(this))
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setTitleTextSize(20)
                .setSelectOptions(0, 1, 2)//默认选中项
                .build();
        // The two-level data links the wheels, so the second wheel lists the cities of the
        // province chosen on the first.
        areaPicker.setPicker(provinceNames, cityNamesByProvince);
    }

    private void setupLabels() {
        // The mobile label has its last character highlighted. In edit mode it is replaced by a
        // plain label and a "cannot modify" indicator, matching the disabled phone field.
        tv_mobile_pre.setText(StringUtils.highlightLastChar(getString(R.string.consumer_mobile)));
        if (mode == modeEdit) {
            tv_mobile_pre.setText("手机号");
            tv_mobile_indicator.setText("(不可修改)");
        }
        // The source label gets the same last-character highlight as the mobile label, since both
        // fields must be filled before saving.
        settings_item_customer_source.getLabelView().setText(StringUtils.highlightLastChar(getString(R.string.consumer_source)));
    }

    /**
     * Opens the shared choice screen for one choice type. Only the investment-preference type
     * allows multiple selection.
     */
    public void navigateToSelect(String type, int requestCode) {
        Intent intent = new Intent(this, CommonSelectActivity.class);
        intent.putExtra("extra_type", type);
        if ("type_consumer_prefer".equals(type)) {
            intent.putExtra("extra_multiple_choice", true);
        } else {
            intent.putExtra("extra_multiple_choice", false);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing. On RESULT_OK the data intent carries the display text
        // under "extra_result_type" and the id under "extra_id".
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("extra_result_type");
            if (requestCode == REQUEST_SOURCE) {
                customerSourceView.setText(result);
                // Only the source result feeds the save-title state, so it sets the tag and
                // refreshes the colour; the other rows have no save requirement.
                customerSourceView.setTag(true);
                refreshSaveState();
                selectedSourceId = data.getStringExtra("extra_id");
            } else if (requestCode == REQUEST_GENDER) {
                genderView.setText(result);
                selectedGenderId = data.getStringExtra("extra_id");
            } else if (requestCode == REQUEST_CONTACT_TIME) {
                contactTimeView.setText(result);
                selectedContactTimeId = data.getStringExtra("extra_id");
            } else if (requestCode == REQUEST_INTENT) {
                intentView.setText(result);
                selectedIntentId = data.getStringExtra("extra_id");
            } else if (requestCode == REQUEST_PREFER) {
                preferView.setText(result);
                selectedPreferId = data.getStringExtra("extra_id");
            }
        }
        // The call to super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getLeftActionCallBack(View view) {
        // The left title is the cancel action and leaves the screen without saving.
        onBackPressed();
    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    /**
     * The checks run in a fixed order: empty phone, then missing source, then phone format. Each
     * later check returns on its first failure, so at most one toast shows and nothing is sent.
     */
    @Override
    public void getRightActionCallBack(View view) {

        if (StringUtils.isEmpty(edit_tv_phone.getText())) {
            ToastUtils.showShort(this, "请输入手机号");
        } else if (customerSourceView.getTag() == null) {
            ToastUtils.showShort(this, "请选择客户来源");
        } else if (!AppUtil.isPhoneNumber(edit_tv_phone.getText().toString())) {
            ToastUtils.showShort(this, "手机号格式不正确");
        } else {
            String name = edit_tv_name.getText().toString();
            String mobile = edit_tv_phone.getText().toString();
            String idNumber = edit_id_number.getText().toString().trim();
            // 新增客户时证件号码可以为空，否则验证是否是身份证
            if (mode == modeAdd) {
                if (!StringUtils.isEmpty(idNumber) && !AppUtil.isIdCard(idNumber)) {
                    ToastUtils.showShort(this, "身份证格式不正确");
                    return;
                }
            } else if (mode == modeEdit) {
                // 当证件类型是身份证时，若证件号码与原号码的掩码形式相同，无需验证是否是身份证号码
                //当证件类型不是身份证时，无需验证证件号码
                if (CertificateTypes.CertTypeCode.ID_CARD == documentType) {
                    if (idNumber.equals(StringUtils.maskCenter(3, 4, documentNumber))) {
                        idNumber = documentNumber;
                    } else if (!AppUtil.isIdCard(idNumber)) {
                        ToastUtils.showShort(this, "身份证格式不正确");
                        return;
                    }
                } else {
                    // Non-ID documents always send the stored number, so any text in the box is
                    // ignored.
                    idNumber = documentNumber;
                }
            }

            String emailText = edit_tv_email.getText().toString();
            if (!StringUtils.isEmpty(emailText) && !StringUtils.isEmail(emailText)) {
                ToastUtils.showShort(this, "邮箱格式不正确");
                return;
            }
            //各种选择控件的值
            long birthday = 0;
            // When a row was neither prefilled nor picked, the defaults sent are birthday 0 and an empty
            // reminder.
            String birthdayRemind = "";
            if (birthdayView.getTag() != null) {
                // The birthday is read back from its display text, so the format
                // FormatUtils.formatDate writes must be one that parseDateToMillis accepts.
                birthday = FormatUtils.parseDateToMillis(birthdayView.getText().toString());
            }
            if (birthdayPromptView.getTag() != null) {
                birthdayRemind = birthdayPromptView.getText().toString();
            }
            // Stays null when the field is empty. Text that BigDecimal cannot parse, such as
            // "12a", shows a toast and stops the save, while "1.5" is accepted.
            BigDecimal investAmount = null;
            if (!StringUtils.isEmpty(edit_tv_invest_amount.getText().toString())) {
                String price = edit_tv_invest_amount.getText().toString();
                try {
                    investAmount = new BigDecimal(price);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(this, "投资金额格式不正确");
                    return;
                }
            }
            String memo = edit_tv_beizhu.getText().toString();
            int province = 0;
            int cityCode = 0;
            // The province is the first two digits followed by "0000"; for example, city code
            // "110105" gives province 110000 and city 110105. An empty code sends 0 for both.
            if (!StringUtils.isEmpty(this.cityCode)) {
                province = Integer.valueOf(this.cityCode.substring(0, 2) + "0000");
                cityCode = Integer.valueOf(this.cityCode);
            }
            // Only one of these two bodies gets built, chosen by mode.
            String customerRequestJson;
            String customerUpdateJson;
            if (mode == modeAdd) {
                // Add mode always sends the ID card document type with its fixed name. It also
                // sends the mobile number, which the update request below does not carry.
                customerRequestJson = new CustomerRequest(name, mobile, selectedSourceId, selectedGenderId, emailText, selectedContactTimeId, birthday, birthdayRemind, investAmount, selectedIntentId, selectedPreferId, memo, CertificateTypes.CertTypeCode.ID_CARD, CertificateTypes.CertTypeName.ID_CARD_NAME, idNumber, province,
                        cityCode).buildBody();
                AddConsumerCallback addConsumerCallback = new AddConsumerCallback(this, this);
                // bindToLifecycle ties the request to the activity's lifecycle, and observeOn
                // delivers the result on the main thread so the callback can touch views.
                ApiClient.getInstance().getApiService().addConsumer(customerRequestJson).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(addConsumerCallback);

            } else if (mode == modeEdit) {
                // The update sends the stored documentType and its name rather than a fixed ID
                // card type. Unlike the add request, it carries the customer id and no mobile
                // number.
                customerUpdateJson = new CustomerUpdateRequest(consumerId, name, selectedSourceId, selectedGenderId, emailText, selectedContactTimeId, birthday, birthdayRemind, investAmount, selectedIntentId, selectedPreferId, memo,
                        documentType, CertificateTypes.toCertName(documentType), idNumber, province,
                        cityCode).buildBody();
                AddConsumerNavigateCallback successNavigateCallback = new AddConsumerNavigateCallback(this, this);
                ApiClient.getInstance().getApiService().updateConsumer(customerUpdateJson).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(successNavigateCallback);
            }
        }
    }

    /**
     * This only recolours the save title: primary when phone text and a source tag both exist,
     * grey otherwise. The real checks stay in getRightActionCallBack.
     */
    private void refreshSaveState() {
        if (edit_tv_phone.getText().toString().length() > 0
                && customerSourceView.getTag() != null) {
            setRightTitleColor(R.color.colorPrimary);
        } else {
            setRightTitleColor(R.color.c28);
        }
    }

    /**
     * These static accessors give code outside the class the picker, the picker type, the area
     * lists and a way to set the city code. The lists are returned directly, not copied.
     */
    public static TimePickerView getTimePicker(AddConsumerActivity addConsumerActivity) {
        return addConsumerActivity.timePicker;
    }

    public static String setCityCode(AddConsumerActivity addConsumerActivity, String cityCode) {
        // Assigns the city code that the save step later splits into province and city, and
        // returns the value just assigned.
        return addConsumerActivity.cityCode = cityCode;
    }

    public static int getBirthdayPickerType(AddConsumerActivity addConsumerActivity) {
        return addConsumerActivity.birthdayPickerType;
    }

    public static List<String> getProvinceNames(AddConsumerActivity addConsumerActivity) {
        return addConsumerActivity.provinceNames;
    }

    public static ArrayList<ArrayList<String>> getCityNamesByProvince(AddConsumerActivity addConsumerActivity) {
        return addConsumerActivity.cityNamesByProvince;
    }

    /**
     * Bundle keys the caller must use to prefill edit mode. Birthday and identifiedAuth are read
     * with getLong and document type and city code with getInt, so a value stored under another
     * type is read as the default.
     */
    public static class ExtraKeys {
        public static final String FIELD_NAME = "field_name";

        public static final String FIELD_MOBILE = "field_mobile";
        public static final String FIELD_SOURCE_ID = "field_source_id";
        public static final String FIELD_SOURCE_STRING = "field_source_string";
        public static final String FIELD_GENDER_ID = "field_gender_id";
        public static final String FIELD_GENDER_STRING = "field_gender_string";
        public static final String FIELD_EMAIL = "field_email";
        public static final String FIELD_ID_NUMBER = "field_id_nubmer";
        public static final String FIELD_CONTACT_TIME_ID = "field_contact_time_id";
        public static final String FIELD_CONTACT_TIME_STRING = "field_contact_time_string";
        public static final String FIELD_BIRTHDAY = "field_birthday";
        public static final String FIELD_BIRTHDAY_REMIND = "field_birthday_remind";
        public static final String FIELD_INVEST_AMOUNT = "field_invest_amount";
        public static final String FIELD_INTENT_ID = "field_intent_id";
        public static final String FIELD_INTENT_STRING = "field_intent_string";
        public static final String FIELD_PREFER_STRING_ID = "field_prefer_string_id";
        public static final String FIELD_PREFER_STRING = "field_prefer_string";
        public static final String FIELD_MEMO = "field_memo";
        public static final String FIELD_IDENTIFIED_AUTH = "field_identified_auth";
        public static final String FIELD_DOCUMENT_TYPE = "field_document_type";
        public static final String FIELD_CITY_CODE = "field_city_code";
    }
}
