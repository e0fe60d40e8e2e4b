package com.bytedance.sdk.pai.proguard.bf

/**
 * parseFence builds this only with a fenceLength of 3 or more; indent is passed through unchanged.
 */
internal data class CodeFence(
    val fenceChar: Char,
    val fenceLength: Int,
    val indent: Int
)
