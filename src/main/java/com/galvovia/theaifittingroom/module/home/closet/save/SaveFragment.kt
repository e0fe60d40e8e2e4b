/*
 * Hosts the closet save screen: the companion starts it with an image path and weather type as
 * extras, and initView binds the view model and the fragment itself into the layout.
 */
package com.galvovia.theaifittingroom.module.home.closet.save

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.ActivityJumper
import com.galvovia.theaifittingroom.databinding.FragmentSaveBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveFragment : MYBaseFragment<FragmentSaveBinding, SaveViewModel>() {

    override val viewModel: SaveViewModel by viewModel()

    companion object ClosetSaveLauncher {
        @JvmStatic
        fun start(fragment: BaseVMFragment<*, *>, path: String, weatherType: Int) {
            val jumper = ActivityJumper(fragment)
            // These keys must match the ones SaveViewModel.parseArguments reads.
            jumper.withString("IMAGE_PATH", path)
            jumper.withInt("INTENT_CLOSET_WEATHER_TYPE", weatherType)
            jumper.start(SaveFragment::class.java)
        }
    }

    override fun isBackEnabled(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        // The lifecycle owner lets the layout observe the view model's LiveData, such as
        // weatherName, and refresh when it changes.
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")
    }
}
