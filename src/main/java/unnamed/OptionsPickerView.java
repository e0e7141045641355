/*
 * Shows up to three linked option wheels in a pop-up and reports the chosen indices to a listener.
 * A Builder collects text, colors, sizes, labels, cyclic flags, initial selections and an optional
 * custom layout; the constructor copies all of them and calls initView, which inflates the layout
 * into the inherited contentContainer and creates a WheelOptions over the optionspicker container.
 * Data arrives later through setPicker, and each setPicker or setSelectOptions call re-applies the
 * three stored indices. A click on the submit-tagged view reads the wheels' current items, passes
 * them to the listener and dismisses; the cancel tag only dismisses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

/**
 * Options Picker View
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    /**
     * These tags are set on the default buttons, and onClick tells the two buttons apart by these
     * strings, not by view id.
     */
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";
    private int layoutRes;
    private CustomListener customLayout;
    private OnOptionsSelectListener optionsSelectListener;
    private Button submitButton;
    private Button cancelButton;
    private TextView titleView;
    /**
     * Created once in initView; setPicker, setCyclic, updateSelection and returnData all delegate
     * to it.
     */
    WheelOptions<T> wheelOptions;
    /**
     * The color fields use 0 to mean unset, and initView then falls back to the inherited default
     * colors.
     */
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int backgroundColor;
    private int topBarColor;
    private String submitText;
    private String cancelText;
    private int submitTextSize;
    private int cancelTextSize;
    private int titleTextSize;
    private String titleText;
    private boolean cyclic1;
    private boolean cyclic2;
    private boolean cyclic3;
    /**
     * When true, initView makes every wheel cyclic on top of the per-wheel flags cyclic1..cyclic3.
     */
    private boolean cyclic;
    private boolean centerLabel;
    /**
     * The selected indices are kept here so they can be re-applied each time new data is set.
     */
    private int selectedOption1;
    private int selectedOption2;
    private int selectedOption3;
    private int dividerColor;
    private int textOffset;
    private int itemsVisible;
    private boolean dialogMode;
    private float lineSpacing = 1.6f;
    private String label1;
    private String label2;
    private String label3;
    private WheelView.DividerType dividerType;

    /**
     * Option选中事件监听器
     */
    public interface OnOptionsSelectListener {

        /**
         * Option选中事件回调
         *
         * @param options1 选项1的selectedIndex
         * @param options2 选项2的selectedIndex
         * @param options3 选项3的selectedIndex
         * @param popupView 点击确定按钮的View对象
         */
        void onOptionsSelect(int options1, int options2, int options3, View popupView);
    }

    /**
     * Options Picker View Builder
     */
    public static class Builder {

        // 必须设置项
        private Context context;
        private OnOptionsSelectListener listener;
        /**
         * The default layout must contain tvTitle, btnSubmit, btnCancel, rv_topbar and
         * optionspicker; a custom layout needs only optionspicker, because initView looks it up in
         * both cases.
         */
        private int layoutRes = R.layout.pickerview_options; //自定义布局
        private CustomListener customLayout;
        private int submitColor; // 确定按钮文字颜色
        private int cancelColor; // 取消按钮文字颜色
        private int titleColor; // 标题颜色
        private int backgroundColor; // 滚轮背景色
        private int topBarColor; // 标题栏背景色
        private String submitText; // 确定按钮的文本
        private String cancelText; // 取消按钮的文本
        /**
         * The defaults are 17 for the submit text and 18 for cancel and title; initView also uses
         * titleTextSize as the wheel text size.
         */
        private int submitTextSize = 17; // 按钮文字大小
        private int cancelTextSize = 18;
        private int titleTextSize = 18;
        private String titleText; // 标题文字
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        /**
         * Starts true; the per-wheel flags cyclic1..cyclic3 start false and only take effect on
         * their own once this flag is cleared.
         */
        private boolean cyclic = true;
        /**
         * Passed to the WheelOptions constructor, so it cannot be changed after build.
         */
        private boolean centerLabel = true;
        private String label1;
        private String label2;
        private String label3;
        private int selectedOption1;
        private int selectedOption2;
        private int selectedOption3;
        private int dividerColor;
        private int textOffset;
        /**
         * 0 by default and passed unchanged to WheelOptions.setItemsVisible.
         */
        private int itemsVisible;
        private boolean dialogMode;
        private float lineSpacing = 1.6f;
        private WheelView.DividerType dividerType;

        /**
         * Context and listener are the only required inputs; a null listener is accepted, because
         * returnData checks for it and then only dismisses.
         */
        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Null or empty text falls back to the pickerview_submit string resource, but only when
         * the default layout is used.
         */
        public Builder setSubmitText(String textContentConfirm) {
            this.submitText = textContentConfirm;
            return this;
        }

        /**
         * Null or empty text falls back to the pickerview_cancel string resource when the default
         * layout is used.
         */
        public Builder setCancelText(String textContentCancel) {
            this.cancelText = textContentCancel;
            return this;
        }

        /**
         * A null or empty title shows as no text; with a custom layout no title view is looked up,
         * so the title is not shown.
         */
        public Builder setTitleText(String textContentTitle) {
            this.titleText = textContentTitle;
            return this;
        }

        /**
         * 弹窗模式
         */
        public Builder setDialogMode(boolean dialogMode) {
            // Stored and returned by isDialogMode, which overrides the base picker's method.
            this.dialogMode = dialogMode;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            this.submitColor = textColorConfirm;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            this.cancelColor = textColorCancel;
            return this;
        }

        /**
         * 设置选择器的布局
         */
        public Builder setLayout(int res, CustomListener customLayout) {
            // Supplying a CustomListener switches initView to the custom branch: the listener
            // receives the inflated view, and no title, button, tag or click wiring happens.
            this.layoutRes = res;
            this.customLayout = customLayout;
            return this;
        }

        /**
         * Colors the wheel area (the optionspicker container), while setTopBarColor colors
         * rv_topbar in the default layout; 0 keeps the default color.
         */
        public Builder setBackgroundColor2(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTopBarColor(int topBarColor) {
            this.topBarColor = topBarColor;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            this.titleColor = textColorTitle;
            return this;
        }

        /**
         * Sets only the submit button's text size; the cancel button's size has its own setter.
         */
        public Builder setSubmitTextSize(int textSizeSubmitCancel) {
            this.submitTextSize = textSizeSubmitCancel;
            return this;
        }

        public Builder setCancelTextSize(int textSizeSubmitCancel) {
            this.cancelTextSize = textSizeSubmitCancel;
            return this;
        }

        public Builder setTitleTextSize(int textSizeTitle) {
            this.titleTextSize = textSizeTitle;
            return this;
        }

        /**
         * Passing false leaves each wheel on its own flag from setCyclicAll, and those flags
         * default to false.
         */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /**
         * The labels are handed to WheelOptions once in initView, so changing them on the builder
         * after build has no effect on the picker.
         */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        public Builder setTextOffset(int x) {
            this.textOffset = x;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setItemsVisible(int num) {
            this.itemsVisible = num;
            return this;
        }

        /**
         * Sets only the first index; the second and third keep their previous values, which are 0
         * by default.
         */
        public Builder setSelectedOption1(int index1) {
            this.selectedOption1 = index1;
            return this;
        }

        public Builder setCyclicAll(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            // The per-wheel flags replace the all-wheels flag.
            this.cyclic = false;
            return this;
        }

        /**
         * The third index is left as it was.
         */
        public Builder setSelectOptions(int option1, int option2) {
            this.selectedOption1 = option1;
            this.selectedOption2 = option2;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.selectedOption1 = option1;
            this.selectedOption2 = option2;
            this.selectedOption3 = option3;
            return this;
        }

        /**
         * Returns a raw OptionsPickerView; the caller fixes the item type when assigning it.
         */
        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }

    }

    /**
     * Every builder field is copied before initView runs, because initView reads them; the
     * initView call must therefore stay last.
     */
    public OptionsPickerView(Builder builder) {
        super(builder.context);
        // 传入数据
        this.optionsSelectListener = builder.listener;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.topBarColor = builder.topBarColor;
        this.submitTextSize = builder.submitTextSize;
        this.cancelTextSize = builder.cancelTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.cyclic1 = builder.cyclic1;
        this.cyclic2 = builder.cyclic2;
        this.cyclic3 = builder.cyclic3;
        this.cyclic = builder.cyclic;
        this.centerLabel = builder.centerLabel;
        this.label1 = builder.label1;
        this.label2 = builder.label2;
        this.label3 = builder.label3;
        this.selectedOption1 = builder.selectedOption1;
        this.selectedOption2 = builder.selectedOption2;
        this.selectedOption3 = builder.selectedOption3;
        this.dividerColor = builder.dividerColor;
        this.itemsVisible = builder.itemsVisible;
        this.textOffset = builder.textOffset;
        this.lineSpacing = builder.lineSpacing;
        this.customLayout = builder.customLayout;
        this.layoutRes = builder.layoutRes;
        this.dialogMode = builder.dialogMode;
        this.dividerType = builder.dividerType;

        initView(builder.context);
    }

    /**
     * 初始化 参数
     */
    private void initView(Context context) {
        // init
        initViews();
        // initViews, initAnim and initEvents are BasePickerView methods, and they run before
        // anything is inflated into the inherited contentContainer.
        initAnim();
        initEvents();

        // A null customLayout means the built-in layout is used, and every control below is looked
        // up, tagged and styled here.
        if (customLayout == null) {
            LayoutInflater.from(context).inflate(layoutRes, contentContainer);
            titleView = (TextView) findViewById(R.id.tvTitle);
            submitButton = (Button) findViewById(R.id.btnSubmit);
            cancelButton = (Button) findViewById(R.id.btnCancel);
            // onClick reads these tags, which is why one click listener can serve both buttons.
            submitButton.setTag(SUBMIT_TAG);
            cancelButton.setTag(CANCEL_TAG);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // TextUtils.isEmpty treats null and "" alike, so unset text uses the string resource.
            submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(R.string.pickerview_submit) : submitText);
            cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            // 0 is the unset marker, so a color whose int value is 0 (fully transparent black)
            // cannot be chosen and the default color is used instead.
            submitButton.setTextColor(submitColor == 0 ? defaultButtonTextColor : submitColor);
            cancelButton.setTextColor(cancelColor == 0 ? defaultButtonTextColor : cancelColor);
            titleView.setTextColor(titleColor == 0 ? defaultTitleTextColor : titleColor);
            ((RelativeLayout) findViewById(R.id.rv_topbar)).setBackgroundColor(
                    topBarColor == 0 ? defaultTopBarColor : topBarColor
            );
            submitButton.setTextSize(submitTextSize);
            cancelButton.setTextSize(cancelTextSize);
            titleView.setTextSize(titleTextSize);
            titleView.setText(titleText);
        } else {
            // inflate returns the root passed to it, which here is contentContainer, so the
            // listener receives the container; titleView, submitButton and cancelButton stay null
            // in this branch.
            customLayout.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
        }

        // 初始化时显示的数据
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        // optionspicker must exist in whichever layout was inflated; if it is missing,
        // findViewById returns null and this call throws a NullPointerException.
        optionspicker.setBackgroundColor(
                backgroundColor == 0 ? defaultBackgroundColor : backgroundColor
        );
        wheelOptions = new WheelOptions<>(optionspicker, centerLabel);
        // Wheel text uses the title text size, which is 18 unless changed.
        wheelOptions.setTextSize(titleTextSize);
        wheelOptions.setLabels(label1, label2, label3);
        // The per-wheel flags are applied first so that the block below can override them.
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
        // Turns every wheel cyclic unless setCyclic(false) or setCyclicAll cleared it.
        if (cyclic) {
            setCyclic(cyclic);
        }
        // titleView is null when a custom layout was used, which is why it is checked here.
        if (titleView != null) {
            titleView.setText(titleText);
        }
        wheelOptions.setTextXOffset(textOffset);// 设置X轴偏移量
        wheelOptions.setDividerType(dividerType);
        wheelOptions.setLineSpacingMultiplier(lineSpacing);// 设置间距倍数
        wheelOptions.setItemsVisible(itemsVisible);// 设置可见条目数
        wheelOptions.setDividerColor(dividerColor);// 设置分割线颜色
    }


    /**
     * 设置选中的item位置
     *
     * @param option1 选项1的偏移量
     */
    public void setSelectOptions(int option1) {
        // Only the first index changes, but updateSelection pushes all three stored indices.
        selectedOption1 = option1;
        updateSelection();
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 选项1的位置
     * @param option2 选项2的位置
     */
    public void setSelectOptions(int option1, int option2) {
        selectedOption1 = option1;
        selectedOption2 = option2;
        updateSelection();
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 选项1的位置
     * @param option2 选项2的位置
     * @param option3 选项3的位置
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selectedOption1 = option1;
        selectedOption2 = option2;
        selectedOption3 = option3;
        updateSelection();
    }

    /**
     * Pushes the three stored indices to the wheels; it is called after every data change, so a
     * selection made before setPicker is kept.
     */
    private void updateSelection() {
        if (wheelOptions != null) {
            wheelOptions.setCurrentItems(
                    selectedOption1,
                    selectedOption2,
                    selectedOption3);
        }
    }

    /**
     * 设置选项的数据
     *
     * @param options1 选项1的数据
     */
    public void setPicker(List<T> options1) {
        // Levels 2 and 3 are passed as null, and the stored selection is re-applied afterwards;
        // for example, setSelectOptions(2) followed by setPicker(list) opens on index 2.
        wheelOptions.setPicker(options1, null, null);
        updateSelection();
    }

    /**
     * 设置选项的数据
     *
     * @param options1 选项1的数据
     * @param options2 选项2的数据
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        // The third level is passed as null, and the stored selection is re-applied after the data
        // is set.
        wheelOptions.setPicker(options1, options2, null);
        updateSelection();
    }

    /**
     * 设置三级选项的数据
     *
     * @param options1 选项1的数据
     * @param options2 选项2的数据
     * @param options3 选项3的数据
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        wheelOptions.setPicker(options1, options2, options3);
        updateSelection();
    }


    /**
     * 设置是否循环滚动，对三个滚轮同时生效
     */
    public void setCyclic(boolean cyclic) {
        // Can be called after build; unlike the constructor path, which only ever applies true,
        // false is also passed through here.
        wheelOptions.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view must carry a String tag: a null tag throws on equals, and a tag of
        // another type fails the cast.
        String tag = (String) v.getTag();
        if (tag.equals(CANCEL_TAG)) {
            dismiss();
        } else {
            returnData(v);
        }
    }

    /**
     * 返回数据
     */
    public void returnData(View view) {
        // Without a listener the picker just dismisses, and the selection is not read.
        if (optionsSelectListener != null) {
            // The array must hold at least three entries, because indices 0 to 2 are read even for
            // a one-level picker.
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(
                    optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    view);
        }
        // The listener runs before dismiss is called.
        dismiss();
    }

    @Override
    public boolean isDialogMode() {
        return dialogMode;
    }

}
