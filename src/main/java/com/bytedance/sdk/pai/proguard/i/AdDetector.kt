/*
 * Tracks ad pages by watching activity lifecycles. When a newly created activity's class name
 * fully matches an adActInfos regex, an AdRecord is stored for it, and resume and pause update
 * that record. The first resume sends SHOW to observers, and destroy sends CLOSE with the
 * accumulated visible time, then drops the record. detectCurrentAd reads the same map, either at
 * once or after a delay on the main looper. Nothing is tracked until init runs.
 */
package com.bytedance.sdk.pai.proguard.i

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import com.bytedance.sdk.pai.proguard.k.ActivityLifecycleMonitor
import java.lang.ref.WeakReference

class AdDetector {

    companion object {
        private const val NO_AD_ERROR_CODE = 20001
    }

    private var config: InitConfig? = null
    private var initialized = false
    private val observers = mutableListOf<IAdObserver>()
    /**
     * WeakReference keys compare by identity, not by referent, so lookups filter on get() ==
     * activity instead of indexing. The LinkedHashMap from mutableMapOf keeps insertion order,
     * which detectCurrentAd relies on.
     */
    private var activityRecords = mutableMapOf<WeakReference<Activity>, AdRecord>()

    /**
     * The main looper runs delayed detection on the same thread as the lifecycle callbacks that
     * change activityRecords.
     */
    private var handler = Handler(Looper.getMainLooper())

    fun init(config: InitConfig) {
        this.config = config
        // The config is replaced on every call, so later activity creations use the newest
        // adActInfos, but the monitor and callback are registered only once.
        if (initialized) {
            return
        }
        initialized = true
        // The cast throws if applicationContext is not an Application.
        ActivityLifecycleMonitor.getInstance().register(config.context.applicationContext as Application)
        ActivityLifecycleMonitor.getInstance().addCallback(object: ActivityLifecycleMonitor.ActivityCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // With a null config or null adActInfos, no activity gets a record.
                this@AdDetector.config?.adActInfos?.let {
                    // 查找与当前 Activity 匹配的广告页定义
                    val adActInfo = it.firstOrNull { info ->
                        info.actNameRegex.toRegex().matches(activity.componentName.className)
                    }
                    // Only the first matching definition is used. matches needs the whole class
                    // name: ".*AdActivity" matches "a.b.AdActivity", but "AdActivity" does not.
                    adActInfo?.let {
                        // Each new activity instance gets a fresh reference and record, so a
                        // recreated activity starts counting again.
                        activityRecords[WeakReference(activity)] = AdRecord(adActInfo).apply { onCreate() }
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                //onAdClose
                val actRecord = activityRecords.filterKeys { it.get() == activity }
                actRecord.keys.forEach { act ->
                    activityRecords[act]?.let {
                        //关闭
                        it.onDestroy()
                        // Android pauses an activity before destroying it, so this total includes
                        // the last visible period.
                        val duration = it.getDuration()
                        observers.forEach { ob ->
                            ob.onAdEvent(
                                AdEvent(AdEventType.AD_EVENT_CLOSE, it.getAdActInfo().adType, Bundle().apply {
                                    putString("activity_name", activity.componentName.className)
                                    putLong("duration", duration)
                                })
                            )
                        }
                    }
                    // Removing the record means CLOSE is sent once per record.
                    activityRecords.remove(act)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                //打开
                val actRecord = activityRecords.filterKeys { it.get() == activity }
                actRecord.values.forEach {
                    it.onResume()
                    // Later resumes, such as returning from another activity, restart timing but
                    // notify nobody.
                    if (it.isFirstShow()) {
                        //展示
                        observers.forEach { ob ->
                            ob.onAdEvent(
                                AdEvent(AdEventType.AD_EVENT_SHOW, it.getAdActInfo().adType, Bundle().apply {
                                    putString("activity_name", activity.componentName.className)
                                })
                            )
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                //暂停
                val actRecord = activityRecords.filterKeys { it.get() == activity }
                actRecord.values.forEach {
                    it.onPause()
                }
            }
        })
    }

    fun registerObserver(observer: IAdObserver) {
        // Removing before adding keeps one entry per observer and moves a re-registered observer
        // to the end of the notification order.
        observers.remove(observer)
        observers.add(observer)
    }

    fun unregisterObserver(observer: IAdObserver) {
        observers.remove(observer)
    }

    fun detectCurrentAd(): DetectResult<AdEvent> {
        // Records whose activity was collected, and paused records, are skipped. lastOrNull picks
        // the most recently created visible one: if A and then B were created and both are
        // visible, B is reported.
        val activityRecord = activityRecords.filter {
            it.key.get() != null && it.value.isVisible()
        }.entries.lastOrNull()
        activityRecord?.let {
            return DetectResult(true, 0, AdEvent(AdEventType.AD_EVENT_CLOSE, it.value.getAdActInfo().adType, Bundle().apply {
                putString("activity_name", it.key.get()?.componentName?.className ?: "")
                // The duration counts only completed resume-to-pause periods, not the current
                // visible stint.
                putLong("duration", it.value.getDuration())
            }))
        }
        return DetectResult(false, NO_AD_ERROR_CODE, null)
    }

    fun detectAdDelayed(timeMills: Long, callback: IDetectCallback<DetectResult<AdEvent>>) {
        handler.postDelayed(object: Runnable {
            override fun run() {
                // The result is computed when the runnable runs, not when it was posted. onSuccess
                // is called even when no ad is found; that result carries false and 20001.
                callback.onSuccess(detectCurrentAd())
            }
        }, timeMills)
    }
}
