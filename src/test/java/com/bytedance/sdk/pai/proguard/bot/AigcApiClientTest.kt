/*
 * Drives AigcApiClient's chat, text-to-image and style requests against the local
 * BotServerStandIn, which setUp starts and tearDown shuts down around each test. Each request is
 * given a recorder callback, and the test then waits on the main looper until the recorder holds
 * data or an error before asserting on what it captured. Server switches such as failChats are set
 * before the request they should affect. The blank-prompt case asserts with no wait at all, so
 * that error is reported during the call itself.
 */
package com.bytedance.sdk.pai.proguard.bot

import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailModel
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.RetryConfig
import com.bytedance.sdk.pai.waitOnMainLooper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.botserver.BotServerStandIn

@RunWith(RobolectricTestRunner::class)
class AigcApiClientTest {
    private val server = BotServerStandIn()
    private val unlock = PAIUnlockModel.Builder("free").build()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Collects every streamed chat model in arrival order and keeps the last failure, so a stream
     * that both answers and fails shows in both fields.
     */
    private class ChatRecorder : IPAIService.IPAIChatCompletionsCallback {
        val models = mutableListOf<PAIChatCompletionsModel>()
        var error: PAIError? = null
        override fun onEvent(model: PAIChatCompletionsModel, others: PAIOthers?) {
            models.add(model)
        }

        override fun onFailure(error: PAIError) {
            this.error = error
        }
    }

    /**
     * Single-shot recorder for any IPAICallback result: data and error stay null until the client
     * calls back, which is what the wait conditions check.
     */
    private class Result<T> : IPAIService.IPAICallback<T> {
        var data: T? = null
        var error: PAIError? = null
        override fun onSuccess(data: T, others: PAIOthers?) {
            this.data = data
        }

        override fun onError(error: PAIError) {
            this.error = error
        }
    }

    /**
     * Builds the one request every chat test sends: a single user message, the stream switch
     * passed in, a temperature of 0.5 and RetryConfig(0).
     */
    private fun chat(stream: Boolean) = PAIChatCompletionsReq(
        listOf(PAIChatCompletionsReq.Message("user", "what to wear today")),
        PAIChatCompletionsReq.Config(stream, JSONObject().put("temperature", 0.5)), RetryConfig(0)
    )

    @Test
    fun streamedChatDecryptsEachPieceAndEndsWithoutMore() {
        val r = ChatRecorder()
        AigcApiClient.requestChatCompletions(unlock, chat(true), r)
        // The wait also ends on an error, so a failed stream fails at assertNull below instead of
        // stalling on a last piece that never comes.
        waitOnMainLooper("the end of the stream") { r.models.lastOrNull()?.hasMore == false || r.error != null }
        assertNull(r.error)
        // More than two pieces arrive, each but the last flagged hasMore, and their contents (null
        // counted as empty) join back into the full echoed answer.
        assertTrue(r.models.size > 2)
        assertTrue(r.models.dropLast(1).all { it.hasMore == true })
        assertEquals("You said: what to wear today", r.models.joinToString("") { it.content ?: "" })
    }

    @Test
    fun singleChatAnswersOnce() {
        val r = ChatRecorder()
        AigcApiClient.requestChatCompletions(unlock, chat(false), r)
        waitOnMainLooper("the answer") { r.models.isNotEmpty() || r.error != null }
        assertNull(r.error)
        assertEquals("You said: what to wear today", r.models.single().content)
        assertEquals(false, r.models.single().hasMore)
    }

    @Test
    fun failedStreamReportsNetworkError() {
        server.failChats = true
        val r = ChatRecorder()
        AigcApiClient.requestChatCompletions(unlock, chat(true), r)
        waitOnMainLooper("the failure") { r.error != null }
        // With failChats set, the chat failure reaches onFailure as code -4 before any model is
        // delivered.
        assertEquals(-4, r.error!!.code)
        assertTrue(r.models.isEmpty())

        // with the server gone there is no response at all
        val url = System.getProperty(BotServerStandIn.BASE_URL_PROPERTY)
        // The property is read before shutdown and set again after it, so the second request still
        // aims at the same address while nothing listens there; it must end with the same -4 code.
        server.shutdown()
        System.setProperty(BotServerStandIn.BASE_URL_PROPERTY, url)
        val unreached = ChatRecorder()
        AigcApiClient.requestChatCompletions(unlock, chat(true), unreached)
        waitOnMainLooper("the failure") { unreached.error != null }
        assertEquals(-4, unreached.error!!.code)
    }

    @Test
    fun text2ImageGivesImageUrls() {
        val r = Result<PAIText2ImageCompletionsModel>()
        AigcApiClient.requestText2Image(
            unlock, PAIText2ImageCompletionsReq(PAIText2ImageCompletionsReq.Config("a red coat", "ink", 512, 512), RetryConfig(1)), r
        )
        waitOnMainLooper("the image") { r.data != null || r.error != null }
        assertNull(r.error)
        // One image URL, ending in .png, for the prompt "a red coat" in style "ink" at 512 by 512.
        assertTrue(r.data!!.imageUrls.single().endsWith(".png"))
    }

    @Test
    fun text2ImageWithBlankPromptIsRejectedLocally() {
        val r = Result<PAIText2ImageCompletionsModel>()
        AigcApiClient.requestText2Image(
            unlock, PAIText2ImageCompletionsReq(PAIText2ImageCompletionsReq.Config(" ", null, 512, 512), null), r
        )
        // No wait here: the single-space prompt is refused inside requestText2Image with code -7
        // before the call returns.
        assertEquals(-7, r.error!!.code)
    }

    @Test
    fun styleListAndDetail() {
        val list = Result<PAIText2ImageStyleListModel>()
        AigcApiClient.requestStyleList(PAIText2ImageStyleListReq(), list)
        waitOnMainLooper("the style list") { list.data != null || list.error != null }
        assertEquals(listOf("anime", "ink", "photo"), list.data!!.styles.map { it.styleId })

        val detail = Result<PAIText2ImageStyleDetailModel>()
        AigcApiClient.requestStyleDetail(PAIText2ImageStyleDetailReq("ink"), detail)
        waitOnMainLooper("the style") { detail.data != null || detail.error != null }
        assertEquals("水墨", detail.data!!.name)

        val missing = Result<PAIText2ImageStyleDetailModel>()
        AigcApiClient.requestStyleDetail(PAIText2ImageStyleDetailReq("none"), missing)
        waitOnMainLooper("the error") { missing.error != null || missing.data != null }
        // An unknown style id comes back through onError with code 4004 and a non-empty requestId.
        assertEquals(4004, missing.error!!.code)
        assertFalse(missing.error!!.requestId.isNullOrEmpty())
    }
}
