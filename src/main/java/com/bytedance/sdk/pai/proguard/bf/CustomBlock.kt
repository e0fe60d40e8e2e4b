package com.bytedance.sdk.pai.proguard.bf

import org.commonmark.node.Node

/**
 * A commonmark custom block that holds [node] (what it stands for, e.g. the link of an unclosed
 * link) while its children hold the raw text; [CustomBlockUnwrapper] puts that text back in place.
 */
class CustomBlock<T : Node>(val node: T) : org.commonmark.node.CustomBlock()
