package com.welsalia.retry

import java.util.concurrent.ConcurrentLinkedQueue

/** The actions waiting to be retried; retryForever calls [run] after each gap. */
object RetryTask {

    private val pending = ConcurrentLinkedQueue<() -> Unit>()

    fun add(action: () -> Unit) {
        pending.add(action)
    }

    /**
     * Runs each pending action once. An action that throws stays pending for the next run, and
     * the first failure is rethrown once all have been tried.
     */
    fun run() {
        var failure: Throwable? = null
        // Only the actions queued when the run starts are tried, so a failed action put back at
        // the tail waits for the next run instead of looping here.
        repeat(pending.size) {
            val action = pending.poll() ?: return@repeat
            runCatching(action).onFailure {
                pending.add(action)
                if (failure == null) failure = it
            }
        }
        failure?.let { throw it }
    }
}
