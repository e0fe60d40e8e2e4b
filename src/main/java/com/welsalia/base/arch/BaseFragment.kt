package com.welsalia.base.arch

import androidx.fragment.app.Fragment

/** The framework's page: a fragment that can close the page it shows */
abstract class BaseFragment : Fragment() {

    /** Closes the page through its activity's back handling, which asks the page first */
    fun closePage() {
        // When the fragment has no activity, nothing happens.
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }
}
