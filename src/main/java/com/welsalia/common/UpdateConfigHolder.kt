package com.welsalia.common

import android.content.Context
import com.welsalia.common.data.bean.PayChannel

/** The user's VIP state and the pay under way */
class UpdateConfigHolder private constructor() {

    /** Set when a pay starts: the VIP state kept on the device is stale until the user is refreshed */
    @Volatile
    var payPending = false

    /** The pay call sites' slot per channel: 1 Alipay, 2 WeChat Pay */
    object PayChannelSwitchMap {
        /**
         * Indexed by PayChannel ordinal. A channel added to the enum reads 0 here until its slot
         * is set.
         */
        @JvmField
        val `$SwitchMap$com$ahzy$common$data$bean$PayChannel` = IntArray(PayChannel.values().size).also {
            it[PayChannel.ALIPAY.ordinal] = 1
            it[PayChannel.WEPAY.ordinal] = 2
        }
    }

    companion object {

        /**
         * The one shared holder; preparePay is handed it.
         */
        @JvmStatic
        val instance = UpdateConfigHolder()

        /** Whether the user kept on the device is a VIP */
        @JvmStatic
        fun isVip(context: Context): Boolean = UserRepository.getUser(context)?.mStatus == true

        @JvmStatic
        fun preparePay(holder: UpdateConfigHolder) {
            // Volatile, so a thread reading payPending sees this write.
            holder.payPending = true
        }
    }
}
