package com.bytedance.sdk.pai.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the host app's activities to know the one last resumed and whether any is started. */
public final class ActivityUtils {
    /**
     * Weak so a finished activity is not kept alive; get() may return null once it is collected.
     */
    private static volatile WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static volatile boolean registered;
    private static volatile int startedActivities;

    private ActivityUtils() {
    }

    public static synchronized void init(Application application) {
        // Registers once per process; a later call with another application is ignored.
        if (registered || application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The last resumed activity wins; a pause does not clear it, so the top activity
                // may be in the background.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // One started before init is not counted
                if (startedActivities > 0) {
                    startedActivities--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so destroying an
                // older activity keeps the newer top.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The last resumed activity still alive, or null. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /** True while one of the host's activities is started (visible). */
    public static boolean isForeground() {
        // Activities started before init never count, so this may read false while one of them is
        // visible.
        return startedActivities > 0;
    }
}
