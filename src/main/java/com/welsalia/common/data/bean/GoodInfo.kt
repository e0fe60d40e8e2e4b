package com.welsalia.common.data.bean

/** A VIP good on sale; prices in yuan */
data class GoodInfo(
    val id: Long,
    val name: String?,
    val price: Double,
    val originalPrice: Double?,
    val memberType: String?,
    val isAlipayRenewal: Boolean = false,
    val renewalScene: String? = null,
)
