/*
 * Stand-in for the AI bot SDK's server (not to be had here): a local JDK HttpServer that
 * answers the bot calls of BotApi from state it keeps. Plain calls (JSON in, {ret, msg,
 * request_id, data} out): /bot/online_info, /bot/upload_file, /bot/cancel_chat,
 * /bot/message_list, /action/report. Streamed calls (form in, server-sent events out):
 * /agent/stream_chat and /agent/submit_tool_outputs. A question with "toast" in it asks for the
 * show_toast_method tool (REQUIRES_ACTION); any other is answered in pieces. The AI generation
 * calls of AigcApiClient: /chat/completions (JSON in, one answer out; or, asked for
 * text/event-stream, form in and the answer streamed as events encrypted with the X-Salt
 * header's salt, see SaltFrames), /text2image/completions, /text2image/style_list,
 * /text2image/style_detail, /voice/voice_type_list, /voice/voice_synthesis (the text's speech
 * at once, see tone; a blank text is the param error). start() points the SDK at it through the
 * system property pai.api.base_url.
 */
package standin.botserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sin

/**
 * Each request goes through handle: a streamed /chat/completions goes to streamCompletions and
 * every other path to dispatch, which builds a Reply that handle then writes either as one
 * fixed-length body or as chunked server-sent events. Chats, conversations and the ids counter are
 * shared by every handler and are never cleared while the server runs. Request threads come from a
 * daemon thread pool. start must run before any call, because it opens the port and sets
 * BASE_URL_PROPERTY. shutdown clears that property and stops both the server and its threads.
 */
class BotServerStandIn {

    /** One answer: a status, a content type, the body, and whether it streams piece by piece. */
    private class Reply(val code: Int = 200) {
        var contentType = "application/json"
        var body = ""
        var streamed = false
        val headers = mutableMapOf<String, String>()

        /**
         * This returns a new Reply that carries only the code and leaves the receiver unchanged.
         * OkHttp MockWebServer's MockResponse.setResponseCode changes the same response and
         * returns it. Every call here is made on a fresh Reply(), so no setting is lost.
         */
        fun setResponseCode(code: Int) = Reply(code)
        fun setHeader(name: String, value: String) = apply {
            if (name == "Content-Type") contentType = value else headers[name] = value
        }
        fun setBody(text: String) = apply { body = text }
        /**
         * The size is ignored and the body is kept whole; handle splits it at blank lines and
         * writes and flushes one event at a time. MockResponse.setChunkedBody instead cuts the
         * body into chunks of at most that many bytes.
         */
        fun setChunkedBody(text: String, @Suppress("UNUSED_PARAMETER") size: Int) = apply {
            body = text
            streamed = true
        }
    }


    var botName = "衣橱助手"
    var iconUrl = "http://127.0.0.1/bot/icon.png"
    var prologue = "你好，我是你的衣橱助手，今天想怎么搭配？"
    var suggestedQuestions = listOf("今天穿什么？", "帮我搭一套通勤装")
    var toolText = "Hello from the bot"

    /** While set, bot info answers an error. */
    @Volatile
    var failBotInfo = false

    /** While set, the streamed calls answer HTTP 500. */
    @Volatile
    var failChats = false

    /** The additional_messages JSON of each chat, in order. */
    val askedMessages = CopyOnWriteArrayList<String>()

    /** The tool_outputs JSON of each submit, in order. */
    val submittedToolOutputs = CopyOnWriteArrayList<String>()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = Gson()
    private val ids = AtomicLong(1000)
    private val conversations = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val chats = ConcurrentHashMap<String, JsonObject>()

    /** Starts on a free loopback port and points the SDK at it; returns the base URL. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "bot-server-stand-in").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        executor = pool
        val url = "http://127.0.0.1:${http.address.port}"
        System.setProperty(BASE_URL_PROPERTY, url)
        return url
    }

    fun shutdown() {
        System.clearProperty(BASE_URL_PROPERTY)
        server?.stop(0)
        executor?.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = exchange.requestURI.path ?: ""
            val streamed = exchange.requestHeaders.getFirst("Accept")?.contains("text/event-stream") == true
            val answer = if (path == "/chat/completions" && streamed) {
                if (failChats) Reply().setResponseCode(500) else streamCompletions(form(body))
            } else dispatch(path, body)
            exchange.responseHeaders.set("Content-Type", answer.contentType)
            answer.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
            val bytes = answer.body.toByteArray(Charsets.UTF_8)
            if (answer.streamed) {
                // Chunked, one event at a time, as a streaming server sends them.
                exchange.sendResponseHeaders(answer.code, 0)
                answer.body.split("\n\n").filter { it.isNotEmpty() }.forEach { event ->
                    exchange.responseBody.write((event + "\n\n").toByteArray(Charsets.UTF_8))
                    exchange.responseBody.flush()
                }
            } else {
                exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            }
        }
    }

    /** Adds count alternating questions and answers ("message 1" oldest) to a conversation. */
    fun seedHistory(conversationId: String, botId: String, count: Int) {
        for (i in 1..count) {
            val question = i % 2 == 1
            addMessage(
                conversationId, botId, "", if (question) "user" else "assistant",
                if (question) "question" else "answer", "message $i"
            )
        }
    }

