/*
 * Fills in the add-customer form and checks how its choices reach the test server as stored
 * values. The first test enters through the consumer tab's menu and fills text fields, option
 * lists, the two-level area picker and both date pickers. It then saves and waits for the tab's
 * list to grow by one. The other tests open the form directly and check, one submit at a time,
 * which missing or malformed field is reported. They also show that a well-formed ID number is
 * stored as an ID card and that a mobile the server already holds is refused.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;

/**
 * Job 41: adding a customer by hand from the consumer tab's "+" menu, with the option lists, the area picker and the
 * date pickers, and the form's checks.
 */
public class AddConsumerActivityTest extends ConsumerTestCase {

    @Test
    public void manualEntrySavesTheCustomerAndTheListShowsIt() throws Exception {
        MainActivity main = openConsumerTab();
        // The list size before the add; the final wait expects exactly one more.
        int listed = totalFragment(main).getAdapter().getData().size();
        tap(main.getRightTitleView());
        // The first entry of the menu leads to the manual form.
        pickInPopup(0);
        AddConsumerActivity add = next(main, AddConsumerActivity.class);

        type(add, R.id.edit_tv_name, "周七");
        type(add, R.id.edit_tv_phone, "13900000009");
        choose(add, R.id.settings_item_customer_source, "市场活动");
        choose(add, R.id.settings_item_gender, "女");
        choose(add, R.id.settings_item_invest_prefer, "信托", "基金");

        tap(add.findViewById(R.id.settings_item_area));
        turn(inDialog(R.id.options1), "河北省");
        turn(inDialog(R.id.options2), "唐山市");
        tap(inDialog(R.id.btnSubmit));
        // Province and city are joined with a space in the area field.
        assertEquals("河北省 唐山市", add.areaView.getText().toString());

        tap(add.findViewById(R.id.settings_item_birthday));
        turn((NumberPicker) inDialog(R.id.year), 1990);
        turn((NumberPicker) inDialog(R.id.month), 3);
        turn((NumberPicker) inDialog(R.id.day), 15);
        tap(inDialog(R.id.tv_finish));
        // The birthday reminder picker turns only month and day.
        tap(add.findViewById(R.id.settings_item_birthday_prompt));
        turn((NumberPicker) inDialog(R.id.month), 3);
        turn((NumberPicker) inDialog(R.id.day), 10);
        tap(inDialog(R.id.tv_finish));

        tap(add.getRightTitleView());
        waitFor("the save", add::isFinishing);

        assertEquals(add.getString(R.string.add_consumer_success), toast());
        JsonObject row = customerByMobile("13900000009");
        assertEquals("周七", row.get("name").getAsString());
        // Option labels are sent as codes, and several picks from one list are joined with commas,
        // as in 2,4.
        assertEquals("3", row.get("source").getAsString());
        assertEquals("1", row.get("gender").getAsString());
        assertEquals("2,4", row.get("investmentPreference").getAsString());
        // The area is stored as numeric codes rather than the picked names.
        assertEquals(130000, row.get("province").getAsInt());
        assertEquals(130200, row.get("city").getAsInt());
        // The birthday is stored as the millis of that day's start, parsed here in the JVM's
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1990-03-15").getTime(), row.get("birthday").getAsLong());
        // The reminder keeps month and day only, with no year.
        assertEquals("03-10", row.get("birthdayRemindDate").getAsString());

        RecyclerView list = totalFragment(main).base_recycler_view;
        waitFor("the list to show the new customer", () -> totalFragment(main).getAdapter().getData().size() == listed + 1);
        rowWithText(list, "周七");
    }

    @Test
    public void formAsksForTheMobileThenTheSourceBeforeItSends() {
        AddConsumerActivity add = openForm();
        int before = server.rows("customers").size();

        // With nothing filled in, the mobile is reported before the source.
        tap(add.getRightTitleView());
        assertEquals("请输入手机号", toast());

        type(add, R.id.edit_tv_phone, "13900000009");
        tap(add.getRightTitleView());
        assertEquals("请选择客户来源", toast());

        assertFalse(add.isFinishing());
        assertEquals(before, server.rows("customers").size());
    }

    @Test
    public void formRefusesABadMobileIdNumberOrEmail() {
        AddConsumerActivity add = openForm();
        choose(add, R.id.settings_item_customer_source, "员工推荐");

        // A mobile starting 12 is refused; the same number starting 13 passes below.
        type(add, R.id.edit_tv_phone, "12900000009");
        tap(add.getRightTitleView());
        assertEquals("手机号格式不正确", toast());

        type(add, R.id.edit_tv_phone, "13900000009");
        // Seventeen characters are refused as an ID number; the next test sends eighteen.
        type(add, R.id.edit_id_number, "11010119900315123");
        tap(add.getRightTitleView());
        assertEquals("身份证格式不正确", toast());

        // The ID field is cleared so the next refusal can only come from the email.
        type(add, R.id.edit_id_number, "");
        type(add, R.id.edit_tv_email, "zhou@");
        tap(add.getRightTitleView());
        assertEquals("邮箱格式不正确", toast());

        // None of the three submits stored a customer with this mobile.
        assertNull(customerByMobile("13900000009"));
    }

    /** An ID number is optional; a well-formed one is sent as an ID card with its number. */
    @Test
    public void wellFormedIdNumberIsSentAsAnIdCard() {
        AddConsumerActivity add = openForm();
        type(add, R.id.edit_tv_phone, "13900000009");
        choose(add, R.id.settings_item_customer_source, "员工推荐");
        type(add, R.id.edit_id_number, "11010119900315123X");

        tap(add.getRightTitleView());
        waitFor("the save", add::isFinishing);

        JsonObject row = customerByMobile("13900000009");
        assertEquals(1, row.get("documentNoType").getAsInt());
        assertEquals("11010119900315123X", row.get("documentNo").getAsString());
        assertEquals("身份证", row.get("documentNoTypeStr").getAsString());
    }

    /** An amount that is only a decimal point is refused with a toast, and nothing is sent. */
    @Test
    public void amountThatIsNoNumberIsRefused() {
        AddConsumerActivity add = openForm();
        int before = server.rows("customers").size();
        type(add, R.id.edit_tv_phone, "13900000009");
        choose(add, R.id.settings_item_customer_source, "员工推荐");
        type(add, R.id.edit_tv_invest_amount, ".");

        tap(add.getRightTitleView());
        assertEquals("投资金额格式不正确", toast());
        assertFalse(add.isFinishing());
        assertEquals(before, server.rows("customers").size());
    }

    @Test
    public void mobileOfAnExistingCustomerIsRefusedByTheServer() {
        AddConsumerActivity add = openForm();
        int before = server.rows("customers").size();
        type(add, R.id.edit_tv_name, "张三二");
        type(add, R.id.edit_tv_phone, "13900000001");
        choose(add, R.id.settings_item_customer_source, "员工推荐");

        tap(add.getRightTitleView());
        // The refusal comes back from the server as a toast, so the test waits for it.
        waitFor("the refusal", () -> "客户已存在".equals(toast()));

        assertFalse(add.isFinishing());
        assertEquals(before, server.rows("customers").size());
    }

    /**
     * Logs in and starts the form directly with mode 1, skipping the tab and its menu.
     */
    private AddConsumerActivity openForm() {
        logIn();
        return start(AddConsumerActivity.class, new Intent().putExtra(AddConsumerActivity.EXTRA_MODE, 1));
    }
}
