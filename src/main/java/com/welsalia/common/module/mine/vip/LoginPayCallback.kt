package com.welsalia.common.module.mine.vip

import com.welsalia.common.data.bean.GoodInfo

/** Run when sign-in ends: pays [good] on the VIP page once the user is signed in */
class LoginPayCallback(
    private val fragment: AhzyVipFragment<*, *>,
    private val orderNo: String?,
    private val good: GoodInfo,
) : (Boolean) -> Unit {

    /**
     * Nothing is paid when sign-in fails or when the page was removed while the login page was
     * open.
     */
    override fun invoke(signedIn: Boolean) {
        if (signedIn && fragment.isAdded) {
            fragment.pay(good, orderNo)
        }
    }
}
