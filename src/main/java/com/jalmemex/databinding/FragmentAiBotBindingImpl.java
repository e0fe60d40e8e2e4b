/*
 * Concrete binding for the AI bot layout. mapBindings fills two slots, which feed the root field
 * and the container field. setPage only stores the page, and the bind cycle only clears the dirty
 * flags. Construction clears the root's tag, links the root to this binding and marks it dirty
 * before the first rebind.
 */
package com.jalmemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Concrete AI bot page binding. The page is stored; no expression reads it. */
public class FragmentAiBotBindingImpl extends FragmentAiBotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the widget container and slot 0 is the root frame.
        sViewsWithIds.put(com.jalmemex.R.id.fragment_container_ai_bot, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAiBotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from the root and places each view by the slot that
        // sViewsWithIds gives its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAiBotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x2 is the invalidate-all bit; setPage sets no bit, so setting the page alone
                // never schedules a rebind.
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
        // The id compared is the app package's BR.page, so callers must pass that same constant;
        // any other id returns false.
        if (com.galvovia.theaifittingroom.BR.page == variableId) {
            setPage((com.jalmemex.module.ai_bot.AiBotFragment) variable);
        }
        else {
            variableSet = false;
        }
            // false tells a generic caller, such as an adapter setting a row variable, that this
            // binding has no such variable.
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.jalmemex.module.ai_bot.AiBotFragment Page) {
        // Stores the reference only, with no flag or notification.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever handled.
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
