/*
 * Runs a caller-supplied operation on AsyncTask's thread pool and passes its progress and its end
 * to optional listeners on the UI thread. The three setters store callbacks in fields that the
 * inner task reads only when it reaches each stage, so a callback set late still takes effect if
 * set before that stage. 更新进度 publishes through the current task and is meant to be called from
 * inside the background operation.
 */
package obvitec;

import android.content.Context;
import android.os.AsyncTask;

public class BackgroundTaskComponent extends Component {

    private 后台操作 backgroundOperation;
    private 进度被改变 progressChangedListener;
    private 操作完成 operationCompleteListener;

    /**
     * Starts with an instance so 更新进度 and 取消 have a task to act on even before 开始后台操作.
     */
    private MyTask task = new MyTask();

    public BackgroundTaskComponent(Context activity) {
        super(activity);
    }

    public interface 后台操作 {
        Object 后台操作();
    }

    public interface 进度被改变 {
        void 进度被改变(int value);
    }

    public interface 操作完成 {
        void 操作完成();
    }

    public BackgroundTaskComponent() {

    }

    public void 开始后台操作() {
        // An AsyncTask runs only once, so every start gets a new one.
        task = new MyTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void 更新进度(int progress) {
        // publishProgress hands the value to onProgressUpdate, which runs on the UI thread.
        task.updateProgress(progress);
    }

    public void 取消() {
        // The flag interrupts the running thread, and AsyncTask skips onPostExecute for a
        // cancelled task, so the completion listener does not fire.
        task.cancel(true);
    }

    class MyTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            if (backgroundOperation != null) {
                backgroundOperation.后台操作();
            }
            // The operation's return value is dropped, so onPostExecute always receives null.
            return null;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
            if (progressChangedListener != null) {
                // values[0] is the boxed int passed to updateProgress.
                progressChangedListener.进度被改变((int) values[0]);
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (operationCompleteListener != null) {
                operationCompleteListener.操作完成();
            }
        }

        public void updateProgress(int progress) {
            this.publishProgress(progress);
        }

    }

    @Override
    public void 初始化事件() {

    }

    public void 置后台操作(后台操作 backgroundOperation) {
        this.backgroundOperation = backgroundOperation;
    }

    public void 置进度被改变(进度被改变 progressChangedListener) {
        this.progressChangedListener = progressChangedListener;
    }

    public void 置操作完成(操作完成 操作完成) {
        this.operationCompleteListener = 操作完成;
    }
}
