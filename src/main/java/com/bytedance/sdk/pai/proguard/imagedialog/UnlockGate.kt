package com.bytedance.sdk.pai.proguard.imagedialog

import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError

/**
 * 解锁回调网关：用于控制是否显示解锁面板及解锁中回调。
 */
interface UnlockGate {
    /**
     * 是否允许触发解锁面板。
     */
    fun canUnlock(): Boolean

    /**
     * 请求解锁面板，回调结果为 true/false。
     */
    fun requestUnlock(callback: UnlockCallback?)

    /**
     * 错误回调。
     */
    fun onError(error: PAIError)
}
