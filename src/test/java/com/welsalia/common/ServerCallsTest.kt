/*
 * Tests the app's server calls against StandInServer. The server starts on a free port once per
 * class, that port goes into the "app.server.port" property, and each test starts the server again
 * on the same port. The first test sets a VIP record for this device, refreshes the user, and
 * checks the config the Application requested. The second sends feedback, then stops the server
 * and checks that calls fail through their error paths while the shown user stays the same.
 * awaitMain lives in the companion so that other test classes can import it.
 */
package com.welsalia.common

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.util.ColorUtil
import com.welsalia.common.util.PopbillUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {

    companion object {
        /**
         * Keeping the first port lets every restart reuse the address the property already names.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            port = StandInServer.start(0)
            System.setProperty("app.server.port", port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StandInServer.stop()
            System.clearProperty("app.server.port")
        }

        /** Runs the main looper until [done] holds, as the app's callbacks come back on it */
        fun awaitMain(done: () -> Boolean) {
            // Polls for up to 5 s. check throws IllegalStateException("timed out") once the
            // deadline passes.
            val end = System.currentTimeMillis() + 5_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()

    @Before
    fun freshServer() {
        // Starts the server again on the class's port, so a test that stopped it does not break
        // the next one.
        StandInServer.start(port)
    }

    @Test
    fun theUserAndTheConfigComeFromTheServer() {
        StandInServer.setVip(UserRepository.deviceId(app), "2", "2030-01-01 00:00:00")
        val mine = koin.get<AhzyMineViewModel>()
        mine.refreshUserInfo()
        // mStatus turns true once the refreshed user has arrived.
        awaitMain { mine.userInfo.value?.mStatus == true }
        assertEquals("2", UserRepository.getUser(app)!!.mType)
        assertTrue(UpdateConfigHolder.isVip(app))

        // The Application asked for the config on start
        awaitMain { PopbillUtils.isAvailable() }
        assertEquals("stand-in-bot", ColorUtil.getConfigValue("bot_id"))
        assertEquals("1", PopbillUtils.getString("id_card_check_status"))
        assertTrue(ColorUtil.isAccountEnabled() && ColorUtil.isLightTheme())
    }

    @Test
    fun withTheServerStoppedCallsEndInTheCallersErrorPath() {
        val feedback = koin.get<FeedbackViewModel>()
        var sent = false
        // If the submit never succeeds, awaitMain throws after its timeout.
        feedback.submit("衣物分类太少", "qq 123").onSuccess { sent = true }
        awaitMain { sent }
        // single also fails if the server recorded more than one feedback.
        assertEquals("衣物分类太少", StandInServer.feedback.single()["content"])

        val mine = koin.get<AhzyMineViewModel>()
        mine.refreshUserInfo()
        awaitMain { mine.userInfo.value != null }
        val kept = mine.userInfo.value

        // The server stays stopped for the rest of this test, and the next test's setup starts it
        // again.
        StandInServer.stop()
        var error: Throwable? = null
        feedback.submit("again", null).onError { error = it }
        awaitMain { error != null }

        var shown = 0
        // observeForever delivers the current value at once, so shown is reset to count only the
        // refresh below.
        mine.userInfo.observeForever { shown++ }
        shown = 0
        mine.refreshUserInfo()
        awaitMain { shown > 0 }
        assertNotNull(kept)
        // The failed refresh still notifies observers, but the value equals the user from before
        // the stop.
        assertEquals(kept, mine.userInfo.value)
    }
}
