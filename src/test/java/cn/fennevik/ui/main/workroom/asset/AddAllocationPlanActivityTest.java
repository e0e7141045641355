/*
 * Tests the plan editor reached through openSentPlan and openEditor: each test sends a plan to a
 * customer with sendPlanToZhangSan, may change the server rows before the screens load, then
 * drives the editor and the screens it starts. A tap that opens a screen is followed by next on
 * the screen that started it, and the child's result is returned with handBack, in that order.
 * Saved data is read back with plan(id), which tells a refused save from an accepted one.
 * addCategory, pickCategory and the text helpers are package-visible statics so the category test
 * reuses them.
 */
package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;

/**
 * Job 28 as the app reaches it: a customer's plan edited from its detail's edit menu (categories from the category
 * list, products from the product list, ratios summing to 100, a template), and the rules the save rests on.
 */
public class AddAllocationPlanActivityTest extends AssetPlanTestCase {

    @Test
    public void addsACategoryWithAProductRebalancesAndSaves() {
        sendPlanToZhangSan();
        AllocationDetailActivity detail = openSentPlan();
        AddAllocationPlanActivity editor = openEditor(detail);
        // The sent plan opens with the template's name and its amount shown with thousands
        // separators and two decimals.
        assertEquals("稳健配置模板", text(editor, R.id.et_plan_name));
        assertEquals("2,000,000.00", text(editor, R.id.et_plan_money));

        AddClassifyActivity classify = addCategory(editor);
        pickCategory(classify, "私募股权");
        // The new category takes 40 of the ratio; the existing one is lowered to 60 further down
        // so the total is 100.
        type(classify, R.id.et_percent, "40");
        tap(classify.findViewById(R.id.rl_select_product));
        AllProductListActivity products = next(classify, AllProductListActivity.class);
        waitFor("the products", () -> AllProductListActivity.getProductAdapter(products).getData().size() == 4);
        // Taps the product at position 1, which the check below shows is 成长股权二期.
        tap(row(products.mRecycleView, 1));
        tap(products.findViewById(R.id.tv_navbar_right));
        handBack(products, classify);
        RecyclerView chosen = classify.findViewById(R.id.recyclerView);
        assertEquals("成长股权二期", text(row(chosen, 0), R.id.tv_product_name));
        ((EditText) row(chosen, 0).findViewById(R.id.et_money)).setText("3.5");
        tap(row(chosen, 0).findViewById(R.id.tv_money_type));
        // Clicks the amount-type dialog's list item at position 1, which relabels the row 建议比例 and
        // is saved as amountType 2.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("建议比例", text(row(chosen, 0), R.id.tv_money_type));
        tap(classify.findViewById(R.id.tv_navbar_right));
        handBack(classify, editor);

        RecyclerView categories = editor.findViewById(R.id.recyclerView_category);
        tap(row(categories, 0));
        AddClassifyActivity first = next(editor, AddClassifyActivity.class);
        // Tapping the existing category opens it for editing with its category, its full 100.00
        // ratio and its product amount filled in.
        assertEquals("固定收益", text(first, R.id.tv_select_classify));
        assertEquals("100.00", text(first, R.id.et_percent));
        assertEquals("2,000,000.00", text(row(first.findViewById(R.id.recyclerView), 0), R.id.et_money));
        // 60 here plus the new 40 makes 100, the sum the save requires.
        type(first, R.id.et_percent, "60");
        tap(first.findViewById(R.id.tv_navbar_right));
        handBack(first, editor);
        // The category list shows each ratio with two decimals and a percent sign.
        assertEquals("60.00%", text(row(categories, 0), R.id.tv_percent));
        assertEquals("40.00%", text(row(categories, 1), R.id.tv_percent));

        tap(editor.findViewById(R.id.tv_navbar_right));
        // Saving asks for confirmation first; nothing is sent until 确定 is pressed.
        assertEquals(true, dialogShows("确定修改该资产配置方案吗？"));
        press("确定");
        // The save is a request, so the test waits for the editor to finish, then checks the
        // success toast.
        waitFor("the plan saved", editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The server now holds two categories: the first at 60 with product 501 and amount
        // 2000000, the new one at 40 with product 502 and amount 3.5.
        JsonArray saved = plan(SENT_PLAN).getAsJsonArray("categoryList");
        assertEquals(2, saved.size());
        assertCategory(saved.get(0).getAsJsonObject(), 1, 60, 501, 2000000);
        JsonObject equity = saved.get(1).getAsJsonObject();
        assertCategory(equity, 2, 40, 502, 3.5);
        assertEquals(2, equity.getAsJsonArray("productList").get(0).getAsJsonObject().get("amountType").getAsInt());

        // Handing the editor's result back makes the detail reload, so the new category's name
        // must appear in its list.
        handBack(editor, detail);
        RecyclerView shown = detail.findViewById(R.id.recyclerView_list);
        waitFor("the plan reloaded", () -> shown.getAdapter().getItemCount() >= 2);
        assertNotNull(AllocationDetailActivityTest.withText(shown, "私募股权"));
    }

    @Test
    public void ratiosThatDoNotSumTo100AreRefused() {
        // The added category takes 40 next to the existing 100, so the ratios total 140.
        sendPlanToZhangSan();
        AddAllocationPlanActivity editor = openEditor(openSentPlan());
        AddClassifyActivity classify = addCategory(editor);
        pickCategory(classify, "私募股权");
        type(classify, R.id.et_percent, "40");
        tap(classify.findViewById(R.id.tv_navbar_right));
        handBack(classify, editor);

        tap(editor.findViewById(R.id.tv_navbar_right));
        // The sum check runs before the confirm dialog: a toast, no question, the editor stays,
        // and the server keeps its single category.
        assertEquals("各分类比例之和须为100", ShadowToast.getTextOfLatestToast());
        assertFalse("no question asked", asks("确定修改该资产配置方案吗？"));
        assertFalse(editor.isFinishing());
        assertEquals(1, plan(SENT_PLAN).getAsJsonArray("categoryList").size());
    }

    /** The save needs an amount that is a number, a name, then an introduction, then at least one category. */
    @Test
    public void aPlanNeedsANameAnIntroductionAndACategory() {
        sendPlanToZhangSan();
        AddAllocationPlanActivity editor = openEditor(openSentPlan());

        // "." is not a number; the amount is checked before anything else, so a valid amount is
        // typed before the next check.
        type(editor, R.id.et_plan_money, ".");
        tap(editor.findViewById(R.id.tv_navbar_right));
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_plan_money, "100");

        // Both name and introduction are blank, and the name's message comes first, which shows
        // the order of the checks.
        type(editor, R.id.et_plan_name, "");
        type(editor, R.id.et_remarks, "");
        tap(editor.findViewById(R.id.tv_navbar_right));
        assertEquals("请输入方案名称", ShadowToast.getTextOfLatestToast());

        type(editor, R.id.et_plan_name, "新方案");
        tap(editor.findViewById(R.id.tv_navbar_right));
        assertEquals("请输入方案介绍", ShadowToast.getTextOfLatestToast());

        type(editor, R.id.et_remarks, "介绍");
        RecyclerView categories = editor.findViewById(R.id.recyclerView_category);
        // The swipe-delete button of the only category row removes it, leaving an empty list for
        // the last check.
        tap(row(categories, 0).findViewById(R.id.tv_item_bgaswipe_delete));
        tap(editor.findViewById(R.id.tv_navbar_right));
        assertEquals("请添加资产分类", ShadowToast.getTextOfLatestToast());

        assertFalse("no question asked", asks("确定修改该资产配置方案吗？"));
        // None of the refused saves reached the server: the plan keeps its name.
        assertEquals("稳健配置模板", plan(SENT_PLAN).get("name").getAsString());
    }

