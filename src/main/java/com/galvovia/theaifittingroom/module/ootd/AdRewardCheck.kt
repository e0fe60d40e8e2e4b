package com.galvovia.theaifittingroom.module.ootd

/** The outcome of the VIP check before an outfit item is shown: true shows it without the ad */
class AdRewardCheck(private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * Hands each result straight to the callback, once per call.
     */
    override fun invoke(passed: Boolean) {
        onResult(passed)
    }
}
