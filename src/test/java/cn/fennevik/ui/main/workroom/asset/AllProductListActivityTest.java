/*
 * Tests the product list opened from a new category: the server holds enough products for two
 * pages, the list loads the second page on scrolling, and a confirm with more than 20 products
 * chosen is refused until one is unchosen.
 */
package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;

/** The products of a category (job 28): pages of 20, and at most 20 products chosen. */
public class AllProductListActivityTest extends AssetPlanTestCase {

    @Test
    public void theNextPageLoadsOnScrollingAndATwentyFirstProductIsRefused() {
        // Adds 17 copies of the first product with ids 601 to 617 and names 稳盈101号 to 稳盈117号,
        // enough that the list fills a first page of 20.
        for (int i = 1; i <= 17; i++) {
            JsonObject product = server.rows("products").get(0).deepCopy();
            product.addProperty("id", 600 + i);
            product.addProperty("name", "稳盈" + (100 + i) + "号");
            server.rows("products").add(product);
        }
        sendPlanToZhangSan();
        AddClassifyActivity classify = AddAllocationPlanActivityTest.addCategory(openEditor(openSentPlan()));
        tap(classify.findViewById(R.id.rl_select_product));
        AllProductListActivity products = next(classify, AllProductListActivity.class);
        RecyclerView list = products.mRecycleView;
        waitFor("the first page", () -> AllProductListActivity.getProductAdapter(products).getData().size() == 20);

        // Positions 0 to 20 take 21 taps; scrolling to 20 loads the second page, which the wait
        // covers.
        for (int i = 0; i < 21; i++) {
            list.scrollToPosition(i);
            int position = i;
            waitFor("product " + i, () -> AllProductListActivity.getProductAdapter(products).getData().size() > position);
            tap(row(list, i));
        }
        assertEquals(21, products.selectedItems.size());
        tap(products.findViewById(R.id.tv_navbar_right));
        // 21 chosen is over the limit: a toast, and the screen stays open.
        assertEquals("产品数量已达上限", ShadowToast.getTextOfLatestToast());
        assertFalse(products.isFinishing());

        list.scrollToPosition(0);
        // Tapping the first row again unchooses it, leaving 20, which the confirm accepts and
        // hands back as 20 rows.
        tap(row(list, 0));
        tap(products.findViewById(R.id.tv_navbar_right));
        handBack(products, classify);
        assertEquals(20, ((RecyclerView) classify.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
