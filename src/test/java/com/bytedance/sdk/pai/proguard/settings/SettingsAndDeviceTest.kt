/*
 * Checks that SettingsManager applies the features section of a settings update, that the degrade
 * flag drives the gate, and that OaidHelper keeps a stored OAID unless given a non-empty one. The
 * manager is a shared singleton, so tearDown resets its features and SettingGate's force flag
 * after each test.
 */
package com.bytedance.sdk.pai.proguard.settings

import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.pai.model.SettingCfg
import com.bytedance.sdk.pai.proguard.device.OaidHelper
import com.bytedance.sdk.pai.proguard.device.PaiFlagAdapter
import com.bytedance.sdk.pai.proguard.settings2.SettingsManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsAndDeviceTest {
    private val manager = SettingsManager.getInstance()

    @After
    fun tearDown() {
        SettingGate.setForceEnabled(false)
        manager.onSettingsUpdate(false, JSONObject("""{"features":{"did_degrade":0}}"""))
    }

    @Test
    fun settingsUpdateAppliesFeaturesAndKeepsThemWithoutFeatures() {
        manager.onSettingsUpdate(true, JSONObject("""{"features":{"did_degrade":1,"ws_interval_time":30},"retry":{"max":2}}"""))
        assertEquals(1, manager.didDegrade)
        assertEquals(30, manager.wsIntervalTime)
        assertEquals(2, manager.settingCfg.retryCfg.getInt("max"))

        // An update with no features section leaves featuresCfg null but keeps the values already
        // applied.
        manager.onSettingsUpdate(true, JSONObject("{}"))
        assertNull(manager.settingCfg.featuresCfg)
        assertEquals(1, manager.didDegrade)
        assertEquals(30, manager.wsIntervalTime)

        // Replacing the whole SettingCfg doesn't reset didDegrade either.
        manager.setSettingCfg(SettingCfg())
        assertEquals(1, manager.didDegrade)
        // An empty features object resets both: didDegrade to 0 and wsIntervalTime to 60.
        manager.onSettingsUpdate(false, JSONObject("""{"features":{}}"""))
        assertEquals(0, manager.didDegrade)
        assertEquals(60, manager.wsIntervalTime)
    }

    @Test
    fun gateFollowsTheDegradeFlagOrTheForceOverride() {
        val adapter = PaiFlagAdapter()
        // did_degrade 2 and 0 leave the adapter off, 1 turns SettingGate on, and enable() turns
        // the adapter on even at 0.
        manager.onSettingsUpdate(false, JSONObject("""{"features":{"did_degrade":2}}"""))
        assertFalse(adapter.isEnabled)
        manager.onSettingsUpdate(false, JSONObject("""{"features":{"did_degrade":1}}"""))
        assertTrue(SettingGate.isEnabled())
        manager.onSettingsUpdate(false, JSONObject("""{"features":{"did_degrade":0}}"""))
        assertFalse(adapter.isEnabled)
        adapter.enable()
        assertTrue(adapter.isEnabled)
    }

    /**
     * Queues an empty task on TTExecutor and waits up to five seconds for it, failing if it never
     * runs; called before each read of the stored OAID.
     */
    private fun drainExecutor() {
        val done = CountDownLatch(1)
        TTExecutor.get().executeTask(object : TTRunnable() {
            override fun run() = done.countDown()
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun oaidIsStoredOnlyWhenNotEmpty() {
        val store = SimpleSPUtils.getInstance("pai_device")
        store.put("oaid", "before")
        OaidHelper.uploadOaid("")
        OaidHelper.uploadOaid(null)
        OaidHelper.loadOaid()   // no OAID provider here: answered empty
        OaidHelper.OaidUploadTask("").run()
        drainExecutor()
        // Empty and null values, the empty load and an upload task built with an empty value all
        // leave the earlier value in place.
        assertEquals("before", store.getString("oaid"))

        OaidHelper.uploadOaid("oaid-1")
        drainExecutor()
        assertEquals("oaid-1", store.getString("oaid"))
    }
}
