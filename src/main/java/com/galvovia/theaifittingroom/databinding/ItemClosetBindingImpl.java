/*
 * Implements the item_closet binding by tracking pending work in a dirty bit mask. Setting the
 * ClosetBean or invalidating everything sets a bit and requests a rebind. executeBindings then
 * copies and clears the mask under the lock and pushes the bean's url into the image view and its
 * closet type into the text view. The constructor clears the view tags, registers the root and
 * calls invalidateAll, so the first pass runs even before any bean is set. The bean is read once
 * per pass, so changes inside the same bean object appear only after another setViewModel or
 * invalidateAll.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.TextBindingAdapter;
import bindingadapter.ViewBindingAdapter;
import com.galvovia.theaifittingroom.BR;

public class ItemClosetBindingImpl extends ItemClosetBinding {

    /**
     * Both tables are null: the layout has no included layouts and no extra id-only views, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;
    @NonNull
    private final com.welsalia.base.widget.QMUIRadiusImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemClosetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root container, the image and the text view
        // at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemClosetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        // Clearing the tag left by the layout lets a later lookup tell these views apart from
        // unbound ones.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welsalia.base.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the binding to the root view so the binding can be recovered from that view later.
        setRootTag(root);
        // Runs last because the dirty field's initializer has already set all bits. This call
        // replaces them with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing it, dropping any other bits. 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids leave the binding unchanged and return false so
        // the caller can tell that the variable was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvovia.theaifittingroom.data.bean.ClosetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvovia.theaifittingroom.data.bean.ClosetBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1, so after construction the mask goes from 0x2 to 0x3. Either bit alone
            // is enough to trigger the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelClosetType = null;
        com.galvovia.theaifittingroom.data.bean.ClosetBean viewModel = mViewModel;
        java.lang.String viewModelUrl = null;

        // The 0x3 mask covers both flags. For example, 0x1 & 0x3 = 1, so the block runs, while a
        // mask of 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, both values stay null and are still passed on, which resets
                // the image and text for a recycled row.
                if (viewModel != null) {
                    // read viewModel.closetType
                    viewModelClosetType = viewModel.getClosetType();
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }


                // Runs whenever either flag is set, even when the url has not changed since the
                // last pass.
                ViewBindingAdapter.loadImage(this.mboundView1, viewModelUrl);
                TextBindingAdapter.setClosetType(this.mboundView2, viewModelClosetType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.null
    flag mapping end*/
}