    /** A save the server refuses shows its message and leaves the editor open with what was typed. */
    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() {
        sendPlanToZhangSan();
        AddAllocationPlanActivity editor = openEditor(openSentPlan());
        type(editor, R.id.et_plan_name, "改过的方案");
        // Changes the owner on the sent plan's row, which makes the server refuse the save with
        // 无权限.
        server.rows("sentAssets").get(0).addProperty("owner", 1002);

        tap(editor.findViewById(R.id.tv_navbar_right));
        press("确定");

        // The refusal arrives in the response to the save, so the test waits for its toast.
        waitFor("the refusal", () -> "无权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(editor.isFinishing());
        // The typed name stays in the form while the server keeps the old one.
        assertEquals("改过的方案", text(editor, R.id.et_plan_name));
        assertEquals("稳健配置模板", plan(SENT_PLAN).get("name").getAsString());
    }

    /** Ratios with decimals that make 100 pass the check, e.g. 16.1 + 48.2 + 35.7. */
    @Test
    public void decimalRatiosThatSumTo100AreAccepted() {
        // The copies keep the first category's id and products; only the ratios differ: 16.1 +
        // 48.2 + 35.7 = 100.
        JsonArray categories = sendPlanToZhangSan().getAsJsonArray("categoryList");
        JsonObject first = categories.get(0).getAsJsonObject();
        first.addProperty("ratio", 16.1);
        for (double ratio : new double[]{48.2, 35.7}) {
            JsonObject category = first.deepCopy();
            category.addProperty("ratio", ratio);
            categories.add(category);
        }
        AddAllocationPlanActivity editor = openEditor(openSentPlan());

        tap(editor.findViewById(R.id.tv_navbar_right));
        // The confirm dialog showing proves the sum check passed; the test stops there and saves
        // nothing.
        assertTrue("no question asked", asks("确定修改该资产配置方案吗？"));
    }

    /** A plan holds at most 20 categories: with 20 the add button only says so. */
    @Test
    public void noMoreThanTwentyCategories() {
        JsonObject plan = sendPlanToZhangSan();
        JsonArray categories = plan.getAsJsonArray("categoryList");
        JsonObject first = categories.get(0).getAsJsonObject();
        // Twenty categories at 5 each total 100, so only the limit on the count is tested.
        first.addProperty("ratio", 5);
        for (int i = 1; i < 20; i++) {
            categories.add(first.deepCopy());
        }
        AddAllocationPlanActivity editor = openEditor(openSentPlan());

        tap(editor.findViewById(R.id.tv_add_classify));
        assertEquals("资产分类已达上限", ShadowToast.getTextOfLatestToast());
        // The add button only shows a toast; no screen is started.
        assertNull(org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity());
    }

    /** Choosing a base template fills the form from it; the save then updates the customer's plan with it. */
    @Test
    public void aTemplateFillsTheFormAndIsSavedIntoThePlan() {
        // The new template is a copy of the first assets row, so that row stays as it was; it gets
        // id 402, amount 5000000 and a 30/70 split, and its second category has id 2 and product
        // 502.
        JsonObject template = server.rows("assets").get(0).deepCopy();
        template.addProperty("id", 402);
        template.addProperty("name", "进取配置模板");
        template.addProperty("totalAmount", 5000000);
        JsonArray categories = template.getAsJsonArray("categoryList");
        categories.get(0).getAsJsonObject().addProperty("ratio", 30);
        JsonObject equity = categories.get(0).getAsJsonObject().deepCopy();
        equity.addProperty("categoryId", 2);
        equity.addProperty("categoryName", "私募股权");
        equity.addProperty("ratio", 70);
        equity.getAsJsonArray("productList").get(0).getAsJsonObject().addProperty("productId", 502);
        categories.add(equity);
        // Added to the assets rows, so the template list shows two entries and the new one sits at
        // position 1.
        server.rows("assets").add(template);
        sendPlanToZhangSan();
        AddAllocationPlanActivity editor = openEditor(openSentPlan());

        tap(editor.findViewById(R.id.rl_select_template));
        AddAllocationSelectListActivity templates = next(editor, AddAllocationSelectListActivity.class);
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        waitFor("the templates", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 1));
        handBack(templates, editor);
        // Filling the form follows the template's load, so the test waits for the name before
        // checking the rest.
        waitFor("the template's name", () -> "进取配置模板".equals(text(editor, R.id.et_plan_name)));
        assertEquals("进取配置模板", text(editor, R.id.tv_select_template_name));
        assertEquals("5,000,000.00", text(editor, R.id.et_plan_money));
        assertEquals("私募股权", text(row(editor.findViewById(R.id.recyclerView_category), 1), R.id.tv_name));

        tap(editor.findViewById(R.id.tv_navbar_right));
        press("确定");
        waitFor("the plan saved", editor::isFinishing);
        JsonObject saved = plan(SENT_PLAN);
        assertEquals("进取配置模板", saved.get("name").getAsString());
        // The customer's plan gets the template's name and its second category: id 2, ratio 70,
        // product 502, amount 2000000.
        assertCategory(saved.getAsJsonArray("categoryList").get(1).getAsJsonObject(), 2, 70, 502, 2000000);
        // The save changes the customer's plan only; template 402 keeps its two categories.
        assertEquals("the template stays as it was", 2, plan(402).getAsJsonArray("categoryList").size());
    }

