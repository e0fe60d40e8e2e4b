package com.welsalia.common.data.bean

/** A good as a row of the VIP page's list */
data class GoodInfoWrap(val goodInfo: GoodInfo)
