/*
 * Calls RetryTask.run in an endless loop and logs each success or formatted failure.
 */
package com.welsalia.retry

import ab.ErrorFormatter
import kotlinx.coroutines.delay
import logging.Logger

suspend fun retryForever(retryGap: Long) {
    // Keeps retrying, waiting retryGap before every attempt
    while (true) {
        // With a retryGap of 5000, the first run starts after 5 s. Success does not end the loop;
        // only cancelling the coroutine stops it, here at this delay.
        delay(retryGap)
        kotlin.runCatching {
            RetryTask.run()
        }.onSuccess {
            Logger.log("retry success")
        }.onFailure { err ->
            Logger.log(
                ErrorFormatter.describe(
                    err,
                    StringBuilder("retry fail: ")
                )
            )
        }
    }
}
