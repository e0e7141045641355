/*
 * Tests the add-category screen opened from the editor of a sent plan, through the editor test's
 * addCategory and pickCategory helpers. One test follows the order of the confirm checks,
 * category, ratio given, ratio not zero; the other covers 自定义, whose typed name becomes the
 * category's name, and the ratio cut to two decimals. A refused confirm leaves the screen open; an
 * accepted one is handed back to the editor with handBack.
 */
package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;

/** The rules of one category of a plan (job 28): a category, a non-zero ratio of at most two decimals, a custom name. */
public class AddClassifyActivityTest extends AssetPlanTestCase {

    @Test
    public void confirmNeedsACategoryAndANonZeroRatio() {
        AddClassifyActivity classify = AddAllocationPlanActivityTest.addCategory(openEditorOfTheSentPlan());

        // With nothing filled in, the category is checked first.
        tap(classify.findViewById(R.id.tv_navbar_right));
        assertEquals("请添加分类!", ShadowToast.getTextOfLatestToast());

        AddAllocationPlanActivityTest.pickCategory(classify, "保险");
        // With a category but no ratio, the ratio's message follows.
        tap(classify.findViewById(R.id.tv_navbar_right));
        assertEquals("请填写占比!", ShadowToast.getTextOfLatestToast());

        type(classify, R.id.et_percent, "0");
        tap(classify.findViewById(R.id.tv_navbar_right));
        // A ratio of 0 is refused too, and the screen stays open.
        assertEquals("占比不能为0%", ShadowToast.getTextOfLatestToast());
        assertFalse(classify.isFinishing());
    }

    /** 自定义 asks for a name, which becomes the category's name; the ratio keeps two decimals at most. */
    @Test
    public void aCustomCategoryTakesTheTypedName() {
        AddAllocationPlanActivity editor = openEditorOfTheSentPlan();
        AddClassifyActivity classify = AddAllocationPlanActivityTest.addCategory(editor);
        AddAllocationPlanActivityTest.pickCategory(classify, "自定义");
        // Only 自定义 shows the name field.
        assertEquals(View.VISIBLE, classify.findViewById(R.id.et_classify_name).getVisibility());
        type(classify, R.id.et_percent, "12.345");
        // The field keeps two decimals at most: 12.345 becomes 12.34 as it is typed.
        assertEquals("12.34", AddAllocationPlanActivityTest.text(classify, R.id.et_percent));

        tap(classify.findViewById(R.id.tv_navbar_right));
        // With 自定义 the name is required even though the ratio is set.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertFalse(classify.isFinishing());

        type(classify, R.id.et_classify_name, "海外资产");
        tap(classify.findViewById(R.id.tv_navbar_right));
        handBack(classify, editor);
        RecyclerView categories = editor.findViewById(R.id.recyclerView_category);
        // The new category follows the existing one at position 1, shown with the typed name and
        // 12.34%.
        assertEquals("海外资产", AddAllocationPlanActivityTest.text(row(categories, 1), R.id.tv_name));
        assertEquals("12.34%", AddAllocationPlanActivityTest.text(row(categories, 1), R.id.tv_percent));
    }

    private AddAllocationPlanActivity openEditorOfTheSentPlan() {
        sendPlanToZhangSan();
        return openEditor(openSentPlan());
    }
}
