/*
 * Checks DetectorServiceImpl, which watches for activities whose class name matches the patterns
 * given to init, raises show and close events to registered observers and answers detectAd with
 * the shown one; also AdRecord's visible-time sum and AdConfigParser. Robolectric drives the
 * activity lifecycle and the main-looper clock, so delayed detection and durations are checked
 * without real waiting.
 */
package com.bytedance.sdk.pai.proguard.h

import android.app.Activity
import com.bytedance.sdk.commonsdk.api.detector_api.AdActInfo
import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import com.bytedance.sdk.pai.proguard.adconfig.AdConfigParser
import com.bytedance.sdk.pai.proguard.i.AdRecord
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Its class name ends in FakeAdActivity, so it matches the ".*FakeAdActivity" pattern given to
 * init.
 */
class FakeAdActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AdDetectionTest {

    @Test
    fun callsBeforeInitAreRefusedWith10001() {
        val service = DetectorServiceImpl()
        // Before init both calls are refused with 10001, and the delayed one fails through its
        // callback before the call returns.
        assertEquals(10001, service.detectAd().code)
        var failCode = 0
        service.detectAdDelay(0, object : IDetectCallback<DetectResult<AdEvent>> {
            override fun onSuccess(result: DetectResult<AdEvent>) {}
            override fun onFail(code: Int, message: String) { failCode = code }
        })
        assertEquals(10001, failCode)
    }

    @Test
    fun matchedActivityReportsShowDetectAndClose() {
        val service = DetectorServiceImpl()
        service.init(InitConfig(RuntimeEnvironment.getApplication(), listOf(AdActInfo(".*FakeAdActivity", 3))))
        val events = mutableListOf<AdEvent>()
        service.registerAdObserver(object : IAdObserver {
            override fun onAdEvent(event: AdEvent) { events.add(event) }
        })
        // Nothing matching is showing yet, so detection answers 20001.
        assertEquals(20001, service.detectAd().code)

        val controller = Robolectric.buildActivity(FakeAdActivity::class.java).create().start().resume()
        assertEquals(AdEventType.AD_EVENT_SHOW, events.single().type)
        // The event carries the ad type 3 given with the pattern.
        assertEquals(3, events.single().adType)
        val found = service.detectAd()
        assertTrue(found.success)
        assertEquals(FakeAdActivity::class.java.name, found.data.extra.getString("activity_name"))

        var delayed: DetectResult<AdEvent>? = null
        service.detectAdDelay(100, object : IDetectCallback<DetectResult<AdEvent>> {
            override fun onSuccess(result: DetectResult<AdEvent>) { delayed = result }
            override fun onFail(code: Int, message: String) {}
        })
        // Moving the main looper 100 ms on delivers the result asked for with a 100 ms delay.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(delayed!!.success)

        controller.pause().stop().destroy()
        // Tearing the activity down raises a close event, and detection goes back to 20001.
        assertEquals(AdEventType.AD_EVENT_CLOSE, events.last().type)
        assertEquals(20001, service.detectAd().code)
    }

    @Test
    fun recordSumsVisibleTimeAcrossResumes() {
        val record = AdRecord(AdActInfo("x", 1))
        record.onPause()
        // A pause before any resume adds no time.
        assertEquals(0, record.getDuration())
        record.onResume()
        assertTrue(record.isFirstShow() && record.isVisible())
        advanceClock(3000)
        record.onPause()
        record.onResume()
        assertFalse(record.isFirstShow())
        advanceClock(2000)
        record.onPause()
        assertFalse(record.isVisible())
        // Only visible spans count: 3000 ms before the first pause plus 2000 ms after the second
        // resume.
        assertEquals(5000, record.getDuration())
    }

    /**
     * Moves Robolectric's main-looper clock forward by the given time, running anything due
     * meanwhile.
     */
    private fun advanceClock(millis: Long) =
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun adConfigIsReadFromTheInitObject() {
        assertNull(AdConfigParser.parseConfig(null))
        // Ids come from the nested init object, so the top-level app_id is ignored; absent keys
        // read as empty strings, and null input gives null.
        val config = AdConfigParser.parseConfig(JSONObject("""{"init":{"app_id":"a1","site_id":"s1","partner":"p"},"app_id":"top"}"""))!!
        assertEquals("a1", config.appId)
        assertEquals("s1", config.siteId)
        assertEquals("p", config.partner)
        assertEquals("", config.secureKeyAi)
        assertEquals("", AdConfigParser.parseConfig(JSONObject("{}"))!!.appId)
    }
}
