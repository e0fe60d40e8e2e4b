package com.galvovia.theaifittingroom.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一件衣物：季节、衣物类型、图片路径与保存时间
 */
@Entity(tableName = "t_close")
data class ClosetBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val seasonType: Int?,
    val closetType: Int?,
    val url: String?,
    val time: Long?
)
