/*
 * Binds the complaint layout's root and its three views, each looked up once when the binding is
 * built.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.welsalia.common.R

/** View binding of fragment_complaint: the report type, the text and the send button */
class FragmentComplaintBinding(private val rootView: View) : ViewBinding {
    /**
     * Each !! fails at construction if the layout lacks that id.
     */
    val type = rootView.findViewById<RadioGroup>(R.id.complaint_type)!!
    val content = rootView.findViewById<EditText>(R.id.complaint_content)!!
    val send = rootView.findViewById<Button>(R.id.complaint_send)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static, with the (inflater, parent, boolean) signature, so ViewBindingUtil can find it
         * and invoke it reflectively.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentComplaintBinding(inflater.inflate(R.layout.fragment_complaint, parent, attachToParent))
    }
}
