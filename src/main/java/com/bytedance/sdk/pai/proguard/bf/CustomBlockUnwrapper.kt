/*
 * Post-processes a parsed commonmark tree by unwrapping CustomBlocks. process first picks one node
 * to protect: the deepest last node, or its parent when that node is not a CustomBlock. A
 * depth-first walk then goes through every other node and replaces each other CustomBlock it meets
 * by moving its first child out after it and unlinking the block.
 */
package com.bytedance.sdk.pai.proguard.bf

import org.commonmark.node.Node
import org.commonmark.parser.PostProcessor

/**
 * Unwraps [CustomBlock]s
 */
class CustomBlockUnwrapper : PostProcessor {

    private fun processChildren(node: Node, rootNode: Node) {
        var child = node.firstChild
        while (child != null) {
            // The sibling is read first because unwrapping unlinks the current child and detaches
            // it from its siblings.
            val next = child.next
            processNode(child, rootNode)
            child = next
        }
    }

    private fun processNode(node: Node, rootNode: Node) {
        when {
            node !is CustomBlock<*> -> processChildren(node, rootNode)
            node === rootNode -> processChildren(node, rootNode)
            else -> unwrapNode(node)
        }
    }

    override fun process(node: Node): Node {
        var lastMaybe = node
        while (lastMaybe.lastChild != null) {
            lastMaybe = lastMaybe.lastChild
        }

        // A CustomBlock that directly holds the trailing text therefore stays wrapped, since that
        // block becomes the protected node.
        if (lastMaybe !is CustomBlock<*>) {
            lastMaybe.parent?.let { lastMaybe = it }
        }

        processChildren(node, lastMaybe)
        return node
    }

    private fun unwrapNode(node: CustomBlock<*>) {
        node.insertAfter(node.firstChild)
        node.unlink()
    }
}
