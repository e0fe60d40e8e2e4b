/*
 * Checks TargetAdBridge and PrivacyTargetAdConfig under Robolectric, with PAISdk started with the
 * app's PrivacyController before each test. One test sends a PAIAdRequest through
 * TargetAdBridge.requestAd and reads the PAIAd or PAIError handed to an IPAICallback, switching
 * TargetAdSdk.failQueries on to reach the error path. The other test reads the privacy controller
 * built from a PAITargetAdPrivacyController: the carrier code derived from the shadowed network
 * operator, and ids that stay empty until PAISdk is started again without a controller.
 */
package com.bytedance.sdk.pai.proguard.targetad

import android.telephony.TelephonyManager
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.jalmemex.module.ai_bot.PrivacyController
import com.pangrowth.ad.TargetAdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetAdTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An anonymous subclass that overrides nothing, so every check keeps the base class's answers;
     * noWifiState below differs from it only in isCanUseWifiState.
     */
    private val allowAll = object : PAITargetAdPrivacyController() {}

    @Before
    fun start() = PAISdk.start(context, PrivacyController(), null)

    @After
    fun tearDown() {
        // failQueries is a static flag on TargetAdSdk, so it is reset here to keep a test that
        // sets it from affecting the tests that run after it.
        TargetAdSdk.failQueries = false
    }

    @Test
    fun requestAdAnswersAnAdFromTheRequestOrAnError() {
        // The bridge is initialised with allowAll before any request is sent.
        TargetAdBridge.init(allowAll)
        val request = PAIAdRequest().apply {
            adslot = PAIAdRequest.Adslot().apply { id = "slot-7"; adType = 5 }
            query = "summer dress"
        }
        var ad: PAIAd? = null
        var requestId: String? = null
        var error: PAIError? = null
        val callback = object : IPAIService.IPAICallback<PAIAd> {
            override fun onSuccess(data: PAIAd, others: PAIOthers) {
                ad = data
                requestId = others.requestId
            }

            override fun onError(e: PAIError) {
                error = e
            }
        }
        TargetAdBridge.requestAd(request, callback)
        // The callback has already run when requestAd returns, since ad is read right after the
        // call: the title echoes the query, the source is the slot id and creativeType is the
        // slot's adType 5.
        assertEquals(listOf("summer dress", "slot-7", 5), listOf(ad!!.title, ad!!.source, ad!!.creativeType))
        // The requestId passed in PAIOthers matches the one stored on the PAIAd itself.
        assertEquals(requestId, ad!!.requestId)
        assertNull(error)

        // ad is cleared so that the assertNull below shows the failing request delivered no ad,
        // while error was still null up to here.
        ad = null
        TargetAdSdk.failQueries = true
        TargetAdBridge.requestAd(request, callback)
        assertNotNull(error)
        assertNull(ad)
    }

    @Test
    fun carrierFollowsTheMncAndRefusedIdsAreEmpty() {
        // privacy reads its values on each property access, since the loop changes the operator
        // after privacy is built and expects the new carrier.
        val privacy = PrivacyTargetAdConfig(allowAll).privacyController()
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        // Each pair is an operator string and its expected carrier code: 46002 gives 1, 46011
        // gives 3 and 46006 gives 2, while 46020 and the short 460 both give 0; the operator is
        // the assertion message, so a failure names it.
        for ((operator, carrier) in listOf("46002" to 1, "46011" to 3, "46006" to 2, "46020" to 0, "460" to 0)) {
            telephony.setNetworkOperator(operator)
            assertEquals(operator, carrier, privacy.carrier)
        }

        // The app's controller refuses the phone state, Android id, MAC and OAID
        SimpleSPUtils.getInstance("pai_device").put("oaid", "oaid-1")
        // All five ids are empty even though an OAID is stored in the pai_device preferences.
        assertEquals(List(5) { "" }, listOf(privacy.imei, privacy.androidId, privacy.oaid, privacy.mac, privacy.wifiMac))
        // Starting PAISdk again with a null controller lifts the refusal for the privacy object
        // built earlier, which then returns the stored OAID.
        PAISdk.start(context, null, null)
        assertEquals("oaid-1", privacy.oaid)
        val noWifiState = object : PAITargetAdPrivacyController() {
            override fun isCanUseWifiState() = false
        }
        // With only the wifi state refused, both MAC values come back empty.
        val refusedWifi = PrivacyTargetAdConfig(noWifiState).privacyController()
        assertEquals(listOf("", ""), listOf(refusedWifi.mac, refusedWifi.wifiMac))
    }
}
