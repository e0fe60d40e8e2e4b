/*
 * Binds the feedback layout's root and its three views, each found once when the binding is built.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.welsalia.common.R

/** View binding of fragment_feedback: the feedback, the contact and the send button */
class FragmentFeedbackBinding(private val rootView: View) : ViewBinding {
    /**
     * Each !! throws at construction when the layout lacks the id.
     */
    val content = rootView.findViewById<EditText>(R.id.feedback_content)!!
    val contact = rootView.findViewById<EditText>(R.id.feedback_contact)!!
    val send = rootView.findViewById<Button>(R.id.feedback_send)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * ViewBindingUtil finds this static method by its (inflater, parent, boolean) parameters
         * and invokes it without an instance.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentFeedbackBinding(inflater.inflate(R.layout.fragment_feedback, parent, attachToParent))
    }
}
