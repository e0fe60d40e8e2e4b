/*
 * Extends the base purchase view model with fromGuide, which is false when the bundle lacks the
 * key.
 */
package com.galvovia.theaifittingroom.module.mine.vip

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(
    app: Application,
    bundle: Bundle
) : AhzyVipViewModel(app) {

    val fromGuide = bundle.getBoolean("from_guide")
}
