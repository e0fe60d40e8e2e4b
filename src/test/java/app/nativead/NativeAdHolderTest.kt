/*
 * Checks with Robolectric that NativeAdHolder keeps a loaded native ad until its activity is
 * destroyed, and holds none after a failed load. Each test drives one load through
 * NativeAdLoadListener, then idles the main looper before looking at the holder.
 */
package app.nativead

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATStandIn
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class NativeAdHolderTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val holder = NativeAdHolder(controller.get())

    @After
    fun tearDown() {
        // failLoads is set on the class and shared across tests, so it is reset after each one.
        ATStandIn.failLoads = false
    }

    private fun load() {
        // The listener gets the ATNative through a Ref that is filled only after the ATNative is
        // built, because the ATNative needs the listener first.
        val ref = Ref.ObjectRef<ATNative>()
        val adView = ATNativeAdView(holder.activity)
        ref.element = ATNative(holder.activity, "native", NativeAdLoadListener(null, ref, adView, null, holder))
        ref.element.makeAdRequest()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadedAdsAreHeldUntilTheActivityIsDestroyed() {
        load()
        assertEquals(1, holder.ads.size)
        controller.pause().stop().destroy()
        assertEquals(0, holder.ads.size)
    }

    @Test
    fun aFailedLoadHoldsNoAd() {
        ATStandIn.failLoads = true
        load()
        assertEquals(0, holder.ads.size)
    }
}
