package com.welsalia.common.module.mine.vip

import com.welsalia.common.data.bean.GoodInfo

/** Run once the user has signed in: pays [good] on the VIP page */
class LoginPayCallback(
    private val fragment: AhzyVipFragment<*, *>,
    private val orderNo: String?,
    private val good: GoodInfo,
) : () -> Unit {

    override fun invoke() {
        if (fragment.isAdded) {
            fragment.pay(good, orderNo)
        }
    }
}
