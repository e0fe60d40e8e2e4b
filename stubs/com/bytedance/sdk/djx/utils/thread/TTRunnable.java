/*
 * Stand-in for the content SDK's task type (com.bytedance.sdk.djx, not served by any registry
 * here): a Runnable the executor runs.
 */
package com.bytedance.sdk.djx.utils.thread;

public abstract class TTRunnable implements Runnable {
}
