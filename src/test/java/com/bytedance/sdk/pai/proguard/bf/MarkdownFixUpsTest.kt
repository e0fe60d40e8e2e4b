/*
 * Tests scanFence, UnclosedLinkRule and CustomBlockUnwrapper. parse builds a commonmark parser
 * whose open-bracket handling is replaced by UnclosedLinkRule and whose tree is then passed
 * through the unwrapper. An unclosed link at the end of the origin text becomes a CustomBlock, and
 * every such block but the last is flattened back to text.
 */
package com.bytedance.sdk.pai.proguard.bf

import io.noties.markwon.inlineparser.MarkwonInlineParser
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.Text
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.atomic.AtomicReference

class MarkdownFixUpsTest {

    /**
     * origin is the text the rule checks input against; by default it is the markdown itself.
     */
    private fun parse(markdown: String, origin: String = markdown): Node {
        val inline = MarkwonInlineParser.factoryBuilder()
            .excludeInlineProcessor(OpenBracketInlineProcessor::class.java)
            .addInlineProcessor(UnclosedLinkRule(AtomicReference(origin)))
            .build()
        return Parser.builder().inlineParserFactory(inline).postProcessor(CustomBlockUnwrapper())
            .build().parse(markdown)
    }

    private fun children(node: Node): List<Node> =
        generateSequence(node.firstChild) { it.next }.toList()

    @Test
    fun scanFenceOpensOnThreeOrMoreOfOneCharacter() {
        val lines = "```kotlin\nval a = 1\n```\n~~~~ \n``\n```code```\n`~~`".lines()
        // CodeFence holds the fence character, its run length and its indent, so two spaces and
        // four tildes give ('~', 4, 2).
        assertEquals(CodeFence('`', 3, 0), scanFence(lines[0], 0, 0))
        assertNull(scanFence(lines[1], 0, 0))
        assertEquals(CodeFence('~', 4, 2), scanFence("  " + lines[3], 2, 2))
        assertNull(scanFence(lines[4], 0, 0))      // too short
        assertNull(scanFence(lines[5], 0, 0))      // closed on the same line
        assertNull(scanFence(lines[6], 0, 0))      // mixed characters
    }

    @Test
    fun unclosedLinkAtTheEndStaysACustomBlockWithItsText() {
        val paragraph = parse("see [docs](http://exa").firstChild
        val block = children(paragraph).last() as CustomBlock<*>
        val link = block.node as Link
        // The unfinished link takes its text as title and an empty destination, while the block's
        // child keeps the raw source as typed.
        assertEquals("", link.destination)
        assertEquals("docs", link.title)
        assertEquals("[docs](http://exa", (block.firstChild as Text).literal)
    }

    @Test
    fun closedLinkAndUnknownInputParseAsPlainMarkdown() {
        val closed = children(parse("see [docs](http://x)").firstChild)
        assertTrue(closed.last() is Link)
        assertEquals("http://x", (closed.last() as Link).destination)
        // input that is not part of the origin text falls back to the plain bracket
        val other = parse("see [docs](http://exa", origin = "something else")
        assertTrue(children(other.firstChild).none { it is CustomBlock<*> })
    }

    @Test
    fun unwrapperUnwrapsEveryBlockButTheLastOne() {
        // There are two paragraphs, each ending in an unclosed link. Only the last keeps its
        // CustomBlock; the first becomes the plain text "[a](b".
        val doc = parse("[a](b\n\nmore [c](d")
        val first = children(doc.firstChild)
        assertTrue(first.none { it is CustomBlock<*> })
        assertEquals("[a](b", (first.single() as Text).literal)
        assertTrue(children(doc.lastChild).last() is CustomBlock<*>)
    }
}
