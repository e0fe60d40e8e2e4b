/*
 * Holds the nullable fields of the verification payload inside IdCardCheckResult.
 */
package com.welsalia.idcardcheck.data.bean

data class Data(
    val address: String?,
    val birthday: String?,
    val desc: String?,
    val orderNo: String?,
    val result: Int?,
    val sex: String?
)
