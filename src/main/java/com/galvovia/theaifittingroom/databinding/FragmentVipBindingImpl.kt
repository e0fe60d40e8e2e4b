/*
 * Binds the VIP purchase screen to a VipFragment and VipViewModel, showing the Alipay and WeChat
 * Pay rows only when the view model's enabled-channel list holds them, and marking the selected
 * channel with checked or unchecked icons. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views they affect. Tapping a channel row writes that channel into
 * oPayChannel, which comes back through the LiveData observer as a redraw of the icons. The pay
 * button either starts a renewal flow, pays at once for member type "5", or sends the user to
 * login first.
 */
package com.galvovia.theaifittingroom.databinding

import android.app.Application
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapter
import callback.ClickCallbackListener
import callback.ClickCallbackListener.ClickCallback
import com.galvovia.theaifittingroom.BR
import com.galvovia.theaifittingroom.R
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.AlipayPayCoroutine
import com.welsalia.common.WechatPayCoroutine
import com.welsalia.common.UpdateConfigHolder.PayChannelSwitchMap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel.PriceCalculator
import com.welsalia.common.module.mine.vip.PayResultCallback
import com.welsalia.common.module.mine.vip.LoginPayCallback
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.security.InvalidParameterException

/**
 * The superclass receives 2 as its count of observed local fields: slot 0 is the enabled-channel
 * list and slot 1 is the selected-channel LiveData. The ignore array holds the 12 mapped views:
 * indices 0–6 are the tagged bound views, with 5 being payBtn, and 7–11 are the views with ids
 * listed in sViewsWithIds.
 */
class FragmentVipBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    ignore: Array<Any?>
) : FragmentVipBinding(bindingComponent, root, 2, ignore[5] as Button, ignore[9] as LinearLayout, ignore[8] as RecyclerView, ignore[10] as TextView, ignore[11] as TextView, ignore[7] as ImageView), ClickCallback {

    /**
     * Builds the binding from an inflated root by letting mapBindings fill a 12-slot array, which
     * the private constructor then splits into typed views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Bits: 0x1 channel list changed, 0x2 selected channel changed, 0x4 page set, 0x8 viewModel
     * set, 0x10 full invalidation. Every read and write is done under synchronized(this).
     */
    private var mDirtyFlags = -1L
    private val mboundView0: FrameLayout = ignore[0] as FrameLayout
    private val mboundView1: QMUIRoundLinearLayout = ignore[1] as QMUIRoundLinearLayout
    private val mboundView2: ImageView = ignore[2] as ImageView
    private val mboundView3: QMUIRoundLinearLayout = ignore[3] as QMUIRoundLinearLayout
    private val mboundView4: ImageView = ignore[4] as ImageView
    private val mboundView6: ImageView = ignore[6] as ImageView
    /**
     * Row click listeners; they route to _internalCallbackOnClick with source id 1 (mCallback9,
     * Alipay row) or 2 (mCallback10, WeChat Pay row).
     */
    private val mCallback9: View.OnClickListener?
    private val mCallback10: View.OnClickListener?
    private var mPageOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Listener wrappers are created once and reused; each rebind only swaps the fragment they
     * point at.
     */
    private var mPageOnClickMemberBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    init {
        // Clearing the tags on the bound views follows mapBindings and must happen before
        // setRootTag and the first rebind.
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        mboundView3.setTag(null)
        mboundView4.setTag(null)
        mboundView6.setTag(null)
        payBtn.setTag(null)
        setRootTag(root)
        mCallback10 = ClickCallbackListener(this, 2)
        mCallback9 = ClickCallbackListener(this, 1)
        // Replaces the flags with 0x10, so the first executeBindings passes every mask and fills
        // every view.
        invalidateAll()
    }

    /**
     * With no view model set, a row tap does nothing. Otherwise the tap sets oPayChannel, which
     * fires onChangeViewModelOPayChannel (bit 0x2) and redraws both check icons.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                viewModel?.let {
                    it.oPayChannel.value = PayChannel.ALIPAY
                }
            }

            2 -> {
                val viewModel = mViewModel
                viewModel?.let {
                    it.oPayChannel.value = PayChannel.WEPAY
                }
            }
        }
    }

    /**
     * Each block runs only if its mask overlaps the snapshot. For example, setViewModel alone
     * gives 0x8, which passes 0x19 and 0x1a but not 0x14 or 0x10, so the visibility and icons are
     * refreshed while the click handlers stay as they are.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // The flags are copied and zeroed atomically, so any change that arrives during the pass
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = mPage
        val viewModel = mViewModel
        var pageOnClickPay: OnClickListenerImpl? = null
        var pageOnClickMemberBack: OnClickListenerImpl1? = null
        // Mask 0x14 means the page was set or everything was invalidated. With a null page both
        // listeners stay null, and the pay and back views lose their handlers.
        if ((dirtyFlags and 0x14L) != 0L && page != null) {
            var payListener = mPageOnClickPayAndroidViewViewOnClickListener
            if (payListener == null) {
                payListener = OnClickListenerImpl()
                mPageOnClickPayAndroidViewViewOnClickListener = payListener
            }
            pageOnClickPay = payListener.setValue(page)
            var backListener = mPageOnClickMemberBackAndroidViewViewOnClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl1()
                mPageOnClickMemberBackAndroidViewViewOnClickListener = backListener
            }
            pageOnClickMemberBack = backListener.setValue(page)
        }
        // whether the enabled channel list offers each pay channel
        var isAlipay2 = false
        var isWepay2 = false
        var android_graphicsDrawable_Drawable: Drawable? = null
        var androidxAppcompatContentResResourcesGetDrawableAndroid_graphicsDrawable_Drawable: Drawable? = null
        // 0x1b combines the list mask 0x19 and the channel mask 0x1a, so this outer check skips
        // both inner blocks when only the page changed.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val payChannelList: ObservableArrayList<PayChannel>? = viewModel?.oPayChannelEnableList
                // Re-registering on each pass moves observation of slot 0 to the current view
                // model's list, or drops it when the view model is null.
                updateRegistration(0, payChannelList)
                if (payChannelList != null) {
                    isAlipay2 = payChannelList.contains(PayChannel.ALIPAY)
                    isWepay2 = payChannelList.contains(PayChannel.WEPAY)
                }
            }
            val dirtyFlagsViewModelOPayChannel = dirtyFlags and 0x1aL
            if (dirtyFlagsViewModelOPayChannel != 0L) {
                val oPayChannel: LiveData<PayChannel>? = viewModel?.oPayChannel
                // Slot 1 follows the LiveData in the same way, so a new selected channel sets bit
                // 0x2 through onFieldChange.
                updateLiveDataRegistration(1, oPayChannel)
                val payChannel: PayChannel? = oPayChannel?.value
                val isAlipay1 = payChannel == PayChannel.ALIPAY
                val isWepay1 = payChannel == PayChannel.WEPAY
                if (dirtyFlagsViewModelOPayChannel != 0L) {
                    dirtyFlags = dirtyFlags or (if (isAlipay1) 0x40L else 0x20L)
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isWepay1) 0x100L else 0x80L)
                }
                // A null channel makes both comparisons false, so both rows show the unchecked
                // icon.
                android_graphicsDrawable_Drawable = if (isAlipay1) {
                    AppCompatResources.getDrawable(mboundView2.context, R.drawable.vip_pay_checked)
                } else {
                    AppCompatResources.getDrawable(mboundView2.context, R.drawable.vip_pay_unchecked)
                }
                androidxAppcompatContentResResourcesGetDrawableAndroid_graphicsDrawable_Drawable = if (isWepay1) {
                    AppCompatResources.getDrawable(mboundView4.context, R.drawable.vip_pay_checked)
                } else {
                    AppCompatResources.getDrawable(mboundView4.context, R.drawable.vip_pay_unchecked)
                }
            }
        }
        // With no view model or no list, both flags stay false and both channel rows are hidden.
        if ((dirtyFlags and 0x19L) != 0L) {
            ViewBindingAdapter.setVisible(mboundView1, isAlipay2)
            ViewBindingAdapter.setVisible(mboundView3, isWepay2)
        }
        // Row listeners and the pay button's 0.8 pressed factor depend on nothing variable, so
        // they are set only on full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewBindingAdapter.setOnClick(mboundView1, mCallback9)
            ViewBindingAdapter.setOnClick(mboundView3, mCallback10)
            ViewBindingAdapter.setOnPressedFactor(payBtn, 0.8f)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, android_graphicsDrawable_Drawable)
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4,
                androidxAppcompatContentResResourcesGetDrawableAndroid_graphicsDrawable_Drawable)
        }
        // Passing a null listener here clears the handler left from an earlier page.
        if ((dirtyFlags and 0x14L) != 0L) {
            ViewBindingAdapter.setOnClick(mboundView6, pageOnClickMemberBack)
            ViewBindingAdapter.setOnClick(payBtn, pageOnClickPay)
        }
    }

    /**
     * Returns false for any id other than page or viewModel, which tells the caller this layout
     * has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as VipFragment?)

            BR.viewModel -> setViewModel(variable as VipViewModel?)

            else -> return false
        }
        return true
    }


    /**
     * Stores the fragment, marks bit 0x4 and schedules a rebind; the views are not touched until
     * executeBindings runs.
     */
    override fun setPage(page: VipFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x4)
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }


    override fun setViewModel(viewModel: VipViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x8)
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }



    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }


    override
    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x10. Because every mask includes
     * 0x10, nothing is lost.
     */
    fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = (0x10).toLong()
        }
        requestRebind()

    }

    override
    /**
     * Slot 0 is the channel list and slot 1 the channel LiveData; any other slot reports no
     * change.
     */
    fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            return onChangeViewModelOPayChannelEnableList(
                `object` as ObservableArrayList<PayChannel?>?,
                fieldId
            )
        }
        return if (localFieldId != 1) {
            false
        } else onChangeViewModelOPayChannel(
            `object` as MutableLiveData<PayChannel?>?,
            fieldId
        )
    }

    /**
     * Pay button handler. It does nothing when no good is selected.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: VipFragment? = null
        /**
         * Returns null for a null fragment, so the view is left without a listener instead of one
         * that would fail on click.
         */
        fun setValue(value: VipFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            val value = this.value!!
            val info = value.viewModel.oSelectGood.value
            val goodInfo = info?.goodInfo
            val alipayRenewal = goodInfo != null && goodInfo.isAlipayRenewal
            // Alipay renewal goods never reach the direct-pay or login paths: renewalScene "0"
            // takes the default renewal, and any other value, including null, takes the scene
            // renewal.
            if (alipayRenewal) {
                val renewalScene = value.viewModel.oSelectGood.value?.goodInfo?.renewalScene
                if (renewalScene == "0") {
                    AhzyVipFragment.startDefaultRenewal(value)
                    return
                }
                AhzyVipFragment.startSceneRenewal(value)
                return
            }
            val selectedGood = value.viewModel.oSelectGood.value?.goodInfo
            if (selectedGood != null) {
                if (selectedGood.isAlipayRenewal) {
                    if (selectedGood.renewalScene == "0") {
                        AhzyVipFragment.startDefaultRenewal(value)
                        return
                    }
                    AhzyVipFragment.startSceneRenewal(value)
                    return
                }
                // Member type "5" pays at once without login. It clears any stored order and
                // launches the channel's pay coroutine on MainScope with a PayResultCallback bound
                // to this fragment.
                if ("5" == selectedGood.memberType) {
                    value.viewModel.setOrder(null)
                    val holder = UpdateConfigHolder.instance
                    val activity = value.requireActivity()
                    // Throws if no channel has been selected; the name must also be non-null.
                    val channel: PayChannel = value.viewModel.oPayChannel.value!!
                    val subject: String = selectedGood.name!!
                    val price = PriceCalculator.calculatePrice(selectedGood, false)
                    val callback = PayResultCallback(value)
                    // Cases 1 and 2 start the Alipay and WeChat Pay coroutines, and the WeChat one
                    // also receives the activity. Any other value throws
                    // InvalidParameterException.
                    when (PayChannelSwitchMap.`$SwitchMap$com$ahzy$common$data$bean$PayChannel`[channel.ordinal]) {
                        1 -> {
                            UpdateConfigHolder.preparePay(holder)
                            val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                            MainScope().launch(
                                block = AlipayPayCoroutine(application, price, subject, null, callback, null)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        }
                        2 -> {
                            UpdateConfigHolder.preparePay(holder)
                            val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                            MainScope().launch(
                                block = WechatPayCoroutine(application, price, subject, null, callback, activity, null)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        }
                        else -> throw InvalidParameterException("unsupported pay channel")
                    }
                    return
                }
                // Every other good goes through login first, and LoginPayCallback carries the
                // selected good on to the payment step.
                val observer = value.loginObserver.value as AhzyLoginActivity.LoginResultLauncherLifecycleObserver
                AhzyLoginActivity.LoginHelper.startLogin(observer, value.requireContext(),
                    LoginPayCallback(value, null, selectedGood))

            }
        }
    }

    /**
     * Back button handler; it closes the page through BaseFragment.closePage.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: VipFragment? = null
        fun setValue(value: VipFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val value: BaseFragment = this.value!!
            value.closePage()
        }
    }

    /**
     * Only fieldId 0, the whole-list change notice, marks bit 0x1; other ids are ignored.
     */
    private fun onChangeViewModelOPayChannelEnableList(
        list: ObservableArrayList<PayChannel?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x1)
        }
        return true
    }

    /**
     * Marks bit 0x2 so the next pass redraws both check icons from the new channel value.
     */
    private fun onChangeViewModelOPayChannel(
        data: MutableLiveData<PayChannel?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2

        }
        return true
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        init {
            sIncludes = null
            // Maps the views that have ids but no bindings to slots 7–11 of the mapped array,
            // where the superclass constructor reads them.
            sViewsWithIds = SparseIntArray().also {
                it.put(R.id.vipTopIc, 7)
                it.put(R.id.priceRecyclerView, 8)
                it.put(R.id.payType, 9)
                it.put(R.id.protocol, 10)
                it.put(R.id.reCheckVip, 11)
            }
        }
    }
}
