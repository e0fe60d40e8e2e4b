/*
 * Opens the bot chat widget from PAISdk.factory() inside a Robolectric FragmentActivity and works
 * it through its views: sending text, tapping follow-ups, retrying failed rows, picking pictures
 * and paging saved history. ChatListener and ToolListener play the host app's callbacks, deciding
 * whether a message needs an unlock and answering tool calls. Each test must call open() first,
 * since root and widgetActivity are set there and every helper reads them. Rows are read by
 * forcing a layout pass on the message list, and the test waits on the main looper until the
 * expected row text appears.
 */
package com.bytedance.sdk.pai.proguard.bot2

import android.app.Activity
import android.content.ContentProvider
import android.content.ClipData
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.interfaces.IPAIBotToolListener
import com.bytedance.sdk.pai.interfaces.IPAIToolCallback
import com.bytedance.sdk.pai.interfaces.PAIBotChatBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotUsage
import com.bytedance.sdk.pai.model.bot.ToolOutput
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotMessageItem
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder
import com.bytedance.sdk.pai.waitOnMainLooper
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import standin.botserver.BotServerStandIn
import java.io.ByteArrayInputStream

/** The bot chat as the host app opens it: PAISdk's widget in an activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BotChatPresenterTest {
    private val server = BotServerStandIn()
    private lateinit var root: View
    private lateinit var widgetActivity: FragmentActivity

    /** The album the picker answers from: each picture in it is a PNG. */
    private class AlbumProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * getType answers image/png for every uri; queries return no cursor and writes change
         * nothing, while the picture bytes come from input streams registered on the shadow
         * resolver.
         */
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * isBlock returns block for every message type, and unlockFlowStart records the type and
     * answers at once with confirmUnlock and an "ad" unlock model whose mediaConsumeId is
     * "order-1"; usage keeps the last value passed to onChatResponse.
     */
    private class ChatListener : IPAIBotChatListener {
        var block = false
        var confirmUnlock = true
        var usage: PAIBotUsage? = null
        val unlockTypes = mutableListOf<PAIBotChatBizType>()

        override fun isBlock(type: PAIBotChatBizType, message: PAIBotMessage?) = block
        override fun onBackBtnClick() = Unit
        override fun onChatResponse(usage: PAIBotUsage?, others: PAIOthers?) {
            this.usage = usage
        }

        override fun onError(err: PAIError?) = Unit
        override fun onEnter() = Unit
        override fun unlockFlowStart(type: PAIBotChatBizType, callback: UnlockCallback?) {
            unlockTypes.add(type)
            callback?.onConfirm(confirmUnlock, PAIUnlockModel.Builder("ad").mediaConsumeId("order-1").build())
        }
    }

    /**
     * Expects exactly one tool call per required action (single() throws otherwise), keeps it, and
     * submits {"result":true} as that call's output.
     */
    private class ToolListener : IPAIBotToolListener {
        var toolCall: BotChatDetail.ToolCall? = null

        override fun onRequiresAction(chatDetail: BotChatDetail, callback: IPAIToolCallback) {
            val call = chatDetail.requiredAction.submitToolOutputs.toolCalls.single()
            toolCall = call
            callback.toolOutputs(listOf(ToolOutput.of(call.id, "{\"result\":true}")))
        }
    }

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * commitNow adds the fragment synchronously, so requireView() already has the widget's views;
     * the chat listener defaults to one that never blocks, and tools may be null.
     */
    private fun open(botId: String, chat: ChatListener = ChatListener(), tools: ToolListener? = null) {
        val params = PAIWidgetBotChatParams(botId)
        params.setListener(chat)
        params.setBotToolListener(tools)
        val widget = PAISdk.factory().createBotChat(params)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget.fragment).commitNow()
        root = widget.fragment.requireView()
        widgetActivity = activity
    }

    private val list get() = root.findViewById<RecyclerView>(R.id.rv_msg)!!

    /** The texts of the chat rows, top to bottom, after laying the list out. */
    private fun rowTexts(): List<String> {
        val rv = list
        // An exact 1080 by 20000 pass gives the list room to bind every row these tests produce,
        // up to the thirty history messages, so childCount covers the whole chat.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        // Rows with neither a tv_text nor a tv_follow_up view, or with null text, are left out;
        // tv_text wins when a row has both.
        return (0 until rv.childCount).mapNotNull { i ->
            val row = rv.getChildAt(i)
            (row.findViewById<TextView>(R.id.tv_text) ?: row.findViewById(R.id.tv_follow_up))?.text?.toString()
        }
    }

    private fun send(text: String) {
        root.findViewById<EditText>(R.id.et_input)!!.setText(text)
        root.findViewById<View>(R.id.iv_send_msg)!!.performClick()
    }

    /**
     * rowTexts() is called only for its layout pass, so the retry icons read next belong to
     * freshly bound rows; the result is null when no row shows one.
     */
    private fun retryButton(): View? {
        rowTexts()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.iv_retry) }
            .firstOrNull { it.visibility == View.VISIBLE }
    }

    @Test
    fun init_showsTitlePrologueAndSuggestedQuestions() {
        open("bot-init")
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        // Right after loading, the rows are the prologue followed by each suggested question, in
        // order.
        assertEquals(listOf(server.prologue) + server.suggestedQuestions, rowTexts())
        assertEquals(server.botName, root.findViewById<TextView>(R.id.tv_title_name)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cl_loading)!!.visibility)
    }

    @Test
    fun init_failureShowsTheErrorPanelAndItsRetryReloads() {
        server.failBotInfo = true
        open("bot-init-fail")
        val error = root.findViewById<View>(R.id.cl_error)!!
        waitOnMainLooper("error panel") { error.visibility == View.VISIBLE }
        // Cleared before the tap so the reload started by btn_retry succeeds and the prologue
        // appears.
        server.failBotInfo = false
        root.findViewById<View>(R.id.btn_retry)!!.performClick()
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun sendText_afterUnlockStreamsTheAnswerAndDropsTheSuggestions() {
        val chat = ChatListener().apply { block = true }
        open("bot-send", chat)
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        send("what to wear")
        val answer = "You asked: what to wear. A light jacket will do."
        waitOnMainLooper("answer") { rowTexts().contains(answer) }
        // After the send the suggested-question rows are gone: only prologue, question and answer
        // remain.
        assertEquals(listOf(server.prologue, "what to wear", answer), rowTexts())
        // block = true sends the message through exactly one unlock flow, of type
        // BIZ_TYPE_MESSAGE, which ChatListener confirms.
        assertEquals(listOf(PAIBotChatBizType.BIZ_TYPE_MESSAGE), chat.unlockTypes)
        // Usage is waited for separately from the answer row.
        waitOnMainLooper("usage") { chat.usage != null }
    }

    @Test
    fun sendText_answerRowShowsItsMarkdownStyledAndALinkStillStreamingAsItsText() {
        open("bot-markdown")
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        send("**粗体** 和 [链接](http://example.com/a)")
        // The echoed answer carries the question's markdown, so the row shows it rendered: markup
        // removed, one bold span over its text and one link span.
        val answer = "You asked: 粗体 和 链接. A light jacket will do."
        waitOnMainLooper("answer") { rowTexts().contains(answer) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_text)?.text.toString() == answer }
        val text = row.findViewById<TextView>(R.id.tv_text)!!.text as Spanned
        val bold = text.getSpans(0, text.length, StrongEmphasisSpan::class.java).single()
        assertEquals("粗体", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        assertEquals("http://example.com/a", text.getSpans(0, text.length, LinkSpan::class.java).single().link)
        // the same row a moment earlier, while the link's address was still streaming in
        (list.getChildViewHolder(row) as BaseMessageViewHolder)
            .bind(BotMessageItem(PAIBotMessage.buildAssistantAnswer("You asked: [链接](http://exa")), "bot-markdown")
        // The unfinished link markup shows only as its label, with no bracket or partial address
        // left in the text.
        assertEquals("You asked: 链接", row.findViewById<TextView>(R.id.tv_text)!!.text.toString())
    }

    /** Instrumenting this package lets its clock stand still, so both pictures are picked in one millisecond */
    @Test
    @Config(instrumentedPackages = ["com.bytedance.sdk.pai.proguard.bot2"])
    fun pickedPictures_showInTheStripWithTheirRemoveControlsUntilSentTogether() {
        open("bot-picture")
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        val uri = Uri.parse("content://album/images/1")
        val second = Uri.parse("content://album/images/2")
        // The provider gives the album uris their image type and the registered streams give their
        // bytes; both uris share the "album" authority.
        ShadowContentResolver.registerProviderInternal("album", AlbumProvider())
        shadowOf(root.context.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(root.context.contentResolver).registerInputStream(second, ByteArrayInputStream(byteArrayOf(4, 5)))
        val strip = root.findViewById<RecyclerView>(R.id.rv_img)!!
        assertEquals(View.GONE, strip.visibility)
        // Opening the drawer and tapping its image item starts the picker for a result;
        // receiveResult then hands back both uris in one ClipData, the first uri as its first
        // item.
        root.findViewById<View>(R.id.iv_open_drawer)!!.performClick()
        root.findViewById<View>(R.id.iv_drawer_image)!!.performClick()
        val activity = shadowOf(widgetActivity)
        val picked = Intent().apply { clipData = ClipData.newRawUri("", uri).apply { addItem(ClipData.Item(second)) } }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        assertEquals(View.VISIBLE, strip.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_split_line)!!.visibility)
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 200)
        // Two pictures and one further row, with the remove control showing on the row at index 1.
        assertEquals(3, strip.childCount)
        assertEquals(View.VISIBLE, strip.getChildAt(1).findViewById<View>(R.id.iv_remove)!!.visibility)
        val input = root.findViewById<EditText>(R.id.et_input)!!
        input.setText("what goes with this")
        // the send waits (a toast) while the picture is uploading
        waitOnMainLooper("sent") { root.findViewById<View>(R.id.iv_send_msg)!!.performClick(); input.text.isEmpty() }
        assertEquals(View.GONE, strip.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.iv_split_line)!!.visibility)
        waitOnMainLooper("the question") { server.askedMessages.isNotEmpty() }
        // The one question the server received names two distinct file-<digits> ids, one for each
        // picked picture.
        assertEquals(2, Regex("file-\\d+").findAll(server.askedMessages.single()).map { it.value }.toSet().size)
    }

    @Test
    fun sendText_followUpTapSendsItsText() {
        open("bot-follow-up")
        waitOnMainLooper("suggestions") { rowTexts().contains(server.suggestedQuestions[0]) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_follow_up)?.text == server.suggestedQuestions[0] }
        // Tapping the suggestion row sends its text as the question, which is answered like typed
        // text.
        row.performClick()
        waitOnMainLooper("answer") { rowTexts().contains("You asked: ${server.suggestedQuestions[0]}. A light jacket will do.") }
    }

    @Test
    fun sendText_failureShowsTheRowsRetryWhichResends() {
        open("bot-fail")
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        // Set only after the prologue has loaded, so the bot-info load succeeds and just the chat
        // request fails.
        server.failChats = true
        send("what to wear")
        waitOnMainLooper("retry button") { retryButton() != null }
        server.failChats = false
        retryButton()!!.performClick()
        waitOnMainLooper("answer") { rowTexts().contains("You asked: what to wear. A light jacket will do.") }
        // After the resend succeeds no row shows a retry icon any more.
        assertEquals(null, retryButton())
    }

    @Test
    fun sendText_declinedUnlockFailsTheRowWithoutAsking() {
        // The unlock is requested and declined, so the row fails with a retry icon and the
        // server's answer never shows.
        val chat = ChatListener().apply { block = true; confirmUnlock = false }
        open("bot-declined", chat)
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        send("what to wear")
        waitOnMainLooper("retry button") { retryButton() != null }
        assertFalse(rowTexts().any { it.startsWith("You asked") })
    }

    @Test
    fun toolCall_reachesTheToolListenerAndItsOutputIsSubmitted() {
        val tools = ToolListener()
        open("bot-tool", tools = tools)
        waitOnMainLooper("prologue") { rowTexts().contains(server.prologue) }
        send("show a toast")
        waitOnMainLooper("tool answer") { rowTexts().contains("The toast is shown.") }
        assertEquals("show_toast_method", tools.toolCall!!.function.name)
        assertEquals("{\"text\":\"${server.toolText}\"}", tools.toolCall!!.function.arguments)
        // The tool call's name and arguments come from the server, and the output ToolListener
        // submitted carries the call's id back.
        assertTrue(server.submittedToolOutputs.single().contains(tools.toolCall!!.id))
    }

    @Test
    fun history_savedConversationLoadsInPagesOfTwenty() {
        // Thirty messages are seeded for conv-history, and the PAI_BOT_CHAT store maps bot-history
        // to that conversation, so the widget opens it instead of a fresh chat.
        server.seedHistory("conv-history", "bot-history", 30)
        SimpleSPUtils.getInstance("PAI_BOT_CHAT").put("bot-history", "conv-history")
        open("bot-history")
        waitOnMainLooper("first page") { list.adapter!!.itemCount == 20 }
        // The first page holds the newest twenty, messages 11 to 30, with the oldest at the top.
        assertEquals("message 11", rowTexts().first())
        list.scrollToPosition(0)
        // Scrolling to the top brings in the older page; rowTexts() in the condition lays the list
        // out again so the scroll takes effect before the count is read.
        waitOnMainLooper("second page") { rowTexts(); list.adapter!!.itemCount == 30 }
        assertEquals((1..30).map { "message $it" }, rowTexts())
        // A loaded history shows no prologue row.
        assertFalse(server.prologue in rowTexts())
    }
}
