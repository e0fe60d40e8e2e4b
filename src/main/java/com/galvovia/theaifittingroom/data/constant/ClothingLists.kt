/*
 * Two shared four-entry label lists, held as ArrayLists on an object, so any mutation is seen by
 * every reader.
 */
package com.galvovia.theaifittingroom.data.constant

object ClothingLists {

    val seasons = arrayListOf(
        "春",
        "夏",
        "秋",
        "冬"
    )
    val clothingTypes = arrayListOf(
        "上衣",
        "下装",
        "配饰",
        "鞋子"
    )

}
