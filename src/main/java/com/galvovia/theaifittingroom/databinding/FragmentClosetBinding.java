/*
 * Gives typed access to the fragment_closet layout. It exposes a FrameLayout container and a
 * RecyclerView, plus two bindable variables: a ClosetViewModel and the ClosetFragment page. The
 * getters return the protected fields, while the abstract setters leave storage and rebinding to
 * the subclass. The inflate overloads inflate R.layout.fragment_closet through ViewDataBinding and
 * cast the result. The bind overloads wrap an existing view, and the forms without a component
 * pass DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.home.closet.ClosetFragment;
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentClosetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the container view from the layout; this class only keeps the reference.
     */
    @NonNull
    public final FrameLayout appPageStateContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ClosetViewModel mViewModel;
    @Bindable
    protected ClosetFragment mPage;
    /**
     * The subclass passes the two views in this order, after the local field count.
     */
    public FragmentClosetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout appPageStateContainer
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appPageStateContainer = appPageStateContainer;
        this.recyclerView = recyclerView;
    }
    /**
     * May return null when no view model has been set.
     */
    @Nullable
    public com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.galvovia.theaifittingroom.module.home.closet.ClosetFragment getPage() {
        return mPage;
    }
    @NonNull
    public static FragmentClosetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller attaches the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentClosetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast holds only because R.layout.fragment_closet maps to a subclass of this type.
        return (FragmentClosetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_closet, null, false, component);
    }
    @NonNull
    public static FragmentClosetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated root to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentClosetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentClosetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_closet, root, attachToRoot, component);
    }
    public static FragmentClosetBinding bind(@NonNull View view) {
        // Binds through DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClosetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view's layout does not match R.layout.fragment_closet.
        return (FragmentClosetBinding)bind(component, view, R.layout.fragment_closet);
    }
    /**
     * The subclass decides how the value is stored and whether the views are refreshed.
     */
    public abstract void setViewModel(@Nullable ClosetViewModel viewModel);
    /**
     * The page setter follows the same contract.
     */
    public abstract void setPage(@Nullable ClosetFragment page);
}
