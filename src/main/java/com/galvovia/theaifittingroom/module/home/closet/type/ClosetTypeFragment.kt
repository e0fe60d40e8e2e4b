/*
 * Shows a two-column grid of closet items for one season and one type, read from the local closet
 * database through ClosetTypeViewModel, with no load-more paging. Long-pressing an item deletes it
 * in the view model's scope and then refreshes the list. A plain tap does nothing.
 */
package com.galvovia.theaifittingroom.module.home.closet.type

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.galvovia.theaifittingroom.databinding.FragmentClosetTypeBinding
import com.galvovia.theaifittingroom.module.base.MYBaseListFragment
import helper.DisplayHelper
import logging.AdLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.toast

class ClosetTypeFragment : MYBaseListFragment<FragmentClosetTypeBinding, ClosetTypeViewModel, ClosetBean>() {

    /**
     * Created once per fragment instance and returned by listAdapter, so the base list always
     * works with this same adapter.
     */
    val pageAdapter = createPageAdapter(this)

    override fun listAdapter() = pageAdapter

    override fun getItemLayoutId() = com.galvovia.theaifittingroom.R.layout.item_closet

    override fun isBackEnabled(): Boolean = false

    override fun pageConfig() = super.pageConfig().apply {
        layoutId = com.galvovia.theaifittingroom.R.layout.layout_closet_empty
    }

    /**
     * The span count of 2 has to match the first argument of GridSpacingItemDecoration in
     * initView, or the spacing will not line up with the columns.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 2)

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.viewModel = closetViewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")
        // The view model can outlive the view, so its offsets are reset here to make each new view
        // fetch from the start.
        closetViewModel.pageOffset = 0
        closetViewModel.rowOffset = 0
        closetViewModel.pageCount = 0
        // FETCH reaches loadData, which needs weatherType and closetType already set by
        // parseArguments.
        closetViewModel.load(LoadType.FETCH)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, DisplayHelper.dp2px(requireContext(), 15))
        )
    }

    override fun onItemLongClick(
        itemView: View,
        view: View,
        t: ClosetBean
    ): Boolean {
        // The delete runs off the UI thread. On success the list is reloaded from the database. On
        // failure the error is shown and its stack trace is logged.
        closetViewModel.launch {
            ClosetDataBase.getInstance().getClosetDao().delete(t)
        }.apply {
            onSuccess {
                this@ClosetTypeFragment.toast("删除成功")
                closetViewModel.refresh()
            }
            onError {
                this@ClosetTypeFragment.toast("删除失败")
                AdLogger.logAd("insertCollect fail: " + it.stackTraceToString())
            }
        }
        // Returning true consumes the long press, so it is not also handled as a click.
        return true
    }

    override fun onItemClick(
        itemView: View,
        view: View,
        item: ClosetBean
    ) {
    }

    /**
     * Koin resolves this lazily on first access, so declaring it after initView is fine.
     */
    val closetViewModel by viewModel<ClosetTypeViewModel>()

    override val viewModel: BaseViewModel
        get() = closetViewModel
}
