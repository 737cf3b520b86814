/*
 * Holds the handler class that modal dialogs use.
 */
package obvitec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 对话框
 */
public class 对话框 {

    /**
     * 模式对话框的处理器：对话框按钮发来消息时抛出RuntimeException，
     * 以结束等待结果的嵌套Looper.loop()，使调用返回结果
     */
    public static class DialogHandler extends Handler {

        public DialogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its what or arguments, throws, and the exception unwinds out
            // of the loop() that dispatched it.
            throw new RuntimeException();
        }
    }
}
