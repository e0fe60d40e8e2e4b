/*
 * Drives the Mine and VIP pages in FragmentContainActivity against a StandInServer that is started
 * on a free port for each test and stopped after it. tapOnMine opens the Mine page, waits for the
 * remote config and clicks the clickable ancestor of a row's label. sendFromMine builds on
 * tapOnMine to submit the feedback and complaint forms twice, once with the server up and once
 * after stopping it. The other tests bind FragmentMineBindingImpl by hand, check the VIP page's
 * pay channel and payment result, and check the back arrow when the page is opened from the guide.
 */
package com.galvovia.theaifittingroom.module.mine


import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.databinding.FragmentMineBindingImpl
import com.galvovia.theaifittingroom.module.main.MainActivity
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.ServerCallsTest.Companion.awaitMain
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.vip.service.complaint.ComplaintFragment
import com.welsalia.common.util.ColorUtil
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

    /**
     * Collects every TextView's text depth-first, hidden views included, since visibility is not
     * checked; views that are neither groups nor text views add nothing.
     */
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
        // A set-up ComponentActivity serves as the lifecycle owner.
        binding.lifecycleOwner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        binding.setViewModel(model)
        binding.executePendingBindings()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("小明", "月度会员", "会员权益生效中", "到期日：2030/01/01", "账号设置", "联系我们", "v1.0")))

        // Clearing the user switches the page to its signed-out texts once the pending bindings
        // run.
        model.oUser.value = null
        binding.executePendingBindings()
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("点击登录", "普通用户", "开通会员，解锁全部功能")))
    }

    @Test
    fun theVipPageDefaultsToAlipayAndPayingLeavesTheUserNonVip() {
        val intent = Intent(app, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, VipFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        // viewModel and binding are read off the fragment so the test can drive the page directly.
        val page = activity.supportFragmentManager.fragments.single() as VipFragment
        val vip = page.viewModel
        // Waits for the three goods to load from the server before using the page.
        awaitMain { vip.oGoodList.value!!.size == 3 }
        assertEquals(PayChannel.ALIPAY, vip.oPayChannel.value)

        vip.oPayChannel.value = PayChannel.WEPAY
        // Choosing the third good brings the channel back to ALIPAY, overriding the WEPAY set just
        // before.
        vip.selectGood(vip.oGoodList.value!![2])
        assertEquals(PayChannel.ALIPAY, vip.oPayChannel.value)

        // memberType "5" pays at once: the Alipay stand-in answers unpaid
        page.binding.payBtn.performClick()
        // The toast appears asynchronously after the pay attempt, so the test waits for it before
        // reading it.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付宝支付不可用，未支付", ShadowToast.getTextOfLatestToast())
        // the other goods ask for sign-in first; nobody signs in
        vip.selectGood(vip.oGoodList.value!![0])
        // Nothing is awaited here: the user stays non-VIP and the page stays open.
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
        // With from_guide set, the back arrow starts MainActivity and finishes this page.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Opens the Mine tab in its page and taps the row showing [row] */
    private fun tapOnMine(row: String): FragmentContainActivity {
        val intent = Intent(app, FragmentContainActivity::class.java)
            .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, MineFragment::class.java.name)
        val mine = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        // Depth-first search that returns the first TextView showing row, in child order, or null
        // if none does.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == row) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The page is used only after ColorUtil holds a version_name, since rows such as the
        // version row depend on the remote config.
        awaitMain { ColorUtil.getConfigValue("version_name") != null }
        // Ten idles with short sleeps let the updates that the config triggers reach the views.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The walk climbs from the label through its parents to the first view with a click
        // listener; first throws if none has one, and a null find leaves the sequence empty with
        // the same result.
        generateSequence(find(mine.window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return mine
    }

    /** The page the Mine tab's [row] opens: [fill] types the text; it reaches the server, or with the server stopped one error toast shows and the text stays */
    private fun sendFromMine(row: String, fill: (Fragment) -> EditText, sent: () -> List<Map<String, String>>) {
        // Each form is sent twice from fresh pages: with the server up the page finishes, and
        // after StandInServer.stop() it stays open; the server is stopped only after the second
        // form page is built, so that page's navigation still works.
        for (serverUp in listOf(true, false)) {
            // The Mine row starts the form page, and its intent is built into a new
            // FragmentContainActivity.
            val intent = shadowOf(tapOnMine(row)).nextStartedActivity
            val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
            val text = fill(page.supportFragmentManager.fragments.single()).apply { setText("衣服图片加载很慢") }
            if (!serverUp) StandInServer.stop()
            // The toast count is kept before sending, so that exactly one new toast can be
            // checked.
            val toasts = ShadowToast.shownToastCount()
            // The feedback and complaint pages use different send button ids, so whichever one
            // exists is clicked.
            page.findViewById<View>(R.id.feedback_send)?.performClick() ?: page.findViewById<View>(R.id.complaint_send)!!.performClick()
            awaitMain { ShadowToast.shownToastCount() > toasts }
            // More idling after the first toast gives any second toast a chance to show before the
            // count is checked.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(serverUp, page.isFinishing)
            // sent() returns the server's recorded submissions; only the first pass reaches the
            // server, so one entry is expected.
            if (serverUp) assertEquals("衣服图片加载很慢", sent().single()["content"])
            else assertEquals("提交失败，请稍后重试" to "衣服图片加载很慢", ShadowToast.getTextOfLatestToast() to text.text.toString())
        }
    }

    @Test
    fun feedbackTypedOnItsPageReachesTheServer() =
        sendFromMine("意见反馈", { (it as FeedbackFragment).binding.content }) { StandInServer.feedback }

    @Test
    fun aReportOfTheChosenTypeReachesTheServer() {
        sendFromMine("举报", { (it as ComplaintFragment).binding.content }) { StandInServer.complaints }
        // Besides its content, the complaint is recorded with its type.
        assertEquals("色情低俗", StandInServer.complaints.single()["type"])
    }

    @Test
    fun theUpdateRowShowsANewerVersionFromTheServersConfig() {
        // Each pair is the server's version_name and the expected row text: 1.1, newer than the
        // app's version, shows the update label, while 1.0 shows the version itself.
        for ((newest, shown) in listOf("1.1" to "应用有更新", "1.0" to "v1.0")) {
            StandInServer.config["version_name"] = newest
            // ColorUtil's cached config is cleared by reflection so that the Mine page fetches the
            // changed version_name instead of reusing the earlier config.
            ColorUtil::class.java.getDeclaredField("config").apply { isAccessible = true }.set(ColorUtil, null)
            // Tapping the version row runs the update check, which answers with a toast.
            val mine = tapOnMine(shown)
            awaitMain { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(if (newest == "1.1") "发现新版本" else "已是最新版本", ShadowToast.getTextOfLatestToast())
            // Toasts are reset so that the next pass's awaitMain waits for a new toast instead of
            // seeing this one.
            ShadowToast.reset()
            assertTrue(texts(mine.window.decorView).contains(shown))
        }
    }
}
