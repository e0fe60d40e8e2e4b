/*
 * Recognizes a code fence opener at a position: a run of three or more backticks or of tildes,
 * never mixed. It returns the fence character, run length and the indent the caller passed in, or
 * null.
 */
package com.bytedance.sdk.pai.proguard.bf

internal data class CodeFence(
    val fenceChar: Char,
    val fenceLength: Int,
    val indent: Int
)

internal fun scanFence(sequence: CharSequence, startIndex: Int, indent: Int): CodeFence? {
    return parseFence(sequence, startIndex, indent)
}

private fun parseFence(
    sequence: CharSequence,
    startIndex: Int,
    indent: Int,
): CodeFence? {
    // 解析 charSequence 中的连续三个及以上的 '`' 字符
    var backticks = 0
    var tildas = 0
    // Counting stops at the first other character, so "``~" counts 2 backticks and 1 tilde, and
    // neither branch below accepts it.
    for (idx in startIndex until sequence.length) {
        when (sequence[idx]) {
            '`' -> backticks++
            '~' -> tildas++
            else -> break
        }
    }

    if (backticks >= 3 && tildas == 0) {
        // 如果和较多 “`” 符号，说明代码块已结束（同一行两个闭合 “`” 符号）
        val idx = sequence.indexOf('`', startIndex + backticks)
        if (idx == -1) {
            return CodeFence('`', backticks, indent)
        }
    } else if (tildas >= 3 && backticks == 0) {
        return CodeFence('~', tildas, indent)
    }

    return null
}
