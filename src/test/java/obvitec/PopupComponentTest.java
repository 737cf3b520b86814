/*
 * Shows a PopupComponent holding a second DropdownList's view, anchored on a DropdownList set as
 * the activity's content, and checks the views the popup builds around that content. setUp wraps
 * the content in a ComponentContainer, so the popup shows the container's root. One test sets a
 * size and a color background, shows and closes the popup, then shows it again with a gravity
 * after asking for a missing image. The other loads a nine-patch from an asset written at run
 * time.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupComponentTest {

    private Activity activity;
    private DropdownList anchor;
    private View content;
    private PopupComponent popup;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new DropdownList(activity);
        activity.setContentView(anchor.getView());
        DropdownList root = new DropdownList(activity);
        content = root.getView();
        popup = new PopupComponent(activity);
        popup.组件(new ComponentContainer(root));
    }

    @Test
    public void popupShowsTheContainersRootAndCloses() {
        popup.宽度(200);
        popup.高度(100);
        popup.背景颜色("#112233");
        popup.显示(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(content.isAttachedToWindow());
        // Width and height set before 显示 land on the layout params of the content's root view, the
        // popup's own window view.
        assertEquals(200, content.getRootView().getLayoutParams().width);
        assertEquals(100, content.getRootView().getLayoutParams().height);
        // The background goes on the content's parent, not on the content itself.
        ColorDrawable background = (ColorDrawable) ((View) content.getParent()).getBackground();
        assertEquals(Color.parseColor("#112233"), background.getColor());

        popup.关闭();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.isAttachedToWindow());

        // A missing asset leaves the popup as it was.
        popup.背景图片("missing.png");
        // The four-argument 显示 takes a gravity and two offsets and still attaches the content.
        popup.显示(anchor, Gravity.CENTER, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content.isAttachedToWindow());
    }

    @Test
    public void ninePatchAssetIsShownWithoutItsMarkerBorder() throws Exception {
        // An uncompiled 6x6 nine-patch: one stretch mark at the top and one at the left. It is not
        // named .9.png, as Robolectric's legacy graphics would make up a chunk for that name.
        Bitmap image = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Black pixels on the outer edge mark the stretch areas: column 2 on the top row and row 3
        // on the left column.
        image.setPixel(2, 0, Color.BLACK);
        image.setPixel(0, 3, Color.BLACK);
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        // The PNG goes into a zip under assets/, and adding that file as an asset path lets 点九图
        // open it as bg.png.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/bg.png"));
            image.compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
        activity.getAssets().addAssetPath(apk.getPath());
        popup.点九图("bg.png");
        popup.显示(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        Drawable background = ((View) content.getParent()).getBackground();
        assertTrue(background instanceof NinePatchDrawable);
        // The 6x6 image minus its one-pixel marker border on each side gives 6 - 2 = 4 in each
        // direction.
        assertEquals(4, background.getIntrinsicWidth());
        assertEquals(4, background.getIntrinsicHeight());
    }
}
