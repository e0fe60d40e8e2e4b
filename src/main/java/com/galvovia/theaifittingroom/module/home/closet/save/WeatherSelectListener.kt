/*
 * Handles a weather pick by position, storing its label from ClothingLists.clothingTypes and an
 * index in the save view model.
 */
package com.galvovia.theaifittingroom.module.home.closet.save

import com.galvovia.theaifittingroom.data.constant.ClothingLists

class WeatherSelectListener(
    private val fragment: SaveFragment,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.viewModel.weatherName.value = ClothingLists.clothingTypes[position]
        // The stored index is one-based, so position 0 stores 1.
        fragment.viewModel.selectedIndex.value = position + 1
    }
}
