/*
 * Checks the VIP view model and the two pay coroutines against StandInServer, whose port reaches
 * the app through the "app.server.port" system property. The property is set before each test and
 * cleared after it. One test loads the goods, checks that the first good starts selected and that
 * choosing another moves the only select flag to it, then sets a default pay channel. The other
 * runs the Alipay and WeChat pay coroutines on the main scope and waits for both callbacks. It
 * then asks the view model and UpdateConfigHolder whether the user is VIP.
 */
package com.galvovia.theaifittingroom.module.mine.vip

import android.os.Bundle
import com.welsalia.common.AlipayPayCoroutine
import com.welsalia.common.ServerCallsTest.Companion.awaitMain
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.WechatPayCoroutine
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel.PriceCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VipViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 lets StandInServer pick a free port. The returned port is stored so that server
        // calls made later in the test go to it.
        System.setProperty("app.server.port", StandInServer.start(0).toString())
    }

    @After
    fun stop() {
        StandInServer.stop()
        System.clearProperty("app.server.port")
    }

    /**
     * Asks the global Koin container for a VipViewModel and passes an empty Bundle as its
     * parameter.
     */
    private fun vipViewModel() = GlobalContext.get().get<VipViewModel> { parametersOf(Bundle()) }

    @Test
    fun goodsComeFromTheServerAndTheFirstIsChosen() {
        val vip = vipViewModel()
        vip.loadGoods()
        // loadGoods returns before the list arrives, so the main looper is run until the list has
        // items. A null value throws here.
        awaitMain { vip.oGoodList.value!!.isNotEmpty() }
        val goods = vip.oGoodList.value!!
        assertEquals(listOf("月度会员", "季度会员", "永久会员"), goods.map { it.goodInfo.name })
        assertEquals(goods[0], vip.selectedGood.value)
        assertTrue(goods[0].select.get())

        vip.selectGood(goods[2])
        // Selecting the third good clears the first good's flag, so exactly one flag stays true.
        assertEquals(listOf(false, false, true), goods.map { it.select.get() })
        // With false as the second argument, the third good's price must be exactly 98.0, since
        // the delta is 0.0.
        assertEquals(98.0, PriceCalculator.calculatePrice(goods[2].goodInfo, false), 0.0)

        vip.defaultPayChannel(PayChannel.ALIPAY)
        assertEquals(PayChannel.ALIPAY, vip.oPayChannel.value)
        // The enabled list must hold exactly these two channels, in this order.
        assertEquals(listOf(PayChannel.ALIPAY, PayChannel.WEPAY), vip.oPayChannelEnableList.toList())
    }

    @Test
    fun theUnpaidStandInsLeaveTheUserNonVip() {
        val vip = vipViewModel()
        val results = mutableListOf<Boolean>()
        val callback: (Boolean, String?) -> Unit = { paid, _ -> results.add(paid) }
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Each pay coroutine object is cast to the suspend lambda type that launch takes. Both
        // callbacks run through the main looper, which awaitMain idles.
        MainScope().launch(block = AlipayPayCoroutine(app, 18.0, "月度会员", null, callback, null)
            as suspend CoroutineScope.() -> Unit)
        MainScope().launch(block = WechatPayCoroutine(app, 18.0, "月度会员", null, callback, activity, null)
            as suspend CoroutineScope.() -> Unit)
        awaitMain { results.size == 2 }
        // Both payments must report false as their first callback argument.
        assertEquals(listOf(false, false), results)

        var checked: Boolean? = null
        vip.checkVip { checked = it }
        // checkVip answers asynchronously, and null means no answer has come yet.
        awaitMain { checked != null }
        assertFalse(checked!!)
        assertFalse(UpdateConfigHolder.isVip(app))
    }
}
