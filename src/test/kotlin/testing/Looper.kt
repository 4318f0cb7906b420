package testing

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until the condition holds (the app's coroutines post to it), at most 10 s; its clock
 * follows the wall clock, so the app's delays pass.
 */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        // idleFor runs due tasks and moves the looper clock 10 ms each pass; the sleep gives
        // background threads time to post more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    // Checked once more after the loop, so a timeout fails with this message instead of returning
    // quietly.
    assertTrue("condition not reached in time", condition())
}
