/*
 * Base of every component: keeps the context given at construction, which 取上下文 returns, and leaves
 * sizing to subclasses that have a size. Each subclass must supply 初始化事件.
 */
package obvitec;

import android.content.Context;

/**
 * 组件基类，所有组件都继承自它
 */
public abstract class Component {

    /**
     * 组件所在的窗口环境，无参构造时为null
     */
    protected Context 窗口环境;

    public Component() {
    }

    public Component(Context context) {
        this.窗口环境 = context;
    }

    public Context 取上下文() {
        return 窗口环境;
    }

    /**
     * 设置高度，不可见组件没有尺寸，子类按需覆盖
     */
    public void 高度(int height) {
    }

    /**
     * 设置宽度，不可见组件没有尺寸，子类按需覆盖
     */
    public void 宽度(int width) {
    }

    /**
     * 组件初始化事件
     */
    public abstract void 初始化事件();
}
