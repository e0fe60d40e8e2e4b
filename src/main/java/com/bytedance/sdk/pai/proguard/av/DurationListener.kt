/*
 * Callback contract that receives a start, an end and a duration as Long values.
 */
package com.bytedance.sdk.pai.proguard.av

interface DurationListener {
    /**
     * 上报停留数据
     */
    fun reportDuration(start: Long, end: Long, duration: Long)
}
