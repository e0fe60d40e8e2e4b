package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.UserRepository
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import logging.Logger
import org.koin.java.KoinJavaComponent

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /** The goods on sale as the page's rows; empty until the server answers */
    val oGoodList = MutableLiveData<List<GoodInfoWrap>>(emptyList())

    /** The chosen good; the first one once the goods arrive */
    val oSelectGood = MutableLiveData<GoodInfoWrap?>()

    /** The chosen good under the name the page observes */
    val selectedGood: LiveData<GoodInfoWrap?> get() = oSelectGood

    /** The pay channels the page offers */
    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply {
        add(PayChannel.ALIPAY)
        add(PayChannel.WEPAY)
    }

    /** The chosen pay channel */
    val oPayChannel = MutableLiveData<PayChannel>()

    /** The chosen pay channel under the name the page sets */
    val selectedPayChannel: MutableLiveData<PayChannel> get() = oPayChannel

    /** The order of the pay under way; null before one is made */
    var order: String? = null
        private set

    fun loadGoods() {
        val api = KoinJavaComponent.get(AhzyApi::class.java)
        // The mapping runs inside the job, off the observers.
        launch { api.getGoods().map { GoodInfoWrap(it) } }
            .onSuccess {
                oGoodList.value = it
                // The first good is chosen on each load. An empty list leaves the earlier choice
                // in place.
                it.firstOrNull()?.let(::selectGood)
            }
            .onError { Logger.loge("goods load failed: $it") }
    }

    fun selectGood(good: GoodInfoWrap) {
        // Compared by identity, so only that instance is marked. A wrap not in the list unmarks
        // every row but is still chosen.
        oGoodList.value?.forEach { it.select.set(it === good) }
        oSelectGood.value = good
    }

    fun defaultPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    fun setOrder(order: String?) {
        this.order = order
    }

    /** Asks the server for the user and tells whether it is a VIP now */
    fun checkVip(done: (Boolean) -> Unit) {
        val api = KoinJavaComponent.get(AhzyApi::class.java)
        launch { UserRepository.refreshUser(getApplication(), api) }
            .onSuccess { done(it.mStatus) }
            .onError {
                Logger.loge("VIP check failed: $it")
                // An unreachable server is reported as not a VIP, whatever state is kept.
                done(false)
            }
    }

    /** The price a good is paid at, in yuan */
    object PriceCalculator {
        @JvmStatic
        fun calculatePrice(good: GoodInfo, original: Boolean): Double =
            if (original) good.originalPrice ?: good.price else good.price
    }
}
