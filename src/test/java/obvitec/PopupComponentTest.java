package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupComponentTest {

    @Test
    public void popupShowsTheContainersRootAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropdownList anchor = new DropdownList(activity);
        activity.setContentView(anchor.getView());
        DropdownList root = new DropdownList(activity);
        View content = root.getView();

        PopupComponent popup = new PopupComponent(activity);
        popup.组件(new ComponentContainer(root));
        popup.宽度(200);
        popup.高度(100);
        popup.背景颜色("#112233");
        popup.显示(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(content.isAttachedToWindow());
        assertEquals(200, content.getRootView().getLayoutParams().width);
        assertEquals(100, content.getRootView().getLayoutParams().height);
        ColorDrawable background = (ColorDrawable) ((View) content.getParent()).getBackground();
        assertEquals(Color.parseColor("#112233"), background.getColor());

        popup.关闭();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.isAttachedToWindow());

        // A missing asset leaves the popup as it was.
        popup.背景图片("missing.png");
        popup.显示(anchor, Gravity.CENTER, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content.isAttachedToWindow());
    }
}
