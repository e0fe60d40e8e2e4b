/*
 * Maps a picked clothing-type index to the secondary filter label and id; like
 * PrimarySelectHandler, it does not reload the list.
 */
package com.galvovia.theaifittingroom.module.ootd

import com.galvovia.theaifittingroom.data.constant.ClothingLists

class SecondarySelectHandler(private val fragment: OotdFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.viewModel.secondaryLabel.value = ClothingLists.clothingTypes[index]
        // Index 2 stores clothingTypes[2] and id 3; the label is set first.
        fragment.viewModel.secondaryId.value = index + 1
    }
}
