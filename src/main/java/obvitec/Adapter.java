package obvitec;

import android.widget.BaseAdapter;

/**
 * 适配器，由应用继承后交给DropdownList.置适配器
 */
public abstract class Adapter extends BaseAdapter {
}
