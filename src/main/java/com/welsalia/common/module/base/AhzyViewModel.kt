package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/** The base of the common module's view models */
open class AhzyViewModel(app: Application) : BaseViewModel(app)
