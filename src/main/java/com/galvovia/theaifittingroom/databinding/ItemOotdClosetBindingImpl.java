/*
 * Binds one closet item layout, a single rounded image view at the root, to a ClosetBean, loading
 * the bean's url into the image. Setting the bean marks a dirty bit and requests a rebind.
 * executeBindings then reads the url and passes it to loadImage.
 */
package com.galvovia.theaifittingroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.BR;
import com.galvovia.theaifittingroom.data.bean.ClosetBean;

import bindingadapter.ViewBindingAdapter;

public class ItemOotdClosetBindingImpl extends ItemOotdClosetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings fills only slot 0, with the root image
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.welsalia.base.widget.QMUIRadiusImageView mboundView0;

    public ItemOotdClosetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemOotdClosetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the bean is read directly, so later changes inside the same
        // bean are not picked up until it is set again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.welsalia.base.widget.QMUIRadiusImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass loads the image.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ClosetBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClosetBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is also in 0x3, so each new bean, including null, reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a bean set during the pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        ClosetBean viewModel = mViewModel;
        String viewModelUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // A null bean gives a null url, which is still passed to loadImage.
                viewModelUrl = viewModel.getUrl();
            }
            ViewBindingAdapter.loadImage(this.mboundView0, viewModelUrl);
        }
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
