/*
 * Callback contract that receives a nullable map of string keys to integer counts.
 */
package com.bytedance.sdk.pai.proguard.av

import java.util.HashMap

interface CounterListener {
    /**
     * 上报曝光数据
     */
    fun reportCounts(map: HashMap<String, Int>?)
}
