package com.welsalia.common.module.mine.feedback

import android.app.Application
import com.welsalia.common.UserRepository
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

class FeedbackViewModel(app: Application, private val api: AhzyApi) : AhzyViewModel(app) {

    /** Sends the feedback; the page hangs its success and error handling on the returned job */
    fun submit(content: String, contact: String?) = launch {
        // The device id tells the server which visitor sent the feedback.
        api.feedback(UserRepository.deviceId(context), content, contact)
    }
}
