/*
 * Opens TakeFragment from the closet page with the page's current weather type; the !! throws if
 * that type is null.
 */
package com.galvovia.theaifittingroom.module.home.closet

import com.galvovia.theaifittingroom.module.home.closet.take.TakeFragment

class ClosetCameraCallback(private val closetFragment: ClosetFragment) : () -> Unit {
    override fun invoke() {
        TakeFragment.start(
            closetFragment,
            closetFragment.viewModel.weatherType.value!!
        )
    }
}
