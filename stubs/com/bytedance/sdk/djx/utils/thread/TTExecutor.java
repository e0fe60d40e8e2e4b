/*
 * Stand-in for the content SDK's executor (com.bytedance.sdk.djx, not served by any registry
 * here): runs tasks on one background thread, now or after a delay.
 */
package com.bytedance.sdk.djx.utils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TTExecutor {
    private static final TTExecutor INSTANCE = new TTExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "tt-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static TTExecutor get() {
        return INSTANCE;
    }

    public void executeTask(TTRunnable task) {
        executor.execute(task);
    }

    public void executeDefaultTask(TTRunnable task) {
        executor.execute(task);
    }

    public void delayExecuteTask(TTRunnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
