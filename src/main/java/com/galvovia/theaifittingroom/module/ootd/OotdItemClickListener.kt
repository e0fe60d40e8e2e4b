/*
 * Decides whether a tapped closet item's sticker can be shown on OotdFragment. A saved preference
 * flag, the login/VIP check or a finished reward ad each lead to fragment.showStickerImage.
 */
package com.galvovia.theaifittingroom.module.ootd

import adapter.OnItemClickListener
import android.view.View
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.constant.LazyConstants
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import com.galvovia.theaifittingroom.util.CheckLoginAndVip
import com.welsalia.common.topon.TopOnAdManager
import preference.PreferenceUtils

/**
 * OOTD 衣物列表项点击监听
 *
 * 处理逻辑：
 * 1. 已看过激励广告时直接显示衣物贴图
 * 2. 否则先校验登录与会员，通过则直接显示衣物贴图
 * 3. 未通过时观看激励广告，成功后记录状态并显示衣物贴图
 */
class OotdItemClickListener(private val fragment: OotdFragment) : OnItemClickListener<ClosetBean> {

    override fun onItemClick(itemView: View, view: View, item: ClosetBean) {
        // The ad callback below stores this flag as true, so after one reward ad every later tap
        // goes straight to the sticker without the login/VIP check.
        if (PreferenceUtils.getBoolean(fragment, "IS_LOOK_REWARD")!!) {
            fragment.showStickerImage(item)
        } else {
            CheckLoginAndVip.check(fragment.requireActivity(), VipFragment::class.java) { isAdShow ->
                if (isAdShow) {
                    fragment.showStickerImage(item)
                } else {
                    TopOnAdManager.showAd(fragment.requireActivity(), LazyConstants.appIdKey, "ootd_ad_reward") {
                        // 记录已看过激励广告
                        fragment.run {
                            // The flag is saved before the sticker is shown, so the next tap takes
                            // the first branch above.
                            PreferenceUtils.put(this, "IS_LOOK_REWARD", true)
                            PreferenceUtils.put(this, "is_clear", true)
                            fragment.showStickerImage(item)
                        }
                    }
                }
            }
        }
    }
}
