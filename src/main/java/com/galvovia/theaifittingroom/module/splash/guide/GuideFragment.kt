/*
 * Guide screen opened on first launch. It hides the top bar and binds its layout to a
 * Koin-supplied GuideViewModel and to itself. It uses viewLifecycleOwner so LiveData changes reach
 * the bindings only while the view exists.
 */
package com.galvovia.theaifittingroom.module.splash.guide

import android.os.Bundle
import android.view.View
import com.galvovia.theaifittingroom.databinding.FragmentGuideBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideFragment :
    MYBaseFragment<FragmentGuideBinding, GuideViewModel>() {

    override val viewModel: GuideViewModel by viewModel()

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")
    }

}
