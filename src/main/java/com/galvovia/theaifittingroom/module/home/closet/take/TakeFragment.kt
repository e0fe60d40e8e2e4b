/*
 * Runs the camera screen for adding a closet photo. When the view is set up it binds the camera to
 * the fragment's lifecycle and shows a hint dialog. Each captured picture is written to a uniquely
 * named jpg, and its path is passed to TakeSaveCallback. That callback opens the save screen with
 * the season held in takeViewModel and closes this screen. The season arrives through start, under
 * the same extra key that TakeViewModel.parseArguments reads.
 */
package com.galvovia.theaifittingroom.module.home.closet.take

import android.os.Bundle
import android.os.Environment
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityJumper
import com.galvovia.theaifittingroom.data.constant.HintDialogConfigurator
import com.galvovia.theaifittingroom.databinding.FragmentTakeBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.rainy.dialog.DialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TakeFragment : MYBaseFragment<FragmentTakeBinding, BaseViewModel>() {
    companion object {
        /** Opens the take screen for the closet's season */
        fun start(fragment: BaseVMFragment<*, *>, weatherType: Int) {
            // The extra key must match the one TakeViewModel.parseArguments reads, or the season
            // arrives as null.
            ActivityJumper(fragment).putExtra("INTENT_CLOSET_WEATHER_TYPE", weatherType).start(TakeFragment::class.java)
        }
    }

    /**
     * Shared with TakeSaveCallback, which reads weatherType from it after a picture is saved.
     */
    val takeViewModel by viewModel<TakeViewModel>()

    override fun isBackEnabled(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.viewModel = takeViewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")
        // Ties opening and closing the camera to this fragment's lifecycle, so no manual open or
        // close calls are needed.
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val context = requireContext()
                // The timestamp is only a name prefix; createTempFile adds random characters, so
                // two shots in the same second still get distinct files.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
                // Temporary jpg in the app's external pictures directory
                val file = File.createTempFile(
                    "${timeStamp}_",
                    ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                // Writing happens asynchronously; on a null result nothing navigates and the
                // camera stays open.
                result.toFile(file) { savedFile ->
                    if (savedFile != null) {
                        TakeSaveCallback(fragment = this@TakeFragment).invoke(savedFile.absolutePath)
                    }
                }
            }
        })
        DialogBuilder.build(HintDialogConfigurator).show(requireActivity())
    }

    override val viewModel: BaseViewModel
        get() = takeViewModel
}