    private fun dispatch(path: String, body: String): Reply {
        return when (path) {
            "/bot/online_info" -> botInfo(json(body))
            "/bot/upload_file" -> upload(json(body))
            "/bot/cancel_chat" -> cancel(json(body))
            "/bot/message_list" -> messageList(json(body))
            "/action/report" -> ok(null)
            "/chat/completions" -> completions(json(body))
            "/text2image/completions" -> text2Image(json(body))
            "/text2image/style_list" -> respond(JsonObject().apply {
                addProperty("ret", 0)
                addProperty("request_id", "req-${ids.incrementAndGet()}")
                add("data", JsonArray().apply { styles.forEach { add(style(it)) } })
            })
            "/text2image/style_detail" -> styles.firstOrNull { it.first == json(body).str("style_id") }
                ?.let { ok(style(it)) } ?: error(4004, "no such style")
            "/voice/voice_type_list" -> respond(JsonObject().apply {
                addProperty("ret", 0)
                addProperty("request_id", "req-${ids.incrementAndGet()}")
                add("data", JsonArray().apply {
                    voices.forEach { (type, name) ->
                        add(JsonObject().apply { addProperty("voice_type", type); addProperty("name", name) })
                    }
                })
            })
            "/voice/voice_synthesis" -> voiceSynthesis(json(body))
            "/agent/stream_chat" -> if (failChats) Reply().setResponseCode(500) else streamChat(form(body))
            "/agent/submit_tool_outputs" ->
                if (failChats) Reply().setResponseCode(500) else submitToolOutputs(form(body))
            else -> Reply().setResponseCode(404)
        }
    }

    private fun botInfo(request: JsonObject): Reply {
        if (failBotInfo) return error(5001, "bot unavailable")
        val data = JsonObject().apply {
            addProperty("bot_id", request.str("bot_id"))
            addProperty("name", botName)
            addProperty("icon_url", iconUrl)
            add("onboarding_info", JsonObject().apply {
                addProperty("prologue", prologue)
                add("suggested_questions", JsonArray().apply { suggestedQuestions.forEach { add(it) } })
            })
        }
        return ok(data)
    }

    private fun upload(request: JsonObject): Reply {
        val bytes = try {
            Base64.getMimeDecoder().decode(request.str("file_data")).size
        } catch (e: IllegalArgumentException) {
            return error(4001, "file_data is not Base64")
        }
        return ok(JsonObject().apply {
            addProperty("id", "file-${ids.incrementAndGet()}")
            addProperty("file_name", request.str("file_name"))
            addProperty("bytes", bytes)
        })
    }

    private fun cancel(request: JsonObject): Reply {
        val chat = chats[request.str("chat_id")] ?: return error(4004, "no such chat")
        chat.addProperty("status", "cancelled")
        return ok(JsonObject().apply { add("chat", chat) })
    }

    /** Newest first; after_id "0" (or none) starts at the newest, else right after that id. */
    private fun messageList(request: JsonObject): Reply {
        val all = conversations[request.str("conversation_id")]?.toList()?.reversed() ?: emptyList()
        val afterId = request.str("after_id")
        val start = if (afterId.isEmpty() || afterId == "0") 0
        else all.indexOfFirst { it.str("id") == afterId }.let { if (it < 0) all.size else it + 1 }
        val limit = request.get("limit")?.asInt?.takeIf { it > 0 } ?: 20
        val page = all.drop(start).take(limit)
        return ok(JsonObject().apply {
            add("data", JsonArray().apply { page.forEach { add(it) } })
            addProperty("has_more", start + page.size < all.size)
            addProperty("first_id", page.firstOrNull()?.str("id") ?: "")
            addProperty("last_id", page.lastOrNull()?.str("id") ?: "")
        })
    }

