package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Application
import com.welsalia.common.UserRepository
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

class AhzyVipServiceComplaintViewModel(app: Application, private val api: AhzyApi) : AhzyViewModel(app) {

    /** Sends a complaint about the VIP service; the page handles the returned job's result */
    fun submit(type: String, content: String) = launch {
        // The complaint is tied to this device's id, the same id the server knows the user by.
        api.complaint(UserRepository.deviceId(context), type, content)
    }
}
