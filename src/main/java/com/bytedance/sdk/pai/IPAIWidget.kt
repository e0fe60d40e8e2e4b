package com.bytedance.sdk.pai

import androidx.fragment.app.Fragment

/** A widget the SDK builds for the host app: its fragment goes into the host's layout. */
interface IPAIWidget {
    /**
     * Add this fragment to a host container to show the widget.
     */
    val fragment: Fragment
}
