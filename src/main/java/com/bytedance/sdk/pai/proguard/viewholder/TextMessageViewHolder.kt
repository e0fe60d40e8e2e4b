package com.bytedance.sdk.pai.proguard.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.pai.model.bot.PAIBotContentType
import com.bytedance.sdk.pai.model.bot.PAIBotMessageType
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.bf.StreamingMarkdown
import com.bytedance.sdk.pai.proguard.imagedialog.ImageSaveDialog
import com.bytedance.sdk.pai.proguard.imagedialog.UnlockGate
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.BotMessageItem
import org.json.JSONArray

/**
 * A text bubble (question or answer). A failed question shows its retry button; an answer that
 * holds a markdown image opens it full screen on a tap, saving it behind the unlock gate.
 */
class TextMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private var unlockGate: UnlockGate? = null

    fun setUnlockGate(gate: UnlockGate) {
        unlockGate = gate
    }

    override fun bind(item: BotMessage, botId: String) {
        // Other row types are left untouched by this holder.
        if (item !is BotMessageItem) return
        // A layout without the text view binds nothing, retry and click included.
        val textView = itemView.findViewById<TextView>(R.id.tv_text) ?: return
        val content = shownText(item.message)
        // An answer shows as markdown, rendered again each time it grows; a question as typed.
        if (item.message.type == PAIBotMessageType.ANSWER) StreamingMarkdown.setMarkdown(textView, content)
        else textView.text = content
        // Alpha is set on every bind, so a recycled row loses the dimming once sending ends.
        itemView.alpha = if (item.isSending()) 0.6f else 1f
        itemView.findViewById<View>(R.id.iv_retry)?.let { retry ->
            retry.visibility = if (item.isFailed()) View.VISIBLE else View.GONE
            // Set even when hidden, so a recycled row never keeps an earlier message's listener.
            retry.setOnClickListener(item.getRetryListener())
        }
        // Only the first markdown image counts; group 1 is its URL.
        val imageUrl = IMAGE.find(content)?.groupValues?.get(1)
        // A null listener clears one left by a recycled row that had an image.
        textView.setOnClickListener(imageUrl?.let { url ->
            View.OnClickListener { ImageSaveDialog(it.context, url, botId, unlockGate).show() }
        })
    }

    /** The text to show: a multi-part question shows its text parts. */
    private fun shownText(message: PAIBotMessage): String {
        val content = message.content ?: return ""
        // Only OBJECT_STRING content is a JSON array of parts; other types show as stored.
        if (message.contentType != PAIBotContentType.OBJECT_STRING) return content
        return try {
            // Parts [{"type":"text","text":"hi"},{"type":"image"},{"type":"text","text":"there"}]
            // show "hi there". Invalid JSON, or a part that is not an object, shows the raw
            // content.
            val parts = JSONArray(content)
            (0 until parts.length()).map { parts.getJSONObject(it) }
                .filter { it.optString("type") == "text" }
                .joinToString(" ") { it.optString("text") }
        } catch (e: Exception) {
            content
        }
    }

    private companion object {
        /**
         * Matches ![alt](url) with no "]" in alt and no ")" or whitespace in url, so ![a](u "t")
         * does not match.
         */
        val IMAGE = Regex("!\\[[^\\]]*]\\(([^)\\s]+)\\)")
    }
}
