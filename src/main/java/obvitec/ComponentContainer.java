/*
 * Holds one visual component so another component, such as a popup, can take it as its root.
 */
package obvitec;

/**
 * 组件容器，保存一个根组件
 */
public class ComponentContainer {

    private VisualComponent root;

    public ComponentContainer(VisualComponent root) {
        this.root = root;
    }

    public VisualComponent 取根组件() {
        return root;
    }
}