    private fun streamChat(form: Map<String, String>): Reply {
        val botId = form["bot_id"] ?: ""
        val conversationId = form["conversation_id"].takeUnless { it.isNullOrEmpty() } ?: "conv-${ids.incrementAndGet()}"
        val chat = newChat(conversationId, botId)
        askedMessages.add(form["additional_messages"] ?: "")
        val question = questionText(form["additional_messages"] ?: "[]")
        addMessage(conversationId, botId, chat.str("id"), "user", "question", question)
        val events = StringBuilder()
        events.event("conversation.chat.created", chat.status("created"))
        events.event("conversation.chat.in_progress", chat.status("in_progress"))
        if (question.contains("toast")) {
            val call = JsonObject().apply {
                addProperty("id", "call-${ids.incrementAndGet()}")
                addProperty("type", "function")
                add("function", JsonObject().apply {
                    addProperty("name", "show_toast_method")
                    addProperty("arguments", gson.toJson(JsonObject().apply { addProperty("text", toolText) }))
                })
            }
            chat.status("requires_action").add("required_action", JsonObject().apply {
                addProperty("type", "submit_tool_outputs")
                add("submit_tool_outputs", JsonObject().apply { add("tool_calls", JsonArray().apply { add(call) }) })
            })
            events.event("conversation.chat.requires_action", chat)
        } else {
            answer(events, chat, "You asked: $question. A light jacket will do.")
        }
        events.append("event: done\ndata: [DONE]\n\n")
        return sse(events)
    }

    private fun submitToolOutputs(form: Map<String, String>): Reply {
        val chat = chats[form["chat_id"] ?: ""] ?: return Reply().setResponseCode(404)
        submittedToolOutputs.add(form["tool_outputs"] ?: "")
        chat.remove("required_action")
        val events = StringBuilder()
        events.event("conversation.chat.in_progress", chat.status("in_progress"))
        answer(events, chat, "The toast is shown.")
        events.append("event: done\ndata: [DONE]\n\n")
        return sse(events)
    }

    /** The answer in pieces of at most 8 characters, then whole, then the chat completed. */
    private fun answer(events: StringBuilder, chat: JsonObject, text: String) {
        val message = addMessage(chat.str("conversation_id"), chat.str("bot_id"), chat.str("id"), "assistant", "answer", text)
        text.chunked(8).forEach { piece ->
            events.event("conversation.message.delta", message.deepCopy().apply { addProperty("content", piece) })
        }
        events.event("conversation.message.completed", message)
        chat.status("completed").add("usage", JsonObject().apply {
            addProperty("token_count", text.length * 2)
            addProperty("input_count", text.length)
            addProperty("output_count", text.length)
        })
        events.event("conversation.chat.completed", chat)
    }

    /** The drawing styles: id to name. */
    val styles = listOf("anime" to "动漫", "ink" to "水墨", "photo" to "写实")
    val voices = listOf("zh_female_1" to "温柔女声", "zh_male_1" to "沉稳男声")

    private fun style(style: Pair<String, String>) = JsonObject().apply {
        addProperty("style_id", style.first)
        addProperty("name", style.second)
        addProperty("cover_url", "http://127.0.0.1/style/${style.first}.png")
        addProperty("description", "${style.second}风格")
    }

    private fun lastUserText(messages: String): String =
        JsonParser.parseString(messages.ifBlank { "[]" }).asJsonArray.map { it.asJsonObject }
            .lastOrNull { it.str("role") == "user" }?.str("content") ?: ""

    private fun completions(request: JsonObject): Reply =
        ok(JsonObject().apply { addProperty("content", "You said: ${lastUserText(request.str("messages"))}") })

    /** The answer in pieces of at most 8 characters, each event encrypted, then "done". */
    private fun streamCompletions(form: Map<String, String>): Reply {
        val salt = "salt-${ids.incrementAndGet()}"
        val events = StringBuilder()
        "You said: ${lastUserText(form["messages"] ?: "[]")}".chunked(8).forEach { piece ->
            val chunk = JsonObject().apply {
                addProperty("ret", 0)
                addProperty("msg", "success")
                addProperty("request_id", "req-${ids.incrementAndGet()}")
                addProperty("content", piece)
            }
            events.append("data: ").append(SaltFrames.encrypt(gson.toJson(chunk), salt)).append("\n\n")
        }
        events.append("data: ").append(SaltFrames.encrypt("done", salt)).append("\n\n")
        return sse(events).setHeader("X-Salt", salt)
    }

