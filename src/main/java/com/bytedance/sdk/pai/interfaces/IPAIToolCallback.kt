/*
 * Where the host hands back its tool results for a chat that asked for action.
 */
package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.bot.ToolOutput

interface IPAIToolCallback {
    fun toolOutputs(toolOutputs: List<ToolOutput>)
}
