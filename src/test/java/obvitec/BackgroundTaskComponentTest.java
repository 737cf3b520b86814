/*
 * Runs BackgroundTaskComponent on a Robolectric activity and checks where and whether its
 * callbacks fire. setUp registers progress and completion listeners that log each event with a
 * flag telling whether it ran on the test thread, the main looper's thread. Each operation counts
 * down finished just before returning. runUntilFinished waits for that, then pumps the main looper
 * so posted callbacks are delivered. The tests cover thread placement, a second start on the same
 * component, and cancellation.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskComponentTest {

    private BackgroundTaskComponent task;
    /**
     * A concurrent list, since callbacks may add from the worker thread while the test thread
     * reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The count is one, so after the first countDown later awaits return at once, and a second run
     * relies on polling alone.
     */
    private final CountDownLatch finished = new CountDownLatch(1);

    @Before
    public void setUp() {
        task = new BackgroundTaskComponent(Robolectric.buildActivity(Activity.class).setup().get());
        Thread main = Thread.currentThread();
        // The flag gives an entry like "progress 50true" when the callback ran on the test thread.
        task.置进度被改变(value -> events.add("progress " + value + (Thread.currentThread() == main)));
        task.置操作完成(() -> events.add("done " + (Thread.currentThread() == main)));
    }

    /** Runs the main looper once the background operation has returned, until 操作完成 or about a second. */
    private void runUntilFinished() throws InterruptedException {
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && !events.contains("done true"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void progressAndCompletionArriveOnTheMainThread() throws InterruptedException {
        Thread main = Thread.currentThread();
        Thread[] worker = new Thread[1];
        task.置后台操作(() -> {
            worker[0] = Thread.currentThread();
            task.更新进度(50);
            finished.countDown();
            return null;
        });
        task.开始后台操作();
        runUntilFinished();

        // The operation ran on another thread, yet both callbacks report that they ran on the main
        // thread.
        assertNotSame(main, worker[0]);
        assertEquals(List.of("progress 50true", "done true"), events);
    }

    @Test
    public void startsAgainAfterFinishing() throws InterruptedException {
        task.置后台操作(() -> {
            finished.countDown();
            return null;
        });
        task.开始后台操作();
        runUntilFinished();
        events.clear();
        task.开始后台操作();
        runUntilFinished();

        assertEquals(List.of("done true"), events);
    }

    @Test
    public void cancelledTaskDoesNotComplete() throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        task.置后台操作(() -> {
            started.countDown();
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // 取消 interrupts the operation.
            }
            finished.countDown();
            return null;
        });
        task.开始后台操作();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // Called only after started, so the cancel reaches the operation while it sleeps.
        task.取消();
        runUntilFinished();

        // Even after about fifty looper pumps, cancellation leaves no progress event and no
        // completion event.
        assertEquals(List.of(), events);
    }
}
