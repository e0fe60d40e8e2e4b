package com.galvovia.theaifittingroom.module.ootd

import preference.PreferenceUtils

/** Grants the rewarded ad's unlock: later item taps skip the ad and the outfit is kept on return */
class GrantRewardAction(private val fragment: OotdFragment) : () -> Unit {
    override fun invoke() {
        // Sets both flags to true; a repeated grant writes the same values.
        PreferenceUtils.put(fragment, "IS_LOOK_REWARD", true)
        PreferenceUtils.put(fragment, "is_clear", true)
    }
}
