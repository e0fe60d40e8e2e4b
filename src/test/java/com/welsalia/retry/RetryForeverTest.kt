/*
 * Checks that retryForever, run on a background dispatcher with argument 10, keeps calling a task
 * added to RetryTask after it throws, stops calling it once it succeeds, and ends when its
 * coroutine is cancelled.
 */
package com.welsalia.retry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class RetryForeverTest {

    @Test
    fun keepsRetryingAfterAFailedAttemptUntilCancelled() = runBlocking {
        val attempts = AtomicInteger()
        // Fails on its first two attempts, then succeeds and leaves the pending actions
        RetryTask.add { if (attempts.incrementAndGet() < 3) error("not yet") }
        val loop = launch(Dispatchers.Default) { retryForever(10) }

        withTimeout(5_000) { while (attempts.get() < 3) yield() }
        // The 50 ms pause gives the loop time for a fourth call. A count still at 3 shows that the
        // task is not run again after succeeding.
        Thread.sleep(50)
        assertEquals(3, attempts.get())

        loop.cancel()
        withTimeout(1_000) { loop.join() }
        assertTrue(loop.isCancelled)
    }
}
