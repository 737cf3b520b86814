/*
 * On creation, hands itself to ContextHelper as the global context.
 */
package obvitec;

import android.app.Application;

/**
 * 应用类，在清单中以android:name指定后，启动时把自身存为全局上下文
 */
public class AndroidApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHelper.置全局上下文(this);
    }
}
