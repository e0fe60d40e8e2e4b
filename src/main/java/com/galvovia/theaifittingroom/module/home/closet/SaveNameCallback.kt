/*
 * Takes an absolute file path and opens SaveFragment with it and the closet page's weather type;
 * the !! throws if that type is null.
 */
package com.galvovia.theaifittingroom.module.home.closet

import com.galvovia.theaifittingroom.module.home.closet.save.SaveFragment

class SaveNameCallback(private val closetFragment: ClosetFragment) : (String) -> Unit {
    override fun invoke(absolutePath: String) {
        SaveFragment.start(
            closetFragment,
            absolutePath,
            closetFragment.viewModel.weatherType.value!!
        )
    }
}
