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

    public void 背景图片(String path) {
        try {
            mPopupWindow.setBackgroundDrawable(Drawable.createFromStream(activity.getAssets().open(path), path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 点九图(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        NinePatchDrawable npd = new NinePatchDrawable(bitmap, bitmap.getNinePatchChunk(), new Rect(), resId + "");
        mPopupWindow.setBackgroundDrawable(npd);
    }

    public void 点九图(String path) {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(path));
            NinePatchDrawable npd = new NinePatchDrawable(bitmap, bitmap.getNinePatchChunk(), new Rect(), path);
            mPopupWindow.setBackgroundDrawable(npd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void 显示(VisualComponent visualComponent) {
        this.mPopupWindow.showAsDropDown(visualComponent.getView());
    }

    public void 显示(VisualComponent visualComponent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(visualComponent.getView(), gravity, x, y);
    }

    public void 关闭() {
        this.mPopupWindow.dismiss();
    }

    @Override
    public void 初始化事件() {

    }
}
