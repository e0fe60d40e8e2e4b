package com.bytedance.sdk.pai

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the SDK's network results arrive) until [done], or fails. */
fun waitOnMainLooper(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The pause lets background threads post work before the next idle.
        Thread.sleep(10)
    }
    // A last check after the deadline, so a condition met during the final sleep still passes.
    assertTrue("timed out waiting for $what", done())
}
