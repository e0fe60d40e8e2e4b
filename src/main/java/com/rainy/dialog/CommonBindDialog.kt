package com.rainy.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog built from a data-binding layout: a configurator sets the layout [layoutId], the
 * [binder] and the window settings, then [show] inflates [layoutId], hands the binding and the
 * dialog to [binder] and shows it.
 */
open class CommonBindDialog {

    /** Layout id of the dialog content. */
    @JvmField
    var layoutId: Int = 0

    /** Binder called with the layout's binding and the dialog; takes that layout's binding type. */
    @JvmField
    var binder: ((Nothing, Nothing) -> Unit)? = null

    /** The dialog last shown, null before [show]. */
    var dialog: Dialog? = null
        private set

    private var gravity = Gravity.CENTER
    /**
     * 0 or less keeps WRAP_CONTENT; for example, 0.8 on a 1080-pixel-wide screen gives 864 pixels.
     */
    private var widthRatio = 0f
    /**
     * 0 keeps the theme's window animation.
     */
    private var animStyle = 0
    private var cancelable = true
    private var cancelOnTouchOutside = true

    /** Gravity of the dialog window. */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /** Window width as a share of the screen width; unset leaves the content's width. */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    /** Window animation style. */
    fun setAnimStyle(styleRes: Int) {
        animStyle = styleRes
    }

    /** Whether back closes the dialog. */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /** Whether a touch outside closes the dialog. */
    fun setCanceledOnTouchOutside(cancelable: Boolean) {
        cancelOnTouchOutside = cancelable
    }

    /**
     * layoutId must be set to a data-binding layout before show; it is inflated without a parent.
     */
    protected open fun inflate(inflater: LayoutInflater): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    fun show(activity: Activity) {
        val dialog = Dialog(activity)
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // The binder is called with the binding before the window is sized and shown; a binder
        // that expects another binding type throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (binder as ((ViewDataBinding, Dialog) -> Unit)?)?.invoke(binding, dialog)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(gravity)
            if (animStyle != 0) window.setWindowAnimations(animStyle)
            val width = if (widthRatio > 0f) {
                (activity.resources.displayMetrics.widthPixels * widthRatio).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Each show makes a new Dialog and replaces the reference to the last one.
        this.dialog = dialog
        dialog.show()
    }
}
