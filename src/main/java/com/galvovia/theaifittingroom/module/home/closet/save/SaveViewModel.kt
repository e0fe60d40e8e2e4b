/*
 * Holds the save screen's state: the path and weather type from the launch arguments, plus
 * LiveData for the chosen weather label and index that WeatherSelectListener writes.
 */
package com.galvovia.theaifittingroom.module.home.closet.save

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class SaveViewModel(app: Application) : MYBaseViewModel(app) {
    // 天气类型
    var weatherType = 0

    // 图片路径
    var imagePath = ""

    val weatherName = MutableLiveData("请选择")

    val selectedIndex = MutableLiveData<Int>()

    override fun parseArguments(arguments: Bundle?) {
        imagePath = arguments?.getString("IMAGE_PATH").toString()
        // With no arguments the weather type falls back to 0.
        weatherType = arguments?.getInt("INTENT_CLOSET_WEATHER_TYPE") ?: 0
    }
}
