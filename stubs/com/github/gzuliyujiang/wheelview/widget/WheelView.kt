/*
 * Stand-in for the wheel view of the wheel picker library (com.github.gzuliyujiang, not served by
 * any registry here): a scrolling wheel of items on the framework's NumberPicker.
 */
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    /** Index of the item at the centre of the wheel */
    val currentPosition: Int
        get() = value - minValue

    fun setData(data: List<*>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(data.size - 1, 0)
        displayedValues = if (data.isEmpty()) arrayOf("") else data.map { it.toString() }.toTypedArray()
        value = 0
    }
}
