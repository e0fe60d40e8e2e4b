package com.bytedance.sdk.pai.proguard.base

import androidx.fragment.app.Fragment
import com.bytedance.sdk.pai.IPAIWidget

/** A widget that is its own fragment. */
abstract class BaseWidgetFragment : Fragment(), IPAIWidget {
    /**
     * The widget and its fragment are the same object, so the host adds this very instance.
     */
    override val fragment: Fragment
        get() = this
}
