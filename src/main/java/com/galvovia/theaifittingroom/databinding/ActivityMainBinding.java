/*
 * Declares the typed view handles and bindable variables of the activity_main layout, plus the
 * static entry points that inflate it or bind an existing view to it. ActivityMainBindingImpl
 * supplies the setters and the binding logic. Every inflate and bind overload resolves to the same
 * layout resource, using the default binding component when none is given.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.main.MainActivity;
import com.galvovia.theaifittingroom.module.main.MainViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundLinearLayout tabLl;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Protected so the subclass can write it in setPage; getPage only returns the last value set.
     */
    @Bindable
    protected MainActivity mPage;

    @Bindable
    protected MainViewModel mViewModel;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundLinearLayout tabLl,
            ViewPager2 vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLl = tabLl;
        this.vpMain = vpMain;
    }

    /**
     * The implementation stores the page, marks it dirty and requests a rebind.
     */
    public abstract void setPage(@Nullable MainActivity page);

    @Nullable
    public MainActivity getPage() {
        return mPage;
    }

    /**
     * The implementation also marks the view model dirty, so the next pass re-reads its tab
     * LiveData.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated root is added to
     * root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and the caller must attach the
        // returned root itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
