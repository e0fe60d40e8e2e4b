/*
 * Base class for dialog fragments. onCreateDialog builds a themed Dialog with no window background
 * that the user cannot cancel. onCreateView inflates VB through ViewBindingUtil, stores it and
 * then calls initViews. The MainScope behind coroutineContext is cancelled in onDetach.
 */
package com.galvovia.theaifittingroom.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.util.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {
    private val mainScope = MainScope()
    final override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext
    /**
     * Assigned only in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var mViewBinding: VB

    companion object {
        const val defaultFlag = 0
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window!!.setBackgroundDrawable(null)
            window!!.decorView.setBackground(null)
            // Together with the key listener below, which consumes every key, this means the
            // dialog closes only when code dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(DialogKeyListener(this@MYBaseDialogFragment))
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)
        // Called after mViewBinding is assigned, so subclasses can use the binding inside
        // initViews.
        initViews()
        return mViewBinding.root
    }

    abstract fun initViews()
    final override fun onDetach() {
        super.onDetach()
        // Cancels mainScope, so coroutines launched from this fragment stop on detach, and later
        // launches in this instance do not run.
        cancel()
    }
}
