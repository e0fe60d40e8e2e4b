package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.base.AhzyViewModel

/** [bundle] is the login page's arguments */
class WeChatLoginViewModel(app: Application, val bundle: Bundle) : AhzyViewModel(app)
