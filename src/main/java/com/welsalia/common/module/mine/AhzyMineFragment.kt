package com.welsalia.common.module.mine

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityJumper
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.vip.service.complaint.ComplaintFragment

/**
 * The "mine" tab: the user (kept one at once, the server's on each resume) and the rows the
 * layout's click handlers name. Feedback and report open their pages; the pages this program does
 * not hold (sign-in, account settings, privacy list, contact) open as a toast or a plain dialog.
 */
abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    abstract fun createViewModel(): VM

    /**
     * Each read calls createViewModel.
     */
    override val viewModel: BaseViewModel get() = createViewModel()

    override fun hasTopBar(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        onViewReady(view, savedInstanceState)
    }

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the server again, so a VIP state changed elsewhere shows on return.
        createViewModel().loadUser()
    }

    /** The body of the dialogs that stand for pages this program does not hold */
    open fun createPlaceholderView(): View = TextView(requireContext())

    abstract fun openVipPage()

    /**
     * Public with a View parameter because the layout's click handlers name these. Renaming one
     * breaks the layout.
     */
    fun onClickLogin(view: View) {
        val user = createViewModel().oUser.value
        // null means no user is kept and the server hasn't answered.
        toast(if (user == null) "登录暂不可用" else "当前账号：${user.nickName.orEmpty()}")
    }

    fun onClickVip(view: View) {
        openVipPage()
    }

    fun onClickAccountSetting(view: View) {
        val user = createViewModel().oUser.value
        showPage("账号设置", if (user == null) "未登录" else "账号ID：${user.id}\n昵称：${user.nickName.orEmpty()}")
    }

    fun onClickUpdate(view: View) {
        // A null answer counts as no update.
        toast(if (createViewModel().oIsNeedUpdate.value == true) "发现新版本" else "已是最新版本")
    }

    fun onClickPrivacyList(view: View) {
        showPage("个人信息收集清单", "设备标识：用于识别游客账号\n账号信息：昵称、头像、会员状态")
    }

    fun onClickFeedback(view: View) {
        // start opens the fragment inside FragmentContainActivity.
        ActivityJumper(this).start(FeedbackFragment::class.java)
    }

    fun onClickContact(view: View) {
        // null when the config gave no email at creation.
        showPage("联系我们", createViewModel().oEmail.value ?: "暂无联系方式")
    }

    fun gotoJuBaoFragment(view: View) {
        ActivityJumper(this).start(ComplaintFragment::class.java)
    }

    private fun showPage(title: String, text: String) {
        val body = createPlaceholderView()
        (body as? TextView)?.apply {
            this.text = text
            // The padding is in pixels, not dp.
            setPadding(48, 24, 48, 0)
        }
        AlertDialog.Builder(requireContext()).setTitle(title).setView(body)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
