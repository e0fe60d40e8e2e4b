package com.welsalia.base.arch

import androidx.fragment.app.Fragment

/** The framework's page: a fragment that can close the page it shows */
abstract class BaseFragment : Fragment() {

    /** Closes the page with its activity */
    fun closePage() {
        activity?.finish()
    }
}
