package com.galvovia.theaifittingroom.module.mine


import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.databinding.FragmentMineBindingImpl
import com.galvovia.theaifittingroom.module.main.MainActivity
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.ServerCallsTest.Companion.awaitMain
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MineVipScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        System.setProperty("app.server.port", StandInServer.start(0).toString())
    }

    @After
    fun stop() {
        StandInServer.stop()
        System.clearProperty("app.server.port")
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun theMineBindingShowsTheUser() {
        val root = LayoutInflater.from(app).inflate(R.layout.fragment_mine, null)
        val binding = FragmentMineBindingImpl(null, root)
        val model = MineViewModel(app)
        model.oUser.value = User(7, "小明", null, true, "1", "2030-01-01 00:00:00")
        model.oUserTime.value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-01 12:00:00")!!.time
        binding.lifecycleOwner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        binding.setViewModel(model)
        binding.executePendingBindings()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("小明", "月度会员", "会员权益生效中", "到期日：2030/01/01", "账号设置", "联系我们", "v1.0")))

        model.oUser.value = null
        binding.executePendingBindings()
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("点击登录", "普通用户", "开通会员，解锁全部功能")))
    }

    @Test
    fun theVipPageDefaultsToAlipayAndPayingLeavesTheUserNonVip() {
        val intent = Intent(app, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, VipFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as VipFragment
        val vip = page.viewModel
        awaitMain { vip.oGoodList.value!!.size == 3 }
        assertEquals(PayChannel.ALIPAY, vip.oPayChannel.value)

        vip.oPayChannel.value = PayChannel.WEPAY
        vip.selectGood(vip.oGoodList.value!![2])
        assertEquals(PayChannel.ALIPAY, vip.oPayChannel.value)

        // memberType "5" pays at once: the Alipay stand-in answers unpaid
        page.binding.payBtn.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付宝支付不可用，未支付", ShadowToast.getTextOfLatestToast())
        // the other goods ask for sign-in first; nobody signs in
        vip.selectGood(vip.oGoodList.value!![0])
        page.binding.payBtn.performClick()
        assertFalse(UpdateConfigHolder.isVip(app))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theTopBarArrowOfTheVipPageFromTheGuideOpensTheMainScreen() {
        val intent = Intent(app, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, VipFragment::class.java.name)
            .putExtra("from_guide", true)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        (activity.supportFragmentManager.fragments.single() as VipFragment).topBar!!.backView.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
