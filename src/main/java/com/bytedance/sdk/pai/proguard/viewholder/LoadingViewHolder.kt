/*
 * Binds nothing: the loading layout is shown as inflated, and both the item and botId are ignored.
 */
package com.bytedance.sdk.pai.proguard.viewholder

import android.view.View
import com.bytedance.sdk.pai.proguard.message.BotMessage

/** LoadingItem：无需数据，直接渲染加载指示器。 */
class LoadingViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    override fun bind(item: BotMessage, botId: String) {
        // 无需绑定数据
    }
}
