package com.bytedance.sdk.pai.proguard.debug

/** The SDK's runtime debug switch; off until the host turns it on. */
class DebugController private constructor() {

    /**
     * Volatile, so a switch made on one thread is seen at once on every other thread.
     */
    @Volatile
    var isDebugEnabled = false

    companion object {
        val instance = DebugController()
    }
}
