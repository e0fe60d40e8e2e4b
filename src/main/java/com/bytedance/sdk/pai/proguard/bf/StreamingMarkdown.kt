package com.bytedance.sdk.pai.proguard.bf

import android.content.Context
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import org.commonmark.internal.FencedCodeBlockParser
import org.commonmark.internal.util.Parsing
import org.commonmark.node.Link
import org.commonmark.parser.Parser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState
import java.util.concurrent.atomic.AtomicReference

/**
 * The one Markwon that renders a bot answer each time it grows: [UnclosedLinkRule] stands in for
 * the bracket rule and reads the answer so far from [origin], fences open where [scanFence] finds
 * them (a fence still open shows as code), and after [CustomBlockUnwrapper] the one block left
 * wrapped, a link still streaming, shows as its text.
 */
object StreamingMarkdown {
    /**
     * Holds the whole answer being rendered, for UnclosedLinkRule to read while it parses.
     */
    private val origin = AtomicReference("")
    private var markwon: Markwon? = null

    fun setMarkdown(textView: TextView, markdown: String) {
        // Set before parsing, so the link rule sees this text and not the previous answer.
        origin.set(markdown)
        // Built once, on the application context, so the shared instance does not keep the first
        // view's activity alive.
        val markwon = markwon ?: build(textView.context.applicationContext).also { markwon = it }
        markwon.setMarkdown(textView, markdown)
    }

    private fun build(context: Context): Markwon = Markwon.builder(context)
        .usePlugin(MarkwonInlineParserPlugin.create { builder ->
            builder.excludeInlineProcessor(OpenBracketInlineProcessor::class.java)
                .addInlineProcessor(UnclosedLinkRule(origin))
        })
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureParser(builder: Parser.Builder) {
                // FenceStart opens fences at parse time, and CustomBlockUnwrapper runs after the
                // parse to put wrapped text back in place.
                builder.customBlockParserFactory(FenceStart).postProcessor(CustomBlockUnwrapper())
            }

            override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                // Only a Link may be left wrapped, because any other node fails this cast. Its
                // title is appended as plain text.
                builder.on(CustomBlock::class.java) { visitor, block ->
                    visitor.builder().append((block.node as Link).title)
                }
            }
        })
        .build()

    /** Starts a fenced code block on a line where [scanFence] finds a fence. */
    private object FenceStart : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart {
            // An indent of four or more columns is indented code, not a fence.
            if (state.indent >= Parsing.CODE_BLOCK_INDENT) return BlockStart.none()
            val fence = scanFence(state.line, state.nextNonSpaceIndex, state.indent) ?: return BlockStart.none()
            // Parsing resumes after the fence characters, so the rest of the line stays as the
            // fence's info.
            return BlockStart.of(FencedCodeBlockParser(fence.fenceChar, fence.fenceLength, fence.indent))
                .atIndex(state.nextNonSpaceIndex + fence.fenceLength)
        }
    }
}
