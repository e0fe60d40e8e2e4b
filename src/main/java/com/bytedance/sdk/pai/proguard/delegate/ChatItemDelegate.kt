package com.bytedance.sdk.pai.proguard.delegate

import android.view.ViewGroup
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder

/**
 * 消息列表的类型策略基类。
 * 约定：1) 依据类型创建 ViewHolder；2) 决定“这个 delegate 是否匹配给定 item”；
 * 3) 持有自己的 viewType。
 */
abstract class ChatItemDelegate(val viewType: Int) {
    /**
     * 判断给定 item 是否由该 Delegate 处理。仅做类型/内容判定。
     */
    abstract fun matches(item: BotMessage): Boolean

    /**
     * 创建对应 ViewType 的 ViewHolder。
     * @param parent 父容器
     * @param listener 外部回调（可为空），由创建方注入到 VH 使用
     */
    abstract fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder?
}
