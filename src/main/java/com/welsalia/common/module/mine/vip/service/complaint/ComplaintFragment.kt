/*
 * Shows the report form and, on send, submits the checked reason's label and the typed text
 * through the view model, then passes the returned job and the confirmation text to closeWhenSent.
 */
package com.welsalia.common.module.mine.vip.service.complaint

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.databinding.FragmentComplaintBinding
import com.welsalia.common.module.mine.feedback.closeWhenSent
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The report page: the chosen reason and the text go to the server through [AhzyVipServiceComplaintViewModel] */
class ComplaintFragment : BaseVMFragment<FragmentComplaintBinding, AhzyVipServiceComplaintViewModel>() {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the view model lives as long as
     * the page does.
     */
    override val viewModel by viewModel<AhzyVipServiceComplaintViewModel>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("举报")
        binding.send.setOnClickListener {
            // The type sent is the visible label of whichever radio button in the group is
            // checked, not its id.
            val type = view.findViewById<RadioButton>(binding.type.checkedRadioButtonId)!!.text.toString()
            closeWhenSent(viewModel.submit(type, binding.content.text.toString()), "举报已提交")
        }
    }
}
