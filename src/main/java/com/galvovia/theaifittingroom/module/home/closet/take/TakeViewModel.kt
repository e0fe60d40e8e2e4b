/*
 * Holds the season for the camera screen. A null bundle leaves weatherType null, which makes the
 * !! in TakeSaveCallback throw. A missing key reads as 0.
 */
package com.galvovia.theaifittingroom.module.home.closet.take

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class TakeViewModel(app: Application) : MYBaseViewModel(app) {

    @JvmField
    val resultPath = MutableLiveData<String?>()

    // 天气类型
    @JvmField
    val weatherType = MutableLiveData<Int?>()

    override fun parseArguments(arg: Bundle?) {
        weatherType.value = arg?.getInt("INTENT_CLOSET_WEATHER_TYPE")
    }
}
