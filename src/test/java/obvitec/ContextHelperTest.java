/*
 * Checks by identity that ContextHelper's global context is the Application object Robolectric is
 * running.
 */
package obvitec;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextHelperTest {

    @Test
    public void globalContextIsTheRunningApplication() {
        assertSame(RuntimeEnvironment.getApplication(), ContextHelper.取全局上下文());
    }
}
