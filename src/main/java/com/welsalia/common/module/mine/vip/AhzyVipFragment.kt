/*
 * Builds the VIP page: a grid of goods fed from the view model's goods list, a protocol dialog, a
 * VIP re-check, and payment through an Alipay or WeChat coroutine picked by the chosen channel.
 * Goods load once, on the first resume by default. Selecting a row goes through the view model,
 * which flips each row's select flag. A sign-in result observer is created and added to the
 * lifecycle in onCreate. A separate observer class offers a VIP result launcher whose callbacks
 * are cleared after each result.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AlipayPayCoroutine
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.WechatPayCoroutine
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The VIP page: the goods in a grid, the pay channel, pay (sign-in first, except goods of
 * memberType "5"), the protocol and a VIP re-check against the server.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    abstract override val viewModel: VM

    /** AhzyLoginActivity's sign-in launcher, registered on the activity's result registry */
    val loginObserver: Lazy<LifecycleObserver> = lazy {
        // Touched in onCreate, so the observer is built and added to the fragment's lifecycle
        // before the fragment starts.
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
            .also { lifecycle.addObserver(it) }
    }

    /**
     * Set before the load starts, so repeated resumes or a non-lazy load never request the goods
     * twice in this fragment.
     */
    private var goodsLoaded = false

    /** true loads the goods on the first resume, false as the view is made */
    override fun isLazyLoadEnabled(): Boolean = true

    open fun setupGoodRecyclerView(vipGoodRecyclerView: RecyclerView) {
    }

    open fun getGridSpanCount(): Int = 3

    abstract fun getGoodItemLayoutId(): Int

    abstract fun getProtocolView(): TextView

    abstract fun getPriceRecyclerView(): RecyclerView

    abstract fun getReCheckVipView(): TextView

    abstract fun getTopBarColor(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginObserver.value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        onViewCreated2(view, savedInstanceState)
    }

    open fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        topBar?.setBackgroundColor(getTopBarColor())
        val goods = GoodAdapter()
        getPriceRecyclerView().apply {
            layoutManager = GridLayoutManager(requireContext(), getGridSpanCount()).apply {
                // three goods a row, whatever the span count
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each good takes a third of the row: a span count of 3 gives a span size of
                    // 1, and 6 gives 2.
                    override fun getSpanSize(position: Int): Int = getGridSpanCount() / 3
                }
            }
            adapter = goods
            setupGoodRecyclerView(this)
        }
        // Each new list replaces the adapter's list and redraws every row.
        viewModel.oGoodList.observe(viewLifecycleOwner) { goods.submit(it) }
        getProtocolView().apply {
            text = "开通即表示同意《会员服务协议》"
            setOnClickListener {
                AlertDialog.Builder(requireContext()).setTitle("会员服务协议")
                    .setMessage("会员权益在支付成功后生效，有效期以会员到期日为准。")
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        }
        getReCheckVipView().setOnClickListener {
            // checkVip also answers false when the server can't be reached.
            viewModel.checkVip { vip -> toast(if (vip) "会员已生效" else "当前不是会员") }
        }
        // When lazy loading is off, the goods load here instead of waiting for onResume.
        if (!isLazyLoadEnabled()) {
            loadGoods()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but goodsLoaded lets only the first one load.
        loadGoods()
    }

    private fun loadGoods() {
        if (!goodsLoaded) {
            goodsLoaded = true
            viewModel.loadGoods()
        }
    }

    /** Pays [good] through the chosen channel's pay stand-in */
    fun pay(good: GoodInfo, orderNo: String?) {
        // The order number is kept on the view model before paying.
        viewModel.setOrder(orderNo)
        val app = requireActivity().application
        // Passing false takes good.price and ignores originalPrice, so a price of 30 with an
        // originalPrice of 45 pays 30.
        val price = AhzyVipViewModel.PriceCalculator.calculatePrice(good, false)
        val subject = good.name.orEmpty()
        val callback = PayResultCallback(this)
        // Marks a payment as pending before it starts, so the VIP state kept on the device counts
        // as stale.
        UpdateConfigHolder.preparePay(UpdateConfigHolder.instance)
        // Only WEPAY picks WeChat; ALIPAY and a channel never chosen (null) both go to Alipay.
        val block: suspend (CoroutineScope) -> Unit = when (viewModel.oPayChannel.value) {
            PayChannel.WEPAY -> WechatPayCoroutine(app, price, subject, orderNo, callback, requireActivity(), null)
            else -> AlipayPayCoroutine(app, price, subject, orderNo, callback, null)
        }
        // The pay block runs in a fresh main-thread scope, not in the fragment's own scope.
        MainScope().launch { block(this) }
    }

    private fun toast(text: String) {
        // Re-check answers can arrive after the fragment is detached, when requireContext would
        // throw.
        if (isAdded) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    private inner class GoodAdapter : RecyclerView.Adapter<GoodHolder>() {
        private var goods: List<GoodInfoWrap> = emptyList()

        fun submit(list: List<GoodInfoWrap>) {
            goods = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodHolder =
            GoodHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getGoodItemLayoutId(), parent, false))

        override fun getItemCount(): Int = goods.size

        /**
         * The row's binding receives the GoodInfoWrap itself, so a layout bound to its select flag
         * updates when selectGood changes it, with no rebinding.
         */
        override fun onBindViewHolder(holder: GoodHolder, position: Int) {
            val good = goods[position]
            holder.binding.setVariable(VIEW_MODEL_VARIABLE, good)
            holder.binding.executePendingBindings()
            // A click only selects the good; paying is started separately through pay.
            holder.itemView.setOnClickListener { viewModel.selectGood(good) }
        }
    }

    private class GoodHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Opens the VIP page for a result: RESULT_OK (the user paid and is a VIP) runs
     * [mSuccessCallback], anything else [mFailCallback]; both are cleared after each result.
     */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

        var mSuccessCallback: (() -> Unit)? = null
        var mFailCallback: (() -> Unit)? = null
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // Registered under the fixed key vip_result. mGetResultLauncher is lateinit, so using
            // it before the owner's onCreate throws.
            mGetResultLauncher = registry.register("vip_result", owner, ActivityResultContracts.StartActivityForResult()) {
                val callback = if (it.resultCode == Activity.RESULT_OK) mSuccessCallback else mFailCallback
                // Both callbacks are cleared before the chosen one runs, so that callback can set
                // new ones for the next launch without them being wiped.
                mSuccessCallback = null
                mFailCallback = null
                callback?.invoke()
            }
        }
    }

    companion object {
        /** The layouts' variable id of the bound good (BR.viewModel) */
        private const val VIEW_MODEL_VARIABLE = com.galvovia.theaifittingroom.BR.viewModel

        /** Alipay's default auto-renewal signing: not served here, it ends as the stand-in's unpaid */
        @JvmStatic
        fun startDefaultRenewal(fragment: AhzyVipFragment<*, *>) {
            startRenewal(fragment)
        }

        /** Alipay's scene auto-renewal signing: not served here, it ends as the stand-in's unpaid */
        @JvmStatic
        fun startSceneRenewal(fragment: AhzyVipFragment<*, *>) {
            startRenewal(fragment)
        }

        private fun startRenewal(fragment: AhzyVipFragment<*, *>) {
            // Nothing happens when no good is selected.
            val good = fragment.viewModel.oSelectGood.value?.goodInfo ?: return
            val app: Application = fragment.requireActivity().application
            // Renewal pays the good's current price with no order number.
            val pay = AlipayPayCoroutine(
                app, AhzyVipViewModel.PriceCalculator.calculatePrice(good, false), good.name.orEmpty(),
                null, PayResultCallback(fragment), null
            )
            MainScope().launch { pay(this) }
        }
    }
}
