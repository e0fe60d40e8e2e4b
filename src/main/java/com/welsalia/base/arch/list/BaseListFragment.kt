package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 * A page that lists its view model's rows in the first RecyclerView of its layout, shows the
 * empty layout of [pageConfig] when there are none, and loads the next page at the end of the
 * list unless [getLoadMoreType] says NONE.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>() {

    class PageConfig {
        /** The layout shown when the list is empty; 0 for none */
        var layoutId = 0
    }

    @Suppress("UNCHECKED_CAST")
    private val listViewModel get() = viewModel as BaseListViewModel<T>

    private var emptyView: View? = null

    abstract fun listAdapter(): CommonAdapter<T>

    /** The layout of one row */
    open fun getItemLayoutId(): Int = 0

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    open fun pageConfig(): PageConfig = PageConfig()

    open fun onItemClick(itemView: View, view: View, item: T) {
    }

    open fun onItemLongClick(itemView: View, view: View, t: T): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Depth-first, the root included: the first RecyclerView in layout order is used.
        val recyclerView = findRecyclerView(binding.root)
            ?: throw IllegalStateException("${javaClass.name}'s layout has no RecyclerView")
        recyclerView.layoutManager = createLayoutManager()
        // listAdapter() is called again for each update, so it must return the same adapter each
        // time.
        recyclerView.adapter = listAdapter()
        if (getLoadMoreType() != LoadMoreType.NONE) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only on a downward scroll that reaches the end; each such scroll event asks
                    // for another page.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) listViewModel.load(LoadType.LOAD_MORE)
                }
            })
        }
        val emptyLayout = pageConfig().layoutId
        // The empty view is added last to the list's parent, as its sibling.
        val parent = recyclerView.parent as ViewGroup
        if (emptyLayout != 0) {
            emptyView = LayoutInflater.from(requireContext()).inflate(emptyLayout, parent, false).also {
                it.visibility = View.GONE
                parent.addView(it)
            }
        }
        listViewModel.items.observe(viewLifecycleOwner) { rows ->
            listAdapter().submitList(rows?.toList())
            // Null means no load has ended yet, so the empty view stays hidden.
            val empty = rows != null && rows.isEmpty()
            emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
            // The list is hidden only when there is an empty view to show instead.
            recyclerView.visibility = if (empty && emptyView != null) View.GONE else View.VISIBLE
        }
        // Called last, so the list and its observer are set up before initView runs.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Returns the first match found.
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onDestroyView() {
        emptyView = null
        super.onDestroyView()
    }
}

/** The adapter of a list page: rows of its item layout bound as viewModel, clicks handed to the page */
fun <T : Any> createPageAdapter(fragment: BaseListFragment<*, *, T>): CommonAdapter<T> =
    object : CommonAdapter<T>(
        com.galvovia.theaifittingroom.BR.viewModel,
        ListHelper.getSimpleItemCallback(),
        { view, item, _ -> fragment.onItemClick(view, view, item) },
        { view, item, _ -> fragment.onItemLongClick(view, view, item) },
    ) {
        override fun getItemLayoutId() = fragment.getItemLayoutId()
    }
