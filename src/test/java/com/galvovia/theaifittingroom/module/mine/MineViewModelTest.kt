/*
 * Checks MineViewModel.loadUser against a StandInServer started on a free port before each test,
 * with the port handed to the app through the app.server.port system property. The first load must
 * show the server's non-VIP visitor; after setVip marks this device's user, a second load must
 * carry the member type and the expiry in epoch milliseconds. awaitMain waits for each LiveData
 * update.
 */
package com.galvovia.theaifittingroom.module.mine

import com.welsalia.common.ServerCallsTest.Companion.awaitMain
import com.welsalia.common.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 lets the server pick a free port, and the actual port it returns is published for
        // the app's network setup.
        System.setProperty("app.server.port", StandInServer.start(0).toString())
    }

    @After
    fun stop() {
        StandInServer.stop()
        System.clearProperty("app.server.port")
    }

    @Test
    fun theServersUserReachesTheMinePage() {
        val mine = GlobalContext.get().get<MineViewModel>()
        mine.loadUser()
        awaitMain { mine.oUser.value != null }
        assertTrue(mine.oUser.value!!.nickName!!.startsWith("游客"))
        assertFalse(mine.oUser.value!!.mStatus)
        // A non-VIP user has an expiry of 0.
        assertEquals(0L, mine.oUserTime.value)

        StandInServer.setVip(UserRepository.deviceId(app), "2", "2030-01-01 00:00:00")
        mine.loadUser()
        awaitMain { mine.oUser.value?.mStatus == true }
        assertEquals("2", mine.oUser.value!!.mType)
        // oUserTime holds the expiry parsed with this pattern in the default time zone, as
        // milliseconds.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-01 00:00:00")!!.time, mine.oUserTime.value)
    }
}