    private fun text2Image(request: JsonObject): Reply {
        if (request.str("prompt").isBlank()) return error(4001, "prompt is empty")
        val n = ids.incrementAndGet()
        return ok(JsonObject().apply {
            add("image_urls", JsonArray().apply { add("http://127.0.0.1/image/$n.png") })
        })
    }

    /** The payload's text (speed_text) spoken as one piece of PCM. */
    private fun voiceSynthesis(request: JsonObject): Reply {
        val text = json(request.str("payload")).str("speed_text")
        if (text.isBlank()) return error(4001, "text is empty")
        val speech = Base64.getEncoder().encodeToString(tone(text.length))
        return ok(JsonObject().apply { addProperty("binary_data_base64", speech) })
    }

    private fun newChat(conversationId: String, botId: String): JsonObject {
        val chat = JsonObject().apply {
            addProperty("id", "chat-${ids.incrementAndGet()}")
            addProperty("conversation_id", conversationId)
            addProperty("bot_id", botId)
        }
        chats[chat.str("id")] = chat
        return chat
    }

    private fun addMessage(
        conversationId: String, botId: String, chatId: String, role: String, type: String, content: String
    ): JsonObject {
        val message = JsonObject().apply {
            addProperty("id", "msg-${ids.incrementAndGet()}")
            addProperty("conversation_id", conversationId)
            addProperty("bot_id", botId)
            addProperty("chat_id", chatId)
            addProperty("role", role)
            addProperty("type", type)
            addProperty("content", content)
            addProperty("content_type", "text")
            addProperty("created_at", System.currentTimeMillis() / 1000)
        }
        conversations.computeIfAbsent(conversationId) { CopyOnWriteArrayList() }.add(message)
        return message
    }

    /** The text of the sent messages: plain text, or the text parts of a multi-part question. */
    private fun questionText(additionalMessages: String): String {
        val parts = mutableListOf<String>()
        JsonParser.parseString(additionalMessages).asJsonArray.forEach { element ->
            val message = element.asJsonObject
            val content = message.str("content")
            if (message.str("content_type") == "object_string") {
                JsonParser.parseString(content).asJsonArray
                    .map { it.asJsonObject }
                    .filter { it.str("type") == "text" }
                    .forEach { parts.add(it.str("text")) }
            } else {
                parts.add(content)
            }
        }
        return parts.joinToString(" ")
    }

    private fun StringBuilder.event(type: String, data: JsonObject) {
        append("event: ").append(type).append('\n')
        append("data: ").append(gson.toJson(data)).append("\n\n")
    }

    /** Sets the chat's status; events serialize the chat when written, so each keeps its own. */
    private fun JsonObject.status(status: String): JsonObject = apply { addProperty("status", status) }

    private fun JsonObject.str(key: String): String =
        get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun sse(events: StringBuilder): Reply = Reply()
        .setHeader("Content-Type", "text/event-stream")
        .setHeader("X-Tt-Logid", "log-${ids.incrementAndGet()}")
        .setChunkedBody(events.toString(), 64)

    private fun ok(data: JsonObject?): Reply = respond(JsonObject().apply {
        addProperty("ret", 0)
        addProperty("msg", "success")
        addProperty("request_id", "req-${ids.incrementAndGet()}")
        if (data != null) add("data", data)
    })

    private fun error(ret: Int, msg: String): Reply = respond(JsonObject().apply {
        addProperty("ret", ret)
        addProperty("msg", msg)
        addProperty("request_id", "req-${ids.incrementAndGet()}")
    })

    private fun respond(body: JsonObject): Reply =
        Reply().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun json(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        val value = it.substringAfter('=', "")
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    companion object {
        const val BASE_URL_PROPERTY = "pai.api.base_url"
        const val SAMPLE_RATE = 24000

        /** The speech stand-ins' audio: 20 ms of a 440 Hz tone a character, 16-bit LE mono PCM. */
        fun tone(chars: Int): ByteArray {
            val samples = SAMPLE_RATE / 50 * chars
            val out = ByteArray(samples * 2)
            for (i in 0 until samples) {
                val v = (sin(2 * Math.PI * 440 * i / SAMPLE_RATE) * 8000).toInt()
                out[2 * i] = (v and 0xff).toByte()
                out[2 * i + 1] = (v shr 8 and 0xff).toByte()
            }
            return out
        }
    }
}
