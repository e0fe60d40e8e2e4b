/*
 * Open so that screen view models such as AichatViewModel can extend it; it adds nothing to
 * AhzyViewModel.
 */
package com.galvovia.theaifittingroom.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class MYBaseViewModel(
    app: Application,
) : AhzyViewModel(app)
