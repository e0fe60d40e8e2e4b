/*
 * Adds view-scoped event sending to BaseViewTracker, where the two-argument overload forwards an
 * empty parameter map.
 */
package com.bytedance.sdk.pai.proguard.av

import android.view.View

interface ViewTracker : BaseViewTracker {

    fun sendEvent(view: View, event: String, params: Map<String, String>)

    fun sendEvent(view: View, event: String) {
        sendEvent(view, event, emptyMap())
    }

}
