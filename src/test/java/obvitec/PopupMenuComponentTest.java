/*
 * Builds a PopupMenuComponent anchored on a DropdownList and shows it. Robolectric's shadow then
 * checks the platform PopupMenu it produced: three entries, an item with id 5, a submenu and the
 * click callback.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuComponentTest {

    @Test
    public void menuShowsItemsAndReportsTheChosenTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropdownList anchor = new DropdownList(activity);
        activity.setContentView(anchor.getView());
        List<String> clicked = new ArrayList<>();

        PopupMenuComponent menu = new PopupMenuComponent(activity, anchor);
        menu.添加菜单("plain");
        // The second argument becomes the item id, as findItem(5) below confirms.
        menu.添加菜单(0, 5, 1, "five");
        menu.添加子菜单(0, 6, 2, "sub");
        menu.置菜单项被单击(clicked::add);
        menu.显示();

        PopupMenu shown = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(shown).isShowing());
        Menu items = shown.getMenu();
        // Plain, five and sub make three entries.
        assertEquals(3, items.size());
        assertEquals("five", items.findItem(5).getTitle().toString());
        assertTrue(items.findItem(6).hasSubMenu());

        // Triggering item 5 hands its title, not its id, to the callback.
        items.performIdentifierAction(5, 0);
        assertEquals(List.of("five"), clicked);

        // 关闭 dismisses the same PopupMenu that was shown.
        menu.关闭();
        assertFalse(shadowOf(shown).isShowing());
    }
}
