package com.welsalia.base.arch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil
import widget.topbar.TopBar
import widget.topbar.TopBarConfig

/**
 * A page: its binding inflated from the class's type argument, its view model (which gets the
 * arguments before the view exists), a top bar with a back button, and a loading shown above the
 * page while the view model asks for one.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var binding: VB

    /**
     * Typed as BaseViewModel, not VM, so subclasses cast it for their own members.
     */
    abstract val viewModel: BaseViewModel

    var topBar: TopBar? = null
        private set

    /** Tag for the page's log lines: its class name */
    val logTag: String
        get() = javaClass.simpleName

    private var loadingDialog: Dialog? = null

    open fun hasTopBar(): Boolean = true

    open fun isBackEnabled(): Boolean = true

    /** true lays the page out under the status bar */
    open fun isFullScreen(): Boolean = false

    open fun createTopBarConfig(): TopBarConfig = TopBarConfig()

    /** true holds initView back until the page first shows, as for the pages of a pager */
    open fun isLazyLoadEnabled(): Boolean = false

    private var pendingInit: (() -> Unit)? = null

    /** Back pressed on the page: true when the page handled it */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, so the arguments are parsed before any view reads
        // them.
        viewModel.parseArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBindingUtil.inflate(this, inflater, container)
        if (!hasTopBar()) {
            return binding.root
        }
        // With back disabled, the bar gets no back action.
        val bar = TopBar(requireContext(), createTopBarConfig(), if (isBackEnabled()) ({ close() }) else null)
        topBar = bar
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Not full screen: the page is padded clear of the system bars.
            fitsSystemWindows = !isFullScreen()
            addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 gives the page all the height left under the bar.
            addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any non-null text, even empty, shows the loading; null hides it.
        viewModel.aboveLoading.observe(viewLifecycleOwner) { showLoading(it != null) }
        if (isLazyLoadEnabled()) {
            // Runs in the next onResume, once the view exists.
            pendingInit = { initView(view, savedInstanceState) }
        } else {
            initView(view, savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        pendingInit?.let {
            // Cleared before running, so initView runs once for each view.
            pendingInit = null
            it()
        }
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {
    }

    private fun showLoading(show: Boolean) {
        // A second request while the dialog is showing keeps the same dialog.
        if (show && loadingDialog == null) {
            loadingDialog = Dialog(requireContext()).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                show()
            }
        } else if (!show) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroyView() {
        // These belong to this view; a later view of the same fragment starts without them.
        loadingDialog?.dismiss()
        loadingDialog = null
        pendingInit = null
        topBar = null
        super.onDestroyView()
    }

    /** Closes the page as the back key does */
    fun close() {
        closePage()
    }
}
