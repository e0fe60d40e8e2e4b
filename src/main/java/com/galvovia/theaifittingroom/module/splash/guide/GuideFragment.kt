package com.galvovia.theaifittingroom.module.splash.guide

import android.os.Bundle
import android.view.View
import com.galvovia.theaifittingroom.databinding.FragmentGuideBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class GuideFragment :
    MYBaseFragment<FragmentGuideBinding, GuideViewModel>() {

    private val viewModel: GuideViewModel by viewModel()

    /**
     * The guide page has no top bar.
     */
    override fun isTopBarEnabled(): Boolean {
        return false
    }

    override fun getViewModel(): GuideViewModel {
        return viewModel
    }

    /**
     * The binding gets the view model and this page, with the view lifecycle as owner so LiveData
     * updates stop with the view.
     */
    override fun onViewCreated3(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated3(view, savedInstanceState)
        getBinding().viewModel = getViewModel()
        getBinding().page = this
        getBinding().lifecycleOwner = viewLifecycleOwner
        topBar?.m("")
    }

}
