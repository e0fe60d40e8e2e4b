/*
 * Supplies ClosetFragment's list. parseArguments reads the season from the arguments and picks a
 * title. loadData needs that season set first; it queries the closet database for the season and
 * keeps the first row of each clothing type 1 to 4, in type order.
 */
package com.galvovia.theaifittingroom.module.home.closet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.galvovia.theaifittingroom.module.base.MYBaseListViewModel
import logging.Logger

class ClosetViewModel(app: Application): MYBaseListViewModel<ClosetBean>(app) {

    /**
     * Null when there is no arguments bundle; a bundle without the key yields 0 from getInt.
     */
    val weatherType = MutableLiveData<Int?>()

    val title = MutableLiveData<String?>()


    override fun parseArguments(arguments: Bundle?) {
        // 获取分类
        weatherType.value = arguments?.getInt("INTENT_CLOSET_WEATHER_TYPE")
        Logger.log("类型===>${weatherType.value}")

        // 动态设置标题
        title.value = when (weatherType.value) {
            1 -> context.getString(R.string.closet_spring)
            2 -> context.getString(R.string.home_summer)
            3 -> context.getString(R.string.closet_autumn)
            4 -> context.getString(R.string.closet_winter)
            else -> context.getString(R.string.closet_spring)
        }
    }

    override fun loadData(): Any? {
        val dao = ClosetDataBase.getInstance().getClosetDao()

        // 根据季节类型获取数据集合
        val allList = dao.getBySeasonType(weatherType.value!!)
        // groupBy keeps the DAO's row order inside each group, so group[0] is the first row
        // returned for that type.
        val listMap = allList.groupBy { it.closetType }

        // 每种类型选取一个展示
        val list = arrayListOf<ClosetBean>()
        // Types outside 1 to 4 are dropped; if only types 1 and 3 have rows, the result has two
        // items in that order.
        for (i in 1..4){
            val group = listMap[i]
            if (group.isNullOrEmpty().not()) {
                list.add(group!![0])
            }
        }
        Logger.log("集合===》$list")
        return list
    }


}
