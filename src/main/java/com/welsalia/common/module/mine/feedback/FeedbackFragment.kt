package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.databinding.FragmentFeedbackBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The feedback page: the text and a contact go to the server through [FeedbackViewModel] */
class FeedbackFragment : BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>() {

    /**
     * Koin builds it with its AhzyApi, once for this fragment.
     */
    override val viewModel by viewModel<FeedbackViewModel>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("意见反馈")
        binding.send.setOnClickListener {
            // The text is sent as typed, empty included, and each tap sends again.
            closeWhenSent(viewModel.submit(binding.content.text.toString(), binding.contact.text.toString()), "感谢您的反馈")
        }
    }
}

/** Once [job] has sent: a toast of [sent] and the page closes; on a server error a toast, and the text stays */
internal fun BaseFragment.closeWhenSent(job: BaseViewModel.Coroutine<*>, sent: String) {
    // The application context lets the toast show after the page has closed.
    val context = requireContext().applicationContext
    job.onSuccess {
        Toast.makeText(context, sent, Toast.LENGTH_SHORT).show()
        // The toast is shown first, then the page closes.
        closePage()
    }.onError { Toast.makeText(context, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show() }
}
