/*
 * Drives 时间选择框 on a Robolectric activity in the same way as the date box. Each of the five
 * callbacks logs a string, and click presses a button on the latest dialog and idles the main
 * looper; the tests then compare the logged order. They cover the title and button texts, the
 * time-change and confirm events, the positive button once 按钮1 has text, and hiding, reshowing and
 * closing the dialog.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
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
public class 时间选择框Test {

    private 时间选择框 box;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        box = new 时间选择框(Robolectric.buildActivity(Activity.class).setup().get());
        box.置时间被改变((hour, minute) -> events.add("changed " + hour + ":" + minute));
        box.置时间被确定((hour, minute) -> events.add("set " + hour + ":" + minute));
        box.置按钮1被单击(() -> events.add("button1"));
        box.置按钮2被单击(() -> events.add("button2"));
        box.置按钮3被单击(() -> events.add("button3"));
    }

    private TimePickerDialog click(int which) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void dialogShowsTitleButtonsAndTimeEvents() {
        box.标题("Time");
        box.按钮2("two");
        box.按钮3("three");
        box.显示();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("Time", shadowOf(dialog).getTitle().toString());
        assertEquals("two", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // updateTime moves the hour, then the minute: the last change reports both.
        dialog.updateTime(7, 5);
        assertEquals("changed 7:5", events.get(events.size() - 1));
        // Clearing drops the intermediate hour change, so only the button events and the confirm
        // follow.
        events.clear();
        click(DialogInterface.BUTTON_NEGATIVE);
        // A button click closes the dialog, so 显示 is called again before each press.
        box.显示();
        click(DialogInterface.BUTTON_NEUTRAL);
        box.显示();
        // Without 按钮1 text the positive button confirms the picked time as "set 7:5".
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("button2", "button3", "set 7:5"), events);

        box.显示();
        box.隐藏();
        assertFalse(dialog.isShowing());
        // The dialog captured earlier shows again, so 隐藏 keeps it for reuse while 关闭 dismisses it.
        box.显示();
        assertTrue(dialog.isShowing());
        box.关闭();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void button1TakesThePositiveButton() {
        box.按钮1("ok");
        box.显示();
        // With 按钮1 set, the positive button reports button1 and no time is confirmed.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("button1"), events);
    }
}
