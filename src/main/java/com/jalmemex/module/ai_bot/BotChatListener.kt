/*
 * Passes the bot chat SDK's callbacks on to AiBotFragment. Back presses close the fragment only
 * when isEnabled is false, and error code -10 triggers a storage write permission request.
 * Entering the chat shows a hint toast, and unlock requests are confirmed at once.
 */
package com.jalmemex.module.ai_bot

import android.Manifest
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.interfaces.PAIBotChatBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotUsage
import toast.DialogToast

class BotChatListener(private val fragment: AiBotFragment) : IPAIBotChatListener {
  override fun isBlock(
    type: PAIBotChatBizType,
    message: PAIBotMessage?
  ): Boolean {
    // Returns true for every biz type and message, null included.
    return true
  }

  override fun onBackBtnClick() {
    // A null isEnabled is not equal to false, so in that case the fragment stays open.
    if (fragment.isEnabled.value == false) {
      fragment.close()
    }
  }

  override fun onChatResponse(usage: PAIBotUsage?, others: PAIOthers?) {
  }

  override fun onError(err: PAIError?) {
    if (err != null) {
      // Null errors and every other code are ignored. The value 1 is the request code passed with
      // the permission request.
      if (err.code == -10) {
        fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
      }
    }
  }

  override fun onEnter() {
    DialogToast.show(fragment, "上传图片要小一点欧~")
  }

  override fun unlockFlowStart(type: PAIBotChatBizType, callback: UnlockCallback?) {
    callback?.onConfirm(true, PAIUnlockModel.Builder("").build())
  }
}
