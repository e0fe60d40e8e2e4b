/*
 * Generated data binding for a list item with an image and two texts. Each setter stores its
 * value, sets a dirty bit under the object lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. setVariable routes by BR id
 * to the setters, and init maps the four views, clears their tags and schedules a full first bind.
 */
package com.galvovia.theaifittingroom.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.galvovia.theaifittingroom.BR

class ItemMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: Array<View>,
    bindings: Array<Any?>
) : ItemMineBinding(bindingComponent, root[0], 0) {

    /**
     * mapBindings collects 4 views; with no included layouts and no id map, it finds them by their
     * binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: Array<View>) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    /**
     * Bitmask of pending changes, read and written only inside synchronized(this); -1 sets every
     * bit until init replaces it with 0x8.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView

    // variable ids: 1 = desc, 2 = imgRes, 13 = title
    override fun setDesc(desc: String?) {
        mDesc = desc
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.desc)
        super.requestRebind()
    }
    override fun setImgRes(imgRes: Int?) {
        mImgRes = imgRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.imgRes)
        super.requestRebind()
    }
    override fun setTitle(title: String?) {
        mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.title)
        super.requestRebind()
    }

    /**
     * Returns false for an unknown id and leaves every field as it was; a value of the wrong type
     * makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.desc == variableId) {
            setDesc(variable as String?)
        } else if (BR.title == variableId) {
            setTitle(variable as String?)
        } else if (BR.imgRes == variableId) {
            setImgRes(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns rather than ORs, but 0x8 falls in all three masks of executeBindings, so every view
     * is rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        // The flags are copied, then cleared under the lock, so a setter that runs during this
        // pass sets fresh bits for the next one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val desc: String? = mDesc
        val title: String? = mTitle
        val imgRes: Int? = mImgRes
        // Example: after only setTitle the flags are 0x2; 0x2 and 0xa is nonzero, so the title
        // view updates, while 0x2 and 0xc and 0x2 and 0x9 are zero, so the image and description
        // stay.
        if (dirtyFlags and 0xcL != 0L) {
            // A null imgRes leaves the image view's current drawable in place.
            if (imgRes != null) {
                mboundView1.setImageDrawable(
                    AppCompatResources.getDrawable(
                        mboundView1.context,
                        imgRes
                    )
                )
            }
        }
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(mboundView2, title)
        }
        if (dirtyFlags and 0x9L != 0L) {
            TextViewBindingAdapter.setText(mboundView3, desc)
        }
    }

    // flag mapping
    //   flag 0 (0x1L): desc
    //   flag 1 (0x2L): title
    //   flag 2 (0x4L): imgRes
    //   flag 3 (0x8L): null

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        mboundView0 = bindings[0] as LinearLayout
        // Clears the binding tag once mapping is done; setRootTag then links the root view to this
        // binding.
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
