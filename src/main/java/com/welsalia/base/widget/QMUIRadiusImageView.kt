package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet

/** The rounded image view of the base module, on QMUI's */
class QMUIRadiusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.qmuiteam.qmui.widget.QMUIRadiusImageView(context, attrs)
