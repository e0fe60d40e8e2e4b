/*
 * Hosts AiBotFragment in a FragmentActivity while a BotServerStandIn runs; the server starts
 * before each test and shuts down after it. The test types into the input view and clicks the send
 * view twice. The first message must produce a list row starting with "You asked: what to wear"
 * while no tool output has been submitted. The second must produce a toast carrying the server's
 * toolText and exactly one submitted tool output. answered() measures and lays out the message
 * list so that its rows exist as child views to read.
 */
package com.jalmemex.module.ai_bot

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.waitOnMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.botserver.BotServerStandIn
import unnamed.AppInfoHolder

/** The AI bot page hosted in an activity, its bot chat against the stand-in bot server. */
@RunWith(RobolectricTestRunner::class)
class AiBotFragmentTest {
    private val server = BotServerStandIn()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun unlockFlowLetsTheQuestionThroughAndTheToastToolShowsItsText() {
        // The bot id is set before the fragment is created.
        AppInfoHolder.botId.value = "bot-ai-tab"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AiBotFragment()).commitNow()
        // The chat input appears after the fragment sets up its chat, so the looper is run until
        // it exists.
        waitOnMainLooper("bot chat") { activity.findViewById<View>(R.id.et_input) != null }

        fun send(text: String) {
            activity.findViewById<EditText>(R.id.et_input)!!.setText(text)
            activity.findViewById<View>(R.id.iv_send_msg)!!.performClick()
        }
        // BotChatListener blocks every message and confirms its unlock at once
        send("what to wear")
        // The empty check requires that the first message submitted no tool output before its
        // answer row appeared.
        waitOnMainLooper("answer") { server.submittedToolOutputs.isEmpty() && answered(activity, "You asked: what to wear") }
        // BotToolListener answers show_toast_method with a toast of the call's text
        send("show a toast")
        waitOnMainLooper("toast") { ShadowToast.getTextOfLatestToast() == server.toolText }
        // The toast and the submitted output are waited for separately, since one can arrive
        // before the other.
        waitOnMainLooper("tool output") { server.submittedToolOutputs.size == 1 }
        assertEquals(true, server.submittedToolOutputs.single().contains("result"))
    }

    private fun answered(activity: FragmentActivity, prefix: String): Boolean {
        // A missing list counts as not answered, so the wait keeps going.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_msg) ?: return false
        // An exact size of 1080 by 20000 pixels makes the list lay out enough rows as children to
        // find the answer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).any {
            // A row whose text view or text is missing does not match.
            list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_text)?.text?.startsWith(prefix) == true
        }
    }
}
