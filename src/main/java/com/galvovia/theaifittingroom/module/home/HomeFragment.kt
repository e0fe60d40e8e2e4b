/*
 * Hosts the home screen and opens the closet page for a chosen season. initView binds the view
 * model and this fragment into the layout, and openCloset passes the season as an int extra to
 * ClosetFragment.
 */
package com.galvovia.theaifittingroom.module.home

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityJumper
import com.galvovia.theaifittingroom.databinding.FragmentHomeBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import com.galvovia.theaifittingroom.module.home.closet.ClosetFragment
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override val viewModel by viewModel<HomeViewModel>()

    override fun isFullScreen() = false


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        binding.viewModel = viewModel
        // Binding page to this fragment lets the layout's binding expressions reach its public
        // methods, such as openCloset.
        binding.page = this
        // Bound LiveData then follows the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.refresh(activity)
    }

    /**
     * The extra key must match the one ClosetViewModel.parseArguments reads, or the closet falls
     * back to its default season.
     */
    fun openCloset(weatherType: Int) {
        ActivityJumper(this)
            .putExtra("INTENT_CLOSET_WEATHER_TYPE", weatherType)
            .startFragment(ClosetFragment::class.java)
    }

}
