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
import standin.ttsserver.TtsServerStandIn
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class StreamOutputTTSConnectionTest {
    private val server = TtsServerStandIn()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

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

    private fun connect(r: Recorder, autoPlay: Boolean = false) = AigcApiClient.createTtsConnection(
        PAIUnlockModel.Builder("free").build(),
        StreamOutputTTSConfig(JSONObject().put("voice_type", "zh_female_1"), "pcm", autoPlay, RetryConfig(0)), r
    )

    @Test
    fun handshakesSendsTextAndReceivesDecryptedAudio() {
        val r = Recorder()
        val connection = connect(r, autoPlay = true)
        assertTrue(connection is StreamOutputTTSConnection)
        connection.sendTTSMessage(PAITTSMessage("今天穿一件浅色外套"))
        assertFalse(connection.isValid)
        waitOnMainLooper("the end of speech") { r.end != null || r.error != null }
        assertNull(r.error)
        assertTrue(r.started)
        assertEquals(10000, r.end!!.code)
        assertEquals(listOf("今天穿一件浅色外套"), server.spokenTexts)
        assertEquals(3, r.chunks)
        assertArrayEquals(
            TtsServerStandIn.tone(4) + TtsServerStandIn.tone(4) + TtsServerStandIn.tone(1), r.audio.toByteArray()
        )
    }

    @Test
    fun blankTextIsAParamError() {
        val r = Recorder()
        connect(r).sendTTSMessage(PAITTSMessage(""))
        waitOnMainLooper("the error") { r.error != null || r.end != null }
        assertEquals(-6, r.error!!.code)
        assertEquals(0, r.chunks)
    }
}
