/*
 * Shows one season's closet as a two-column grid with one card per clothing type, filled from
 * ClosetViewModel. initView resets the paging counters and starts the first fetch. onResume
 * reloads the list whenever the page comes back to the foreground. Tapping a card opens
 * ClosetTypeFragment with that card's season and type.
 */
package com.galvovia.theaifittingroom.module.home.closet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.ActivityJumper
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.databinding.FragmentClosetBinding
import com.galvovia.theaifittingroom.module.base.MYBaseListFragment
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeFragment
import helper.DisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.topbar.TopBarConfig

class ClosetFragment : MYBaseListFragment<FragmentClosetBinding, ClosetViewModel, ClosetBean>() {

    /**
     * The viewModel override below returns this same instance, so the base class, the layout and
     * the callbacks all share one view model.
     */
    private val mViewModel by viewModel<ClosetViewModel>()

    override fun isFullScreen() = false

    override fun createTopBarConfig(): TopBarConfig {
        return super.createTopBarConfig().apply {
            topbarBackRes = R.mipmap.ic_back_white
        }
    }

    override val viewModel: ClosetViewModel get() = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        binding.viewModel = mViewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")

        // 首次进入，立即下拉刷新
        mViewModel.run {
            // All three counters are zeroed before FETCH so the query starts from the first row.
            pageOffset = 0
            rowOffset = 0
            pageCount = 0
            load(LoadType.FETCH)
        }
        // The span count of 2 must match the GridLayoutManager below, or the spacing is computed
        // for the wrong columns; 15 dp is converted to pixels here.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2, DisplayHelper.dpToPx(requireContext(), 15)
            )
        )

        // The completion callback is empty, so nothing waits on the ad.
        showInterstitialAd("home_closet_ad_inter") { }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 2)


    /**
     * seasonType and closetType are forced with !!, so a bean missing either throws instead of
     * opening the page.
     */
    override fun onItemClick(itemView: View, view: View, item: ClosetBean) {
        item.run {
            ActivityJumper(this@ClosetFragment)
                .putExtra("INTENT_CLOSET_WEATHER_TYPE", seasonType!!)
                .putExtra("INTENT_CLOSET_TYPE", closetType!!)
                .startFragment(ClosetTypeFragment::class.java)
        }
    }

    /**
     * With NONE there is no paging; the whole list comes from a single loadData call.
     */
    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    /**
     * Created once per fragment instance and handed to the base class through listAdapter.
     */
    private val pageAdapter = createPageAdapter(this)

    override fun listAdapter() = pageAdapter

    override fun getItemLayoutId() = R.layout.item_closet
}
