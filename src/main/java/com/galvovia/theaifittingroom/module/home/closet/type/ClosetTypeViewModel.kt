package com.galvovia.theaifittingroom.module.home.closet.type

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.galvovia.theaifittingroom.module.base.MYBaseListViewModel

class ClosetTypeViewModel(app: Application) : MYBaseListViewModel<ClosetBean>(app) {

    val weatherType = MutableLiveData<Int?>() // 天气类型
    val closetType = MutableLiveData<Int?>() // 衣柜类型

    /**
     * Both values must be set by parseArguments first, or !! throws. A missing argument key reads
     * as 0 and is queried as such.
     */
    override fun loadData(): Any? {
        return ClosetDataBase.getInstance().getClosetDao().getBySeasonAndType(
            weatherType.value!!,
            closetType.value!!
        )
    }

    /**
     * When no Bundle is passed, both fields stay null.
     */
    override fun parseArguments(arg: Bundle?) {
        weatherType.value = arg?.getInt("INTENT_CLOSET_WEATHER_TYPE")
        closetType.value = arg?.getInt("INTENT_CLOSET_TYPE")
    }
}
