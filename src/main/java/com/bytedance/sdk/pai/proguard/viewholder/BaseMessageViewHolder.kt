package com.bytedance.sdk.pai.proguard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.proguard.message.BotMessage

/** 各消息类型的 ViewHolder 抽象基类。由具体 Delegate 创建，并通过 bind 进行渲染。 */
abstract class BaseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 绑定数据（botId 供需要时的上下文使用）。
     */
    abstract fun bind(item: BotMessage, botId: String)
}
