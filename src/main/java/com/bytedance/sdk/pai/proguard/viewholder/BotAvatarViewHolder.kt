/*
 * Binds a BotAvatarItem by loading its avatarUrl into the iv_avatar image with Picasso.
 */
package com.bytedance.sdk.pai.proguard.viewholder

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotAvatarItem
import com.bytedance.sdk.pai.proguard.message.BotMessage

/** BotAvatarItem：加载 bot 头像 */
class BotAvatarViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private var avatarView: ImageView? = null

    override fun bind(item: BotMessage, botId: String) {
        // The view is looked up again on each bind. If the layout has no iv_avatar, or the item is
        // not a BotAvatarItem, nothing is loaded.
        avatarView = itemView.findViewById(R.id.iv_avatar)
        if (item is BotAvatarItem && avatarView != null) {
            Picasso.with(itemView.context).load(item.avatarUrl).into(avatarView!!)
        }
    }
}
