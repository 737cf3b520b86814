/*
 * Creates the component's view once during construction and returns that same view from getView.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 可视组件基类，构造时创建一次视图并保存
 */
public abstract class VisualComponent extends Component {

    private View view;

    public VisualComponent(Context context) {
        super(context);
        // Runs before subclass field initializers, so an override can rely only on 窗口环境.
        view = 创建视图();
    }

    public View getView() {
        return view;
    }

    /**
     * 创建组件的视图，构造时调用一次
     * @return 组件的视图
     */
    public abstract View 创建视图();
}
