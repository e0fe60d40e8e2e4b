/*
 * A single process-wide monitor that listens to one Application at a time and passes every
 * activity lifecycle event to the callbacks given to addCallback, in the order they were added.
 * Callbacks hear nothing until register has been called with an Application, but they may be added
 * before or after that call. The callback list is copy-on-write, so a callback added while an
 * event is being passed on is not called for that event.
 */
package com.bytedance.sdk.pai.proguard.k

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registers once with the application and passes each activity lifecycle call to its callbacks.
 */
class ActivityLifecycleMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Created eagerly when the companion is first touched, so getInstance needs no locking.
         */
        private val instance = ActivityLifecycleMonitor()

        @JvmStatic
        fun getInstance(): ActivityLifecycleMonitor = instance
    }

    /** A callback with empty defaults, overriding only what it needs. */
    open class ActivityCallback : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val callbacks = CopyOnWriteArrayList<ActivityCallback>()
    private var application: Application? = null

    fun register(application: Application) {
        // A repeated call with the same application returns here, so this monitor is not added to
        // its listeners a second time, which would pass each event on twice.
        if (this.application === application) return
        // When switching to another application, the old one stops reporting first, so only one
        // application's events ever reach the callbacks.
        this.application?.unregisterActivityLifecycleCallbacks(this)
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addCallback(callback: ActivityCallback) {
        // An equal callback that is already present is not added again, so it is called once per
        // event.
        callbacks.addIfAbsent(callback)
    }

    /**
     * Each override walks a snapshot of the list in insertion order and returns nothing; with no
     * callbacks it does nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    override fun onActivityStarted(activity: Activity) = callbacks.forEach { it.onActivityStarted(activity) }
    override fun onActivityResumed(activity: Activity) = callbacks.forEach { it.onActivityResumed(activity) }
    override fun onActivityPaused(activity: Activity) = callbacks.forEach { it.onActivityPaused(activity) }
    override fun onActivityStopped(activity: Activity) = callbacks.forEach { it.onActivityStopped(activity) }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    override fun onActivityDestroyed(activity: Activity) = callbacks.forEach { it.onActivityDestroyed(activity) }
}
