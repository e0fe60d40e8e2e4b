package com.welsalia.common.data.bean

/**
 * The signed-in (or visitor) user as the server sends it. [mStatus] is the VIP state, [mType] the
 * VIP type and [expireTime] its end as "yyyy-MM-dd HH:mm:ss"; both are null for a non-VIP user.
 */
data class User(
    val id: Long,
    val nickName: String?,
    val avatarUrl: String?,
    val mStatus: Boolean = false,
    val mType: String? = null,
    val expireTime: String? = null,
)
