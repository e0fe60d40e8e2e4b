package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import logging.Logger
import org.koin.java.KoinJavaComponent

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /** The goods on sale as the page's rows; empty until the server answers */
    val oGoodList = MutableLiveData<List<GoodInfoWrap>>(emptyList())

    fun loadGoods() {
        val api = KoinJavaComponent.get(AhzyApi::class.java)
        launch { api.getGoods().map { GoodInfoWrap(it) } }
            .onSuccess { oGoodList.value = it }
            .onError { Logger.loge("goods load failed: $it") }
    }
}
