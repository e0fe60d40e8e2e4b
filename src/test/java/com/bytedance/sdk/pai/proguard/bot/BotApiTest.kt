/*
 * Checks BotApi's bot-info lookup and its streamed unlock chat against the local BotServerStandIn,
 * started and shut down around each test. Expected values come from the server's own botName,
 * prologue and suggestedQuestions fields, and its failBotInfo and failChats switches turn on the
 * failure paths. Each call reports through a callback that the test records and then waits for on
 * the main looper.
 */
package com.bytedance.sdk.pai.proguard.bot

import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.BotChatStatus
import com.bytedance.sdk.pai.model.bot.BotMessageStatus
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotInfo
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.waitOnMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.botserver.BotServerStandIn

@RunWith(RobolectricTestRunner::class)
class BotApiTest {
    private val server = BotServerStandIn()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Records the streamed chat: started and ended flags, every non-null chat status in order, and
     * the content of DELTA messages only, so only those pieces make up deltas.
     */
    private class Recorder : IPAIBotChatCallback {
        val deltas = StringBuilder()
        val statuses = mutableListOf<BotChatStatus>()
        var started = false
        var ended = false
        var error: PAIError? = null

        override fun onStart(others: PAIOthers?) {
            started = true
        }

        override fun onMessage(chatDetail: BotChatDetail?, message: PAIBotMessage?) {
            chatDetail?.let { statuses.add(it.status) }
            if (message?.status == BotMessageStatus.DELTA) deltas.append(message.content)
        }

        override fun onError(error: PAIError?) {
            this.error = error
        }

        override fun onEnd() {
            ended = true
        }
    }

    /**
     * Sends one streamed question to bot "bot-api" with an empty conversation id and history
     * saving on, unlocked with a "free" model whose mediaConsumeId is empty.
     */
    private fun chat(question: String, callback: IPAIBotChatCallback) {
        val config = PAIBotChatConfig.Builder().botId("bot-api").conversationId("").stream(true)
            .autoSaveHistory(true).messages(listOf(PAIBotMessage.buildUserQuestionText(question))).build()
        BotApi.streamUnlockChat(PAIUnlockModel.Builder("free").mediaConsumeId("").build(), config, callback)
    }

    @Test
    fun getBotInfo_givesNamePrologueAndQuestions() {
        var info: PAIBotInfo? = null
        BotApi.getBotInfo("bot-api", object : IPAIService.IPAICallback<PAIBotInfo> {
            override fun onSuccess(data: PAIBotInfo?, others: PAIOthers?) {
                info = data
            }

            // Errors are dropped here, so a failed lookup only shows as the wait condition never
            // holding.
            override fun onError(error: PAIError?) = Unit
        })
        waitOnMainLooper("bot info") { info != null }
        assertEquals(server.botName, info!!.name)
        assertEquals(server.prologue, info!!.onboardingInfo.prologue)
        assertEquals(server.suggestedQuestions, info!!.onboardingInfo.suggestedQuestions)
    }

    @Test
    fun getBotInfo_serverErrorReachesOnError() {
        server.failBotInfo = true
        var error: PAIError? = null
        BotApi.getBotInfo("bot-api", object : IPAIService.IPAICallback<PAIBotInfo> {
            override fun onSuccess(data: PAIBotInfo?, others: PAIOthers?) = Unit
            override fun onError(e: PAIError?) {
                error = e
            }
        })
        waitOnMainLooper("error") { error != null }
        // With failBotInfo set, the server error reaches onError with code 5001.
        assertEquals(5001, error!!.code)
    }

    @Test
    fun streamUnlockChat_streamsTheAnswerInDeltasThenEnds() {
        val recorder = Recorder()
        chat("what to wear", recorder)
        waitOnMainLooper("end of stream") { recorder.ended }
        assertTrue(recorder.started)
        // The delta pieces join into the full answer, which echoes the question, and the last chat
        // status seen is COMPLETED.
        assertEquals("You asked: what to wear. A light jacket will do.", recorder.deltas.toString())
        assertEquals(BotChatStatus.COMPLETED, recorder.statuses.last())
    }

    @Test
    fun streamUnlockChat_transportFailureIsErrorMinus4() {
        server.failChats = true
        val recorder = Recorder()
        chat("what to wear", recorder)
        waitOnMainLooper("error") { recorder.error != null }
        // A failed chat transport reaches onError with code -4.
        assertEquals(-4, recorder.error!!.code)
    }
}
