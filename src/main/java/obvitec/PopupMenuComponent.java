/*
 * Wraps a PopupMenu anchored to a component's view, builds its items and submenus, optionally with
 * icons loaded from assets, and reports clicks by item title. The click handler is installed once
 * in the constructor and reads the listener field at click time, so 置菜单项被单击 can be called before
 * or after items are added. 显示 and 关闭 open and dismiss the menu.
 */
package obvitec;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.PopupMenu;

import java.io.IOException;
import java.io.InputStream;

public class PopupMenuComponent extends Component {
    private PopupMenu mPopupMenu;

    public PopupMenuComponent(Context activity, VisualComponent visualComponent) {
        this.activity = activity;
        // The anchor view decides where the menu appears; 重力属性 adjusts its alignment against it.
        mPopupMenu = new PopupMenu(activity, visualComponent.getView());
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the title text reaches the listener, so items with the same title cannot be
                // told apart.
                if (menuItemClickListener != null)
                    menuItemClickListener.菜单项被单击(item.getTitle().toString());
                // Returning true reports the click as handled even when no listener is set.
                return true;
            }
        });
    }

    /**
     * Used only to open icon files from assets.
     */
    private Context activity;

    public void 添加菜单(int groupId, int itemId, int order, String title) {
        mPopupMenu.getMenu().add(groupId, itemId, order, title);
    }

    public void 添加菜单(String title) {
        mPopupMenu.getMenu().add(title);
    }

    public void 添加菜单(String title, String 图标路径) {
        MenuItem item = mPopupMenu.getMenu().add(title);
        // The item is added before the icon is read, so an unreadable icon file still leaves an
        // item without an icon.
        try (InputStream icon = activity.getAssets().open(图标路径)) {
            item.setIcon(Drawable.createFromStream(icon, 图标路径));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 添加菜单(int groupId, int itemId, int order, String title, String 图标路径) {
        MenuItem item = mPopupMenu.getMenu().add(groupId, itemId, order, title);
        try (InputStream icon = activity.getAssets().open(图标路径)) {
            item.setIcon(Drawable.createFromStream(icon, 图标路径));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 添加子菜单(int groupId, int itemId, int order, String title) {
        mPopupMenu.getMenu().addSubMenu(groupId, itemId, order, title);
    }

    public void 添加子菜单(int groupId, int itemId, int order, String title, String 图标路径) {
        // SubMenu.setIcon sets the icon of the submenu's header item in the parent menu.
        SubMenu item = mPopupMenu.getMenu().addSubMenu(groupId, itemId, order, title);
        try (InputStream icon = activity.getAssets().open(图标路径)) {
            item.setIcon(Drawable.createFromStream(icon, 图标路径));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 重力属性(int 重力属性) {
        mPopupMenu.setGravity(重力属性);
    }

    public void 显示() {
        mPopupMenu.show();
    }

    public void 关闭() {
        mPopupMenu.dismiss();
    }


    public interface MenuItemClickListener {
        void 菜单项被单击(String 菜单项文本);
    }

    private MenuItemClickListener menuItemClickListener;

    public void 置菜单项被单击(MenuItemClickListener 菜单项被单击) {
        this.menuItemClickListener = 菜单项被单击;
    }

    @Override
    public void 初始化事件() {

    }
}
