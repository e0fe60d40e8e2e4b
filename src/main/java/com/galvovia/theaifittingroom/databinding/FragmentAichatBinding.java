/*
 * Gives typed access to the fragment_aichat layout. It holds the aiChat FrameLayout plus two
 * bindable variables: an AichatViewModel and the AichatFragment page. The getters read the
 * protected fields, and the abstract setters leave it to the subclass how an assignment is
 * recorded. The inflate overloads inflate R.layout.fragment_aichat through ViewDataBinding, the
 * bind overloads wrap an existing view, and the forms without a component use DataBindingUtil's
 * default.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.ai.AichatFragment;
import com.galvovia.theaifittingroom.module.ai.AichatViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAichatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout aiChat;
    @Bindable
    protected AichatViewModel mViewModel;
    /**
     * Written through setPage, and null until a caller assigns it.
     */
    @Bindable
    protected AichatFragment mPage;
    public FragmentAichatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout aiChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiChat = aiChat;
    }
    /**
     * Returns null until setViewModel, or setVariable with BR.viewModel, has stored a value.
     */
    @Nullable
    public com.galvovia.theaifittingroom.module.ai.AichatViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.galvovia.theaifittingroom.module.ai.AichatFragment getPage() {
        return mPage;
    }
    @NonNull
    public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent.
        return (FragmentAichatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aichat, null, false, component);
    }
    @NonNull
    public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentAichatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aichat, root, attachToRoot, component);
    }
    public static FragmentAichatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAichatBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses an inflated chat layout. The view must belong to R.layout.fragment_aichat.
        return (FragmentAichatBinding)bind(component, view, R.layout.fragment_aichat);
    }
    /**
     * Implemented by the subclass. setVariable with BR.viewModel also routes here.
     */
    public abstract void setViewModel(@Nullable AichatViewModel viewModel);
    /**
     * Works the same way for the page, reached through setVariable with BR.page.
     */
    public abstract void setPage(@Nullable AichatFragment page);
}
