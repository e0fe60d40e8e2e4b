package com.bytedance.sdk.pai.proguard.report

import com.bytedance.sdk.djx.net.log.ILogReplace
import com.bytedance.sdk.pai.utils.LogUtil
import org.json.JSONObject

/** Where analytics events end: each one, after its rewriters ran, is written to the log. */
object EventReporter {
    fun report(tag: String, category: String, params: JSONObject, logReplaces: List<ILogReplace>?) {
        // Rewriters change params in place, in list order, before logging; a null list skips this
        // step.
        logReplaces?.forEach { it.replace(params) }
        LogUtil.debug("EventReporter", "$tag [$category] $params")
    }
}
