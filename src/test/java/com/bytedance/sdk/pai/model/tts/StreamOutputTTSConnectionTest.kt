/*
 * Tests the three speech connection kinds that AigcApiClient.createTtsConnection picks from the
 * config type: streamed output, direct and bidirectional. Each test starts TtsServerStandIn and
 * BotServerStandIn, sends text, and runs the main looper until Recorder sees an end or an error.
 * It then checks the spoken texts, the chunk count, the end or error code, and that the gathered
 * audio equals the expected tones joined in order.
 */
package com.bytedance.sdk.pai.model.tts

import android.util.Base64
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.RetryConfig
import com.bytedance.sdk.pai.model.WSEndStatus
import com.bytedance.sdk.pai.proguard.bot.AigcApiClient
import com.bytedance.sdk.pai.waitOnMainLooper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.botserver.BotServerStandIn
import standin.botserver.BotServerStandIn.Companion.tone
import standin.ttsserver.TtsServerStandIn
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class StreamOutputTTSConnectionTest {
    private val server = TtsServerStandIn()
    private val botServer = BotServerStandIn()

    @Before
    fun setUp() {
        server.start()
        botServer.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        botServer.shutdown()
    }

    /**
     * Decodes each chunk's Base64 speech data and appends it, so audio holds every chunk in
     * arrival order and chunks counts them.
     */
    private class Recorder : IPAITTSCompletionsListener {
        var started = false
        val audio = ByteArrayOutputStream()
        var chunks = 0
        var end: WSEndStatus? = null
        var error: PAIError? = null
        override fun onStart(others: PAIOthers?) {
            started = true
        }

        override fun onMessage(event: PAITTSSpeechEvent?, speech: PAITTSSpeechModel) {
            chunks++
            audio.write(Base64.decode(speech.speechData, Base64.DEFAULT))
        }

        override fun onEnd(endStatus: WSEndStatus) {
            end = endStatus
        }

        override fun onError(error: PAIError) {
            this.error = error
        }
    }

    private val voice = JSONObject().put("voice_type", "zh_female_1")

    private fun connect(r: Recorder, config: BaseTTSConfig = StreamOutputTTSConfig(voice, "pcm", false, RetryConfig(0))) =
        AigcApiClient.createTtsConnection(PAIUnlockModel.Builder("free").build(), config, r)

    private fun waitForEnd(r: Recorder) = waitOnMainLooper("the end of speech") { r.end != null || r.error != null }

    @Test
    fun handshakesSendsTextAndReceivesDecryptedAudio() {
        val r = Recorder()
        val connection = connect(r, StreamOutputTTSConfig(voice, "pcm", true, RetryConfig(0)))
        assertTrue(connection is StreamOutputTTSConnection)
        connection.sendTTSMessage(PAITTSMessage("今天穿一件浅色外套"))
        // The streamed-output connection already reads invalid right after its one message, before
        // any answer has been run.
        assertFalse(connection.isValid)
        waitForEnd(r)
        assertNull(r.error)
        assertTrue(r.started)
        // The successful tests all expect end code 10000.
        assertEquals(10000, r.end!!.code)
        assertEquals(listOf("今天穿一件浅色外套"), server.spokenTexts)
        assertEquals(3, r.chunks)
        // The three chunks must be exactly tone(4), tone(4) and tone(1), joined in that order.
        assertArrayEquals(tone(4) + tone(4) + tone(1), r.audio.toByteArray())
    }

    @Test
    fun blankTextIsAParamError() {
        val r = Recorder()
        connect(r).sendTTSMessage(PAITTSMessage(""))
        waitForEnd(r)
        // Empty text is refused with -6, and no chunk arrives.
        assertEquals(-6, r.error!!.code)
        assertEquals(0, r.chunks)
    }

    @Test
    fun sessionClosedBeforeItsStartEndsWithoutAPlayer() {
        // With the handshake answered by -99, the session ends with 10001 and onStart is never
        // called.
        server.handshakeAnswer = -99
        val r = Recorder()
        connect(r, StreamOutputTTSConfig(voice, "pcm", true, RetryConfig(0))).sendTTSMessage(PAITTSMessage("今天"))
        waitForEnd(r)
        assertEquals(10001, r.end!!.code)
        assertFalse(r.started)
    }

    @Test
    fun directModeSpeaksTheWholeTextInOneAnswer() {
        val r = Recorder()
        val connection = connect(r, DirectIOTTSConfig(voice, "pcm", true, RetryConfig(0)))
        assertTrue(connection is DirectIOTTSConnection)
        connection.sendTTSMessage(PAITTSMessage("浅色外套"))
        assertFalse(connection.isValid)
        waitForEnd(r)
        assertNull(r.error)
        assertTrue(r.started)
        assertEquals(10000, r.end!!.code)
        // Direct mode answers the whole text in a single chunk.
        assertEquals(1, r.chunks)
        assertArrayEquals(tone(4), r.audio.toByteArray())
    }

    @Test
    fun directModeBlankTextIsTheServersParamError() {
        val r = Recorder()
        // A single space, unlike the empty text above, gets the server's error 4001 rather than
        // -6.
        connect(r, DirectIOTTSConfig(voice, "pcm", false, RetryConfig(0))).sendTTSMessage(PAITTSMessage(" "))
        waitForEnd(r)
        assertEquals(4001, r.error!!.code)
        assertFalse(r.started)
    }

    @Test
    fun bidirectionalModeSpeaksEachTextUntilFinished() {
        val r = Recorder()
        val connection = connect(r, StreamIOTTSConfig(voice, "pcm", false, RetryConfig(0))) as StreamIOTTSConnection
        connection.sendTTSMessage(PAITTSMessage("今天"))
        // Sends the second text only once the session has started.
        waitOnMainLooper("the start") { r.started }
        connection.sendTTSMessage(PAITTSMessage("穿外套"))
        // This connection stays valid after each message and turns invalid only at finish().
        assertTrue(connection.isValid)
        connection.finish()
        assertFalse(connection.isValid)
        waitForEnd(r)
        assertNull(r.error)
        assertEquals(10000, r.end!!.code)
        assertEquals(listOf("今天", "穿外套"), server.spokenTexts)
        assertEquals(3, r.chunks)
        // Two texts give three chunks; only the joined bytes are checked, not how they split
        // across chunks.
        assertArrayEquals(tone(2) + tone(3), r.audio.toByteArray())
    }

    @Test
    fun bidirectionalBlankTextIsAParamErrorThatEndsTheSession() {
        val r = Recorder()
        val connection = connect(r, StreamIOTTSConfig(voice, "pcm", false, RetryConfig(0)))
        connection.sendTTSMessage(PAITTSMessage("今天"))
        // An empty second text ends the whole session with -6.
        connection.sendTTSMessage(PAITTSMessage(""))
        waitForEnd(r)
        assertEquals(-6, r.error!!.code)
        assertFalse(connection.isValid)
    }
}
