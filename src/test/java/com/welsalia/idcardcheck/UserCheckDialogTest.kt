/*
 * Opens ShowUserCheckDialog through DialogBuilder in a fresh FragmentActivity before each test.
 * Each test fills the name and ID fields, clicks submit, and judges the outcome from the toasts,
 * whether the dialog is showing, and the SUCCESSFUL_CERTIFICATION preference. Local refusals show
 * their toast at once. Server answers are awaited by polling the latest toast while the main
 * looper runs. The server is started once per class on a free port, passed through
 * app.server.port.
 */
package com.welsalia.idcardcheck

import android.app.Dialog
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogBuilder
import com.welsalia.common.module.base.AhzyViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preference.PreferenceUtils
import server.StandInServer

/** The ID check dialog as AiBotFragment opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserCheckDialogTest {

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

    private lateinit var activity: FragmentActivity
    private lateinit var cfg: CommonBindDialog
    private lateinit var dialog: Dialog

    @Before
    fun open() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cfg = DialogBuilder.build(ShowUserCheckDialog(activity, AhzyViewModel(activity.application)))
        cfg.show(activity)
        // Idling lets the queued show work run before cfg.dialog is read. The !! fails the setup
        // if no dialog was created.
        shadowOf(Looper.getMainLooper()).idle()
        dialog = cfg.dialog!!
    }

    /**
     * Fills both fields, clicks submit, and drains the main looper once. A server answer may still
     * be pending afterwards, so callers that expect one follow with waitForToast.
     */
    private fun submit(name: String, id: String) {
        dialog.findViewById<EditText>(R.id.dialog_name)!!.setText(name)
        dialog.findViewById<EditText>(R.id.dialog_num)!!.setText(id)
        dialog.findViewById<android.view.View>(R.id.submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 seconds. If the text never shows, the final assert fails and reports the
     * last toast seen instead.
     */
    private fun waitForToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != text && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Read through the activity on every access, so each check sees whatever the dialog stored
     * last.
     */
    private val certified get() = PreferenceUtils.getBoolean(activity, "SUCCESSFUL_CERTIFICATION")

    @Test
    fun emptyNameEmptyIdAndMalformedIdAreRefused() {
        // Each refusal shows its own toast without waiting on the server.
        submit("", "11010519491231002X")
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        submit("张三", "")
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        // Only the case of the final letter differs from the accepted number, yet the form refuses
        // it as malformed.
        submit("张三", "11010519491231002x")
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast())
        // Exactly three toasts, one per refusal, and the form stays open.
        assertEquals(3, ShadowToast.shownToastCount())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun passedCheckStoresTheFlagAndShowsTheTip() {
        // A pass stores the flag, closes the form, and opens a second dialog, the tip. The tip's
        // confirm button dismisses it.
        submit("张三", "11010519491231002X")
        waitForToast("验证成功!")
        assertTrue(certified)
        assertFalse(dialog.isShowing)
        val tip = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, tip)
        assertTrue(tip.isShowing)
        tip.findViewById<android.view.View>(R.id.tip_confirm)!!.performClick()
        assertFalse(tip.isShowing)
    }

    @Test
    fun failedCheckKeepsTheDialogOpen() {
        // The server refuses this number. The form stays open and is still the newest dialog, so
        // no tip was opened and no flag was stored.
        submit("张三", "110105194912310021")
        waitForToast("验证失败,请重试!")
        assertFalse(certified)
        assertTrue(dialog.isShowing)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
