/*
 * Wraps a verification response: status code, message, success flag and Data payload.
 */
package com.welsalia.idcardcheck.data.bean

data class IdCardCheckResult(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val success: Boolean
)
