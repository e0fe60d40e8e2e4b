/*
 * Stand-in for the AI server's streamed speech synthesis (not to be had here), kept under
 * src/test because okhttp's mockwebserver, which upgrades the request to a WebSocket, needs
 * JUnit to compile. /voice/voice_stream_synthesis and /voice/voice_stream_bidirection answer
 * with an X-Salt header; every frame both ways is salted (standin.botserver.SaltFrames), the
 * server's as binary frames. Event -1 (connection params) is answered handshakeAnswer (-2
 * unless a test sets another); event 200 carries a text in its payload's speed_text and is
 * answered with 352 audio frames: BotServerStandIn.tone,
 * in chunks of 4 characters with sequence 1, 2, ... A blank text is answered -3 (param error).
 * The streamed session's last chunk has its sequence negative; the bidirectional one takes
 * texts until event 201 (finish), answered with an empty chunk of negative sequence.
 * start() points the SDK's voice calls at it (pai.api.voice_base_url).
 */
package standin.ttsserver

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import standin.botserver.BotServerStandIn.Companion.tone
import standin.botserver.SaltFrames
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class TtsServerStandIn {
    private val server = MockWebServer()
    /**
     * Each request takes two numbers, one for the salt and one for the log id: the first salt is
     * tts-salt-2, its log id tts-log-3.
     */
    private val ids = AtomicLong(1)

    /** The event that answers the connection params: -2 accepts, another ends the session first. */
    @Volatile
    var handshakeAnswer = -2

    /** The texts asked to be spoken, in order. */
    val spokenTexts = CopyOnWriteArrayList<String>()

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath
                // Other paths get 404 and no WebSocket upgrade.
                if (path != SYNTHESIS && path != BIDIRECTION) return MockResponse().setResponseCode(404)
                // A new salt for each connection; the client learns it from the header and both
                // sides salt every frame with it.
                val salt = "tts-salt-${ids.incrementAndGet()}"
                return MockResponse()
                    .setHeader("X-Salt", salt)
                    .setHeader("X-Tt-Logid", "tts-log-${ids.incrementAndGet()}")
                    .withWebSocketUpgrade(Session(salt, path == BIDIRECTION))
            }
        }
        // Loopback only; port 0 lets the system pick a free port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        // Stored without the trailing slash, as the calls append paths that start with one.
        val url = server.url("/").toString().trimEnd('/')
        System.setProperty(VOICE_BASE_URL_PROPERTY, url)
        return url
    }

    fun shutdown() {
        System.clearProperty(VOICE_BASE_URL_PROPERTY)
        server.shutdown()
    }

    private inner class Session(private val salt: String, private val bidirectional: Boolean) : WebSocketListener() {
        /**
         * Kept for the whole session, so in the bidirectional one numbers keep rising across
         * texts: "abcdef", then "xyz", then event 201 give 1, 2, 3, -4.
         */
        private var seq = 0

        private fun send(socket: WebSocket, frame: JSONObject) {
            // Sent as a ByteString, so the server's frames go out binary; only text frames from
            // the client are read.
            socket.send(SaltFrames.encrypt(frame.toString(), salt).encodeUtf8())
        }

        /**
         * Nothing is sent on open; the client starts with event -1.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {}

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = JSONObject(SaltFrames.decrypt(text, salt))
            // A missing event reads as 0 and, like any unlisted event, gets no answer.
            when (frame.optInt("event")) {
                -1 -> send(webSocket, JSONObject().put("event", handshakeAnswer))
                200 -> speak(webSocket, JSONObject(frame.optString("payload", "{}")).optString("speed_text"))
                // Event 201 on the streamed session gets no answer.
                201 -> if (bidirectional) audio(webSocket, ByteArray(0), -(++seq))
            }
        }

        private fun speak(socket: WebSocket, text: String) {
            // A blank text is refused and not added to spokenTexts.
            if (text.isBlank()) {
                send(socket, JSONObject().put("event", -3))
                return
            }
            spokenTexts.add(text)
            // "abcdefghij" gives "abcd", "efgh", "ij", streamed as sequences 1, 2, -3, with each
            // tone as long as its piece.
            val pieces = text.chunked(4)
            pieces.forEachIndexed { i, piece ->
                audio(socket, tone(piece.length), if (!bidirectional && i == pieces.lastIndex) -(++seq) else ++seq)
            }
        }

        private fun audio(socket: WebSocket, pcm: ByteArray, sequence: Int) {
            val data = JSONObject()
                .put("binary_data_base64", Base64.getEncoder().encodeToString(pcm))
                .put("sequence", sequence.toString())
            send(socket, JSONObject().put("event", 352).put("payload", JSONObject().put("data", data).toString()))
        }
    }

    companion object {
        const val VOICE_BASE_URL_PROPERTY = "pai.api.voice_base_url"
        private const val SYNTHESIS = "/voice/voice_stream_synthesis"
        private const val BIDIRECTION = "/voice/voice_stream_bidirection"
    }
}
