/*
 * Holds per-activity state for one matched ad page. It counts resumes, sums elapsedRealtime
 * between each resume and the following pause, and tracks visibility.
 */
package com.bytedance.sdk.pai.proguard.i

import android.os.SystemClock
import com.bytedance.sdk.commonsdk.api.detector_api.AdActInfo

class AdRecord(private val adActInfo: AdActInfo) {

    private var resumeCount = 0

    private var durationMillis = 0L

    private var resumeTimeMillis = 0L

    private var visible = false

    fun onCreate() {
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun onResume() {
        resumeCount++
        resumeTimeMillis = SystemClock.elapsedRealtime()
        visible = true
    }

    fun onPause() {
        // Skips a pause that arrives before any resume. Resuming at 1000 and pausing at 4000 adds
        // 3000 ms.
        if (resumeTimeMillis > 0) {
            durationMillis += SystemClock.elapsedRealtime() - resumeTimeMillis
        }
        visible = false
    }

    fun onDestroy() {
    }

    fun isFirstShow(): Boolean {
        // True only while exactly one resume has happened; the second resume makes it false.
        return resumeCount == 1
    }

    fun getDuration(): Long {
        return durationMillis
    }

    fun getAdActInfo(): AdActInfo {
        return adActInfo
    }
}
