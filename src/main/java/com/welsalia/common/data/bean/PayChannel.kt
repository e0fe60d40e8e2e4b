/*
 * The pay channels a user can pick on the VIP page.
 */
package com.welsalia.common.data.bean

enum class PayChannel {
    ALIPAY,
    WEPAY,
}
