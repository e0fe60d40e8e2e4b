/*
 * Checks the Koin graph that the app registers in GlobalContext. Each listed ViewModel class must
 * resolve to an instance of itself, and the API clients and Moshi must each be held once. resolve
 * sends every lookup through koin.get with a KClass and optional parameters, so the plain view
 * models and the Bundle-taking ones share one path.
 */
package com.galvovia.theaifittingroom

import android.os.Bundle
import androidx.lifecycle.ViewModel
import api.RequestApi
import com.galvovia.theaifittingroom.module.ai.AichatViewModel
import com.galvovia.theaifittingroom.module.home.HomeViewModel
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel
import com.galvovia.theaifittingroom.module.home.closet.take.TakeViewModel
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeViewModel
import com.galvovia.theaifittingroom.module.main.MainViewModel
import com.galvovia.theaifittingroom.module.mine.MineViewModel
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel
import com.squareup.moshi.Moshi
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import kotlin.reflect.KClass
import network.RetrofitClients
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * GlobalContext.get() throws if Koin has not been started, so the application's startup must
     * have run before this test class is built.
     */
    private val koin = GlobalContext.get()

    /**
     * The unchecked cast turns the star-projected KClass into KClass<Any> so that koin.get accepts
     * it; the parameters are spread into parametersOf, which gives an empty parameter list when
     * none are passed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolve(type: KClass<*>, vararg parameters: Any): Any =
        koin.get(type as KClass<Any>, null) { parametersOf(*parameters) }

    @Test
    fun koinResolvesEveryViewModel() {
        val plain: List<KClass<out ViewModel>> = listOf(
            AhzyViewModel::class, FeedbackViewModel::class, AhzyVipServiceComplaintViewModel::class,
            WebPageViewModel::class, AccountSettingViewModel::class, AhzyMineViewModel::class,
            AichatViewModel::class, OotdViewModel::class, ClosetTypeViewModel::class, SaveViewModel::class,
            TakeViewModel::class, ClosetViewModel::class, GuideViewModel::class, MainViewModel::class,
            HomeViewModel::class, MineViewModel::class,
        )
        for (type in plain) {
            // The check uses isInstance rather than class equality, so a definition that returns a
            // subclass still passes.
            assertTrue(type.isInstance(resolve(type)))
        }
        // These two are resolved with an empty Bundle as their only parameter.
        val withBundle = listOf(WeChatLoginViewModel::class, VipViewModel::class)
        for (type in withBundle) {
            assertTrue(type.isInstance(resolve(type, Bundle())))
        }
    }

    @Test
    fun koinHoldsOneOfEachApiClientAndTheAppsMoshi() {
        // assertSame on two lookups passes only when Koin returns the same object both times, as a
        // single definition does; a factory that builds a new object per call fails it.
        assertSame(koin.get<AhzyApi>(), koin.get<AhzyApi>())
        assertSame(koin.get<RequestApi>(), koin.get<RequestApi>())
        // Koin's Moshi must be the same object that RetrofitClients.moshi holds, not merely one
        // with an equal configuration.
        assertSame(RetrofitClients.moshi, koin.get<Moshi>())
    }
}
