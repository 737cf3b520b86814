/*
 * Wraps a PopupWindow whose content is the root view of a ComponentContainer and whose background
 * can be a colour, an image or a nine-patch from resources or assets. Size, animation style and
 * background setters act on the window directly. The container must be set before 显示, which shows
 * the window below an anchor view or at a given position on it. For assets, 点九图 builds the
 * nine-patch chunk itself from the marker border when decoding yields none.
 */
package obvitec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.PopupWindow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class PopupComponent extends Component {
    private PopupWindow mPopupWindow;
    private Context activity;

    public PopupComponent(Context activity) {
        super(activity);
        this.activity = activity;
        mPopupWindow = new PopupWindow(activity);
    }

    public PopupComponent(Context activity, int width, int height) {
        super(activity);
        this.activity = activity;
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
    }

    public void 组件(ComponentContainer 视图) {
        this.container = 视图;
        // The window shows the root view's current View; the container is also kept for the getter
        // below.
        this.mPopupWindow.setContentView(视图.取根组件().getView());
    }

    private ComponentContainer container;

    public ComponentContainer 组件() {
        return container;
    }

    public void 动画风格(int 风格) {
        mPopupWindow.setAnimationStyle(风格);
    }

    @Override
    public void 高度(int height) {
        mPopupWindow.setHeight(height);
    }

    @Override
    public void 宽度(int width) {
        mPopupWindow.setWidth(width);
    }

    public void 背景颜色(int color) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void 背景颜色(String color) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    public void 背景图片(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Drawable.createFromStream picks the decoder from the stream contents; an open failure is
     * only printed and leaves the old background.
     */
    public void 背景图片(String path) {
        try (InputStream in = activity.getAssets().open(path)) {
            mPopupWindow.setBackgroundDrawable(Drawable.createFromStream(in, path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 点九图(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        // A compiled .9.png resource keeps its chunk, so no parsing is needed here; the empty Rect
        // gives zero padding.
        mPopupWindow.setBackgroundDrawable(new NinePatchDrawable(bitmap, bitmap.getNinePatchChunk(), new Rect(), resId + ""));
    }

    public void 点九图(String path) {
        try (InputStream in = activity.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            byte[] chunk = bitmap.getNinePatchChunk();
            // Decoding an asset yields no chunk, so this branch runs for raw files.
            if (chunk == null) {
                // Assets are not compiled, so a .9.png there still has its stretch marks as black
                // pixels in a 1-pixel border: the chunk is built from them and the border cut off.
                int[] top = new int[bitmap.getWidth() - 2], left = new int[bitmap.getHeight() - 2];
                // Reads row 0 from x = 1 through width - 2, skipping the corner pixels; index i in
                // top is x = i + 1 in the source image.
                bitmap.getPixels(top, 0, top.length, 1, 0, top.length, 1);
                // Reads column 0 from y = 1 with stride 1, so each pixel of the column lands in
                // the next array slot.
                bitmap.getPixels(left, 0, 1, 0, 1, 1, left.length);
                int[] xDivs = stretchDivs(top), yDivs = stretchDivs(left);
                // Res_png_9patch in native order: 4 counts, the x/y divs offsets, padding (none, as
                // the Rect below gives it), the colours offset, then the divs and no colours.
                ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length)).order(ByteOrder.nativeOrder());
                buffer.put((byte) 0).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) 0);
                // With 2 x-divs and 2 y-divs the buffer holds 48 bytes, the x-divs start at 32 and
                // the y-divs at 40; position 28 skips the padding, which stays zero from allocate.
                buffer.putInt(32).putInt(32 + 4 * xDivs.length).position(28);
                // The colours offset equals the capacity, pointing past the end because no colour
                // entries follow.
                buffer.putInt(buffer.capacity());
                for (int div : xDivs) buffer.putInt(div);
                for (int div : yDivs) buffer.putInt(div);
                chunk = buffer.array();
                // Cropping the 1-pixel border makes each div, counted from pixel 1, match a
                // coordinate in the cropped bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 1, 1, top.length, left.length);
            }
            mPopupWindow.setBackgroundDrawable(new NinePatchDrawable(bitmap, chunk, new Rect(), path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Where each run of black marker pixels starts and ends, as nine-patch divs. */
    private static int[] stretchDivs(int[] line) {
        // A line of n pixels has at most n + 1 black/non-black edges, so the array cannot
        // overflow.
        int[] divs = new int[line.length + 1];
        int count = 0;
        for (int i = 0; i <= line.length; i++) {
            // An edge is where the black state differs from the previous pixel, with both ends
            // treated as non-black: for white, black, black, white this records 1 and 3.
            if ((i < line.length && line[i] == Color.BLACK) != (i > 0 && line[i - 1] == Color.BLACK)) {
                divs[count++] = i;
            }
        }
        return Arrays.copyOf(divs, count);
    }

    public void 显示(VisualComponent visualComponent) {
        // Anchors the popup just below the given component's view.
        this.mPopupWindow.showAsDropDown(visualComponent.getView());
    }

    public void 显示(VisualComponent visualComponent, int gravity, int x, int y) {
        // The view only supplies the window to attach to; gravity and offsets place the popup.
        mPopupWindow.showAtLocation(visualComponent.getView(), gravity, x, y);
    }

    public void 关闭() {
        this.mPopupWindow.dismiss();
    }

    @Override
    public void 初始化事件() {

    }
}
