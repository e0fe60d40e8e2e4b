/*
 * Answers the bot's tool-call requests. It logs the chat metadata, runs each supported tool, and
 * returns all collected outputs to the callback in one batch.
 */
package com.jalmemex.module.ai_bot

import android.util.Log
import com.bytedance.sdk.pai.interfaces.IPAIBotToolListener
import com.bytedance.sdk.pai.interfaces.IPAIToolCallback
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.ToolOutput
import com.bytedance.sdk.pai.utils.JSON
import org.json.JSONObject
import toast.DialogToast

class BotToolListener(private val fragment: AiBotFragment) : IPAIBotToolListener {

  override fun onRequiresAction(chatDetail: BotChatDetail, callback: IPAIToolCallback) {
    val outputs: MutableList<ToolOutput> = ArrayList()

    // 打印所有参数
    chatDetail.metaData.map {
      Log.e(fragment.logTag, "onRequiresAction:   key: ${it.key}  val${it.value}")
    }

    // 触发工具，并选择执行对应回调
    for (call in chatDetail.requiredAction.submitToolOutputs.toolCalls) {
      // Calls with any other function name get no output entry.
      if (call.function.name.equals("show_toast_method")) {
        // JSONObject throws on malformed arguments, which ends the method before the callback is
        // called.
        val text = JSON.getString(JSONObject(call.function.arguments), "text")
        DialogToast.show(fragment, text)
        // Each handled call answers with its own id and the body {"result":true}.
        outputs.add(ToolOutput.of(call.id, JSONObject().put("result", true).toString()))
      }
    }
    callback.toolOutputs(outputs)
  }
}
