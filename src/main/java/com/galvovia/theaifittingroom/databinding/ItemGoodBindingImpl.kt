/*
 * Binds one purchasable-good list item to a GoodInfoWrap, showing its name, computed price,
 * struck-through original price and a background that reflects whether it is selected.
 * setViewModel marks bit 0x2, a change to the wrap's ObservableBoolean select marks bit 0x1
 * through onFieldChange, and invalidateAll marks 0x4. executeBindings takes and clears those bits,
 * re-registers the select observer and updates only the views that depend on the changed bits.
 * Text fields change only when the wrap itself is replaced, while the background follows every
 * change of select.
 */
package com.galvovia.theaifittingroom.databinding

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.galvovia.theaifittingroom.BR
import com.galvovia.theaifittingroom.R
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel.PriceCalculator

/**
 * The superclass receives 1 as its observed-field count, since only the select flag is watched.
 */
class ItemGoodBindingImpl : ItemGoodBinding {
    /**
     * Bits: 0x1 select changed, 0x2 viewModel replaced, 0x4 full invalidation.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )
    /**
     * Clears the tags on all five mapped views before the first rebind; the invalidateAll call
     * makes that first pass fill every view.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, ignore: Array<Any?>) : super(bindingComponent, root, 1) {
        mboundView0 = ignore[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = ignore[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = ignore[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = ignore[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = ignore[4] as TextView
        mboundView4.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun executeBindings() {
        var goodInfo: GoodInfo? = null
        var goodInfoName: String? = null
        var mboundView41: String? = null
        var androidxAppcompatContentResResourcesGetDrawableMboundView1ContextJavaLangObjectNull: Drawable? = null
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any change that arrives during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: GoodInfoWrap? =
            this.mViewModel

        val dirtyFlagsViewModel = dirtyFlags and 0x7L
        if (dirtyFlagsViewModel != 0L) {
            // Mask 0x6 means the wrap was replaced or everything was invalidated. For example, an
            // originalPrice of 30.0 yields the fixed prefix followed by "30.0".
            if ((dirtyFlags and 0x6L) != 0L) {
                if (viewModel != null) {
                    goodInfo = viewModel.goodInfo
                }
                var goodInfoOriginalPrice: Double? = null
                if (goodInfo != null) {
                    goodInfoOriginalPrice = goodInfo.originalPrice
                    goodInfoName = goodInfo.name
                }
                mboundView41 = "原价$goodInfoOriginalPrice"
            }
            val viewModelSelect: ObservableBoolean? = viewModel?.select
            // Registering on each pass moves slot 0 to the current wrap's select flag, so toggling
            // an old wrap's flag no longer rebinds this item.
            updateRegistration(0, viewModelSelect)
            var viewModelSelectGet = false
            if (viewModelSelect != null) viewModelSelectGet = viewModelSelect.get()
            if (dirtyFlagsViewModel != 0L) {
                if (viewModelSelectGet) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // A null wrap or null select counts as not selected and gets the normal background.
            androidxAppcompatContentResResourcesGetDrawableMboundView1ContextJavaLangObjectNull =
                if (viewModelSelectGet) {
                    val context: Context = mboundView1.context
                    AppCompatResources.getDrawable(context, R.drawable.vip_good_bg_selected)
                } else {
                    val context: Context = mboundView1.context
                    AppCompatResources.getDrawable(context, R.drawable.vip_good_bg_normal)
                }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, androidxAppcompatContentResResourcesGetDrawableMboundView1ContextJavaLangObjectNull)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, goodInfoName)
            val mboundView3 = this.mboundView3
            // With no good, the price is cleared like the name and the old price.
            mboundView3.text = if (goodInfo != null) "" + PriceCalculator.calculatePrice(goodInfo, false) else null
            TextViewBindingAdapter.setText(this.mboundView4, mboundView41)
        }
        // Bit 0x4 is set only by invalidateAll, so the strike-through flag is ORed in at full
        // invalidation and kept across later rebinds.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView4.paint.flags = this.mboundView4.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 rather than ORing it in. Every mask includes 0x4, so the pending bits
            // being replaced are not lost.
            this.mDirtyFlags = (0x4L)
        }
        requestRebind()
    }
    override
    fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    override
    fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the viewModel variable exists in this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel(variable as GoodInfoWrap?)
            return true
        }
        return false
    }
    /**
     * Stores the wrap and schedules a rebind; both the text and the background are refreshed,
     * because 0x2 lies in both masks.
     */
    override fun setViewModel(viewModel: GoodInfoWrap?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x2)
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the select flag; no other slot is registered, so others report no change.
        if (localFieldId == 0) {
            return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Any notification for fieldId 0 marks bit 0x1, which refreshes only the background.
     */
    private fun onChangeViewModelSelect(select: ObservableBoolean?, fieldId: Int): Boolean
    {
        if (fieldId != 0)
        {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x1)
        }
        return true
    }

    companion object {
        /**
         * No id-only views or included layouts exist, so mapBindings fills just the five tagged
         * views.
         */
        private val sViewsWithIds: SparseIntArray? = null
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    }



}
