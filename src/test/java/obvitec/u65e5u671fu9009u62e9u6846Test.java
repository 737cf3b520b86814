/*
 * Drives u65e5u671fu9009u62e9u6846 on a Robolectric activity and logs each of its five callbacks
 * as a string, so the order of events can be compared. click presses a button on the latest
 * dialog, then idles the main looper so the click is handled. The tests check the title and button
 * texts, the date-change and confirm events, the button 按钮1 takes, and hiding, reshowing and
 * closing the same dialog.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class u65e5u671fu9009u62e9u6846Test {

    private u65e5u671fu9009u62e9u6846 box;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        box = new u65e5u671fu9009u62e9u6846(Robolectric.buildActivity(Activity.class).setup().get());
        box.置日期被改变((year, month, day) -> events.add("changed " + year + "/" + month + "/" + day));
        box.置日期被确定((year, month, day) -> events.add("set " + year + "/" + month + "/" + day));
        box.置按钮1被单击(() -> events.add("button1"));
        box.置按钮2被单击(() -> events.add("button2"));
        box.置按钮3被单击(() -> events.add("button3"));
    }

    private DatePickerDialog click(int which) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void dialogShowsTitleButtonsAndDateEvents() {
        box.标题("Date");
        box.按钮2("two");
        box.按钮3("three");
        box.显示();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("Date", shadowOf(dialog).getTitle().toString());
        assertEquals("two", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // One change event carries the numbers as given, month 2 included: "changed 2020/2/5".
        dialog.updateDate(2020, 2, 5);
        click(DialogInterface.BUTTON_NEGATIVE);
        // Each click closes the dialog, so it is shown again before the next button is pressed.
        box.显示();
        click(DialogInterface.BUTTON_NEUTRAL);
        box.显示();
        // With no 按钮1 text, the positive button confirms the date and reports "set 2020/2/5".
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("changed 2020/2/5", "button2", "button3", "set 2020/2/5"), events);

        box.显示();
        box.隐藏();
        assertFalse(dialog.isShowing());
        // 显示 after 隐藏 shows the dialog captured earlier again instead of building a new one.
        box.显示();
        assertTrue(dialog.isShowing());
        box.关闭();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void button1TakesThePositiveButton() {
        box.按钮1("ok");
        box.显示();
        // Once 按钮1 has text it takes the positive button, and no date is confirmed.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("button1"), events);
    }
}
