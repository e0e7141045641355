package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import unnamed.FilterItem;

/**
 * The option lists of the customer form's selection screen: the id that goes to the server rides in each item's count.
 */
public class CommonSelectUtilsTest {

    @Test
    public void sourceOptionsCarryTheServerIdsInOrder() {
        List<FilterItem> items = CommonSelectUtils.buildItems(CommonSelectUtils.TypeKeys.TYPE_CONSUMER_FROM);
        assertEquals(8, items.size());
        assertEquals("员工推荐", items.get(0).getTitle());
        assertEquals(1, items.get(0).getCount());
        assertEquals("其他销售方式", items.get(7).getTitle());
        assertEquals(99, items.get(7).getCount());
    }

    @Test
    public void unknownTypeGivesAnEmptyList() {
        assertTrue(CommonSelectUtils.buildItems("no_such_type").isEmpty());
        assertTrue(CommonSelectUtils.buildItems(null).isEmpty());
    }
}
