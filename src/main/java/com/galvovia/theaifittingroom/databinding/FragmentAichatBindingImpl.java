/*
 * Concrete binding for fragment_aichat. mapBindings fills a two-slot array with the root
 * FrameLayout and ai_chat, and the constructor hands slot 1 to the superclass. Variables arrive
 * either through the typed setters or through setVariable, which maps BR ids to those setters. The
 * setters only store the reference, and executeBindings evaluates nothing and just clears the
 * dirty flag. As a result, assigning a variable changes no view here.
 */
package com.galvovia.theaifittingroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galvovia.theaifittingroom.BR;
import com.galvovia.theaifittingroom.R;

public class FragmentAichatBindingImpl extends FragmentAichatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ai_chat, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAichatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAichatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 0x4 so hasPendingBindings reports true. The setters leave
                // mDirtyFlags untouched.
                mDirtyFlags = 0x4L;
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
        // Starts by assuming the id is handled. The else branch resets this to false for any id
        // other than viewModel and page.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a caller passes another type under
            // BR.viewModel, while a null passes through.
            setViewModel((com.galvovia.theaifittingroom.module.ai.AichatViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.galvovia.theaifittingroom.module.ai.AichatFragment) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvovia.theaifittingroom.module.ai.AichatViewModel ViewModel) {
        // Only stores the reference: no flag bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPage(@Nullable com.galvovia.theaifittingroom.module.ai.AichatFragment Page) {
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
