/*
 * Maps a picked season index to the primary filter, taking the label from ClothingLists.seasons
 * and storing the index plus one as the id.
 */
package com.galvovia.theaifittingroom.module.ootd

import com.galvovia.theaifittingroom.data.constant.ClothingLists

class PrimarySelectHandler(private val fragment: OotdFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.viewModel.primaryLabel.value = ClothingLists.seasons[index]
        // Index 0 gives id 1; an index past the end of seasons throws before either value changes.
        fragment.viewModel.primaryId.value = index + 1
    }
}
