package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil

/** An activity whose content is its binding's root; its view model gets the intent's extras */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: VB

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding type comes from the type argument VB, and it is inflated with no parent.
        binding = ViewBindingUtil.inflate(this, layoutInflater, null)
        setContentView(binding.root)
        // Extras are null when the intent has none; the view model gets them before initView.
        createViewModel().parseArguments(intent.extras)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
    }
}
