package com.welsalia.idcardcheck

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class IdCardCheckRequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("app.server.port", StandInServer.start(0).toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StandInServer.stop()
            System.clearProperty("app.server.port")
        }
    }

    private fun check(name: String, idNo: String): Boolean? {
        var verified: Boolean? = null
        // The answer is handed over on the main thread, which this test holds
        val job = Thread { runBlocking { requestIdCardCheck(name, idNo) { verified = it } } }
        job.start()
        // Polls for up to 5 seconds, draining the main looper every 10 ms so that the posted
        // answer can arrive. A null return means no answer came in time.
        val end = System.currentTimeMillis() + 5_000
        while (verified == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return verified
    }

    @Test
    fun theServerVerifiesWellFormedPairsOnly() {
        assertEquals(true, check("张三", "11010519491231002X"))
        // This number differs from the accepted one only in its last character, and the server
        // refuses it.
        assertEquals(false, check("张三", "110105194912310021"))
        // Once the server is stopped, a well-formed pair comes back false rather than null, so an
        // unreachable server counts as not verified.
        StandInServer.stop()
        assertEquals(false, check("张三", "11010519491231002X"))
    }
}
