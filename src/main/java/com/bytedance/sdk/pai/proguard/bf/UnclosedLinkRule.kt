/*
 * Extends Markwon's bracket handling for text that is still arriving. When origin's text contains
 * the current inline input, it tries to match a bracketed label and an open parenthesis, with no
 * closing parenthesis or bracket to the end. On a match it returns a CustomBlock holding a Link
 * that has the raw matched text as its child. In every other case the default link parsing runs.
 */
package com.bytedance.sdk.pai.proguard.bf

import io.noties.markwon.inlineparser.OpenBracketInlineProcessor

import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import org.commonmark.node.Link
import org.commonmark.node.Node

/**
 * Wraps a link whose closing parenthesis is still missing into a [CustomBlock] holding its text.
 */
class UnclosedLinkRule(private val origin: AtomicReference<String>) : OpenBracketInlineProcessor() {

    companion object {
        private val unclosedLinkPattern: Pattern = Pattern.compile("^\\[.+\\]\\([^\\[\\)]*$")
        /**
         * On "[docs](http" the lookahead fails at the opening bracket, so find matches from the
         * next character and yields "docs".
         */
        private val linkTextPattern: Pattern = Pattern.compile("(?!\\[)([^\\]])*")
    }

    override fun parse(): Node? {
        val input = origin.get().contains(context.input())

        if (input) {
            val link = match(unclosedLinkPattern)
            if (link != null) {
                var linkText = ""
                linkTextPattern.matcher(link).run {
                    if (find()) {
                        linkText = group()
                    }
                }

                // Link takes a destination and then a title, so the destination is empty and the
                // extracted label becomes the title.
                return CustomBlock(Link("", linkText))
                    .also { node ->
                        node.appendChild(text(link))
                    }
            }
        }

        return super.parse()
    }
}
