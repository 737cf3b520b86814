/*
 * Exercises DropdownList on a Robolectric activity: parsing its brace-wrapped item text, keeping
 * the view's adapter in step with the item list, reporting selection through both the callback and
 * the getter, and handing the view over to an application adapter. Each test gets a fresh list
 * from setUp.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DropdownListTest {

    private Activity activity;
    private DropdownList list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new DropdownList(activity);
    }

    @Test
    public void itemsAreAddedReadRemovedAndCleared() {
        // Text in braces is split on commas with the spaces after them dropped, giving a, b and c;
        // adding d makes four.
        list.项目("{a, b, c}");
        list.添加项目("d");
        assertEquals(4, list.取项目总数());
        assertEquals("b", list.取项目(1));
        // The view's adapter count follows every add, remove and clear, so the shown rows match
        // the item list.
        assertEquals(4, list.getView().getAdapter().getCount());

        // Removing index 0 shifts the rest down, so b moves from 1 to 0.
        list.移除项目(0);
        assertEquals("b", list.取项目(0));
        assertEquals(3, list.getView().getAdapter().getCount());

        list.清除项目();
        assertEquals(0, list.getView().getAdapter().getCount());
    }

    @Test
    public void itemTextNeedsBracesAndKeepsEmptyMiddleItems() {
        // Without the braces the text yields no items.
        list.项目("a, b");
        assertEquals(0, list.取项目总数());

        // An empty item between two commas is kept, giving three items with "" at index 1.
        list.项目("{a,,b}");
        assertEquals(3, list.取项目总数());
        assertEquals("", list.取项目(1));
        assertEquals("b", list.取项目(2));
    }

    @Test
    public void selectingARowReportsItsIndex() {
        int[] selected = {-1};
        list.项目("{a, b, c}");
        list.置项目被选中(index -> selected[0] = index);
        // Attaching lets the view lay out; the selection callback then comes through the main
        // looper, which idle runs.
        activity.setContentView(list.getView());

        list.getView().setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, selected[0]);
        assertEquals(2, list.取选中项索引());
    }

    @Test
    public void customAdaptersReplaceTheItemList() {
        Adapter adapter = new Adapter() {
            public int getCount() { return 1; }
            public Object getItem(int position) { return "x"; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return new View(activity); }
        };
        list.置适配器(adapter);
        // Once an adapter is set, 添加项目 neither replaces it nor raises the component's own count,
        // which stays 0.
        list.添加项目("d");
        assertSame(adapter, list.getView().getAdapter());
        assertEquals(0, list.取项目总数());

        AdvancedAdapter advanced = new AdvancedAdapter() {
            public int getCount() { return 2; }
            public Object getItem(int position) { return "y"; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return new View(activity); }
        };
        // An AdvancedAdapter is taken in the same way.
        list.置适配器(advanced);
        list.添加项目("e");
        assertSame(advanced, list.getView().getAdapter());
        assertEquals(0, list.取项目总数());

        // 显示滑块条 switches the view's vertical scroll bar on and off.
        list.显示滑块条(true);
        assertTrue(list.getView().isVerticalScrollBarEnabled());
        list.显示滑块条(false);
        assertFalse(list.getView().isVerticalScrollBarEnabled());
    }
}
