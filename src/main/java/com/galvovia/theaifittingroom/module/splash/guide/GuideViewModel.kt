/*
 * Guide state for data binding: the page index, starting at 0, and the shown image, starting with
 * pic_guide_a.
 */
package com.galvovia.theaifittingroom.module.splash.guide

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class GuideViewModel(
    app: Application
) : MYBaseViewModel(app) {

    val pageIndex = MutableLiveData<Int>(0)
    val imageResId = MutableLiveData<Int>(R.drawable.pic_guide_a)
}
