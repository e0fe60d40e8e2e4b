/*
 * Stand-in for the option wheel of the wheel picker library (com.github.gzuliyujiang, not served
 * by any registry here): one wheel of options.
 */
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

class OptionWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val wheelView = WheelView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    fun setData(data: List<*>) = wheelView.setData(data)
}
