/*
 * Moves from the camera to the save screen with the saved file path and the season, then finishes
 * the hosting activity so that back does not return to the camera.
 */
package com.galvovia.theaifittingroom.module.home.closet.take

import com.galvovia.theaifittingroom.module.home.closet.save.SaveFragment

class TakeSaveCallback(private val fragment: TakeFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        SaveFragment.start(
            this.fragment,
            url,
            this.fragment.takeViewModel.weatherType.value!!
        )
        fragment.activity?.finish()
    }
}
