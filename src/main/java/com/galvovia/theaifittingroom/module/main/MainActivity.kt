/*
 * Hosts four pages in a ViewPager2 that ignores swipes, so the page moves only when
 * MainViewModel.currentTab changes. selectTab writes that value, and the observer set in initView
 * follows it. Each real tab change also requests an interstitial and, except for index 2, clears
 * two stored flags.
 */
package com.galvovia.theaifittingroom.module.main

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.util.ColorUtil
import com.galvovia.theaifittingroom.data.adapter.MainPageAdapter
import com.galvovia.theaifittingroom.data.constant.LazyConstants
import com.galvovia.theaifittingroom.databinding.ActivityMainBinding
import com.galvovia.theaifittingroom.module.ai.AichatFragment
import com.galvovia.theaifittingroom.module.home.HomeFragment
import com.galvovia.theaifittingroom.module.mine.MineFragment
import com.galvovia.theaifittingroom.module.ootd.OotdFragment
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import preference.PreferenceUtils

/**
 * 主页
 */
class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {

    private val viewModel by viewModel<MainViewModel>()

    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        ActivityHelper.initActivity(this)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.page = this


        // When the theme is not light, FLAG_SECURE is set on the whole window, which blocks
        // screenshots and screen recording of every page here.
        if (!ColorUtil.isLightTheme()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        binding.vpMain.isUserInputEnabled = false
        // A limit of 4 with four pages keeps every page alive once it is created.
        binding.vpMain.offscreenPageLimit = 4
        fragments.add(HomeFragment())
        fragments.add(AichatFragment())
        fragments.add(OotdFragment())
        fragments.add(MineFragment())
        binding.vpMain.adapter = MainPageAdapter(this, fragments)
        binding.vpMain.setCurrentItem(1, false)
        // currentTab starts at 0, and LiveData hands its held value to this observer once the
        // activity is started, so the page shown then follows that value.
        viewModel.currentTab.observe(this) {
            binding.vpMain.setCurrentItem(it, false)
        }
        InterstitialAdHelper.show(this, LazyConstants.appIdKey, "tab_ad_inter",object:Function0<Unit>{
            override fun invoke() {

            }
        })
    }

    override fun createViewModel() = viewModel

    fun selectTab(tab: Int) {
        // Picking the current tab again returns here, so no ad is requested and the flags are left
        // alone.
        if (viewModel.currentTab.value == tab) {
            return
        }
        viewModel.currentTab.value = tab
        InterstitialAdHelper.show(this, LazyConstants.appIdKey, "tab_ad_inter",object:Function0<Unit>{
            override fun invoke() {

            }
        })
        // Index 2 is OotdFragment in the list built in initView, and every other tab resets both
        // flags to false.
        if (tab != 2) {
            PreferenceUtils.put(this, "is_clear", false)
            PreferenceUtils.put(this, "IS_LOOK_REWARD", false)
        }
    }
}