    /** Opens the add-category screen from the editor. */
    static AddClassifyActivity addCategory(AddAllocationPlanActivity editor) {
        tap(editor.findViewById(R.id.tv_add_classify));
        return next(editor, AddClassifyActivity.class);
    }

    /** Picks a category (or 自定义) in the category list that the category screen opens. */
    static void pickCategory(AddClassifyActivity classify, String name) {
        // The category list must show exactly four entries in the order of names below; the chosen
        // name's index there is the row tapped.
        tap(classify.findViewById(R.id.rl_select_classify));
        AddAllocationSelectListActivity picker = next(classify, AddAllocationSelectListActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor("the categories", () -> list.getAdapter().getItemCount() == 4);
        String[] names = {"固定收益", "私募股权", "保险", "自定义"};
        tap(row(list, java.util.Arrays.asList(names).indexOf(name)));
        handBack(picker, classify);
        // After handBack the category screen shows the picked name.
        assertEquals(name, text(classify, R.id.tv_select_classify));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the category's id and ratio and only its first product; a delta of 0 makes the double
     * comparisons exact.
     */
    private static void assertCategory(JsonObject category, long categoryId, double ratio, long productId, double amount) {
        assertEquals(categoryId, category.get("categoryId").getAsLong());
        assertEquals(ratio, category.get("ratio").getAsDouble(), 0);
        JsonObject product = category.getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals(productId, product.get("productId").getAsLong());
        assertEquals(amount, product.get("amount").getAsDouble(), 0);
    }
}
