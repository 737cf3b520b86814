/*
 * Keeps one application object in a static field, so any code can store it once and read it back
 * later.
 */
package obvitec;

/**
 * 上下文辅助类，保存全局的应用上下文
 */
public class ContextHelper {

    private static AndroidApplication application;

    private ContextHelper(){}

    public static AndroidApplication 取全局上下文() {
        return application;
    }

    public static void 置全局上下文(AndroidApplication app) {
        application = app;
    }

    public void 初始化事件(){}
}
