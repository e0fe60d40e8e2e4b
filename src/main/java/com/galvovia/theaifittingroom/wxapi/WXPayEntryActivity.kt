/*
 * An activity whose only work on creation, after the superclass call, is handing itself to
 * WeChatEntryHandler.instance.
 */
package com.galvovia.theaifittingroom.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WeChatEntryHandler

class WXPayEntryActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatEntryHandler.instance.handle(this)
    }

}
