package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/** A good as a row of the VIP page's list; [select] marks the row chosen */
data class GoodInfoWrap(val goodInfo: GoodInfo) {
    /**
     * Not a constructor property, so it is outside equals and hashCode; two wraps of the same good
     * are equal.
     */
    val select = ObservableBoolean(false)
}
