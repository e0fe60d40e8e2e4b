/*
 * Binds the main screen layout. Four ImageViews act as tabs whose icons follow the view model's
 * current-tab LiveData, and clicks on them call selectTab with 0 to 3 on the page. Setters and the
 * LiveData observer only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots those bits and redraws only what they cover. Bit 0x1 is a LiveData value change, 0x2
 * the page, 0x4 the view model and 0x8 a full refresh, which alone installs the click listeners.
 */
package com.galvovia.theaifittingroom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.galvovia.theaifittingroom.BR;
import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.main.MainActivity;
import com.galvovia.theaifittingroom.module.main.MainViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import bindingadapter.ViewBindingAdapter;

import callback.ClickCallbackListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id into slots 5 and 6 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_main, 5);
        sViewsWithIds.put(R.id.tab_ll, 6);
    }
    /**
     * Starts with every bit set, so nothing counts as clean before the first pass; invalidateAll
     * in the constructor then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 are the tagged root and four images, 5 and 6 come from the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings uses for the
        // current-tab LiveData.
        super(bindingComponent, root, 1
            , (QMUIRoundLinearLayout) bindings[6]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallbackListener(this, 4);
        // Source ids 1 to 4 match images 1 to 4, and _internalCallbackOnClick turns id n into
        // selectTab(n - 1).
        mCallback2 = new ClickCallbackListener(this, 2);
        mCallback3 = new ClickCallbackListener(this, 3);
        mCallback1 = new ClickCallbackListener(this, 1);
        // Schedules the first bind so icons and click listeners are set even before any variable
        // is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is inside the 0xd mask and also gates the listener
                // setup, so this one bit covers a full refresh.
                mDirtyFlags = 0x8L;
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
        // Returns false for an unknown variable id so the caller can tell it was not taken; a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
            if (BR.page == variableId) {
                setPage((com.galvovia.theaifittingroom.module.main.MainActivity) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.galvovia.theaifittingroom.module.main.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.galvovia.theaifittingroom.module.main.MainActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is outside the 0xd mask tested in executeBindings, so a new page alone
            // redraws nothing; clicks read mPage at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galvovia.theaifittingroom.module.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass call getCurrentTab() again and move the observation to
            // the new view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectTab, int fieldId) {
        // Field id 0 means the LiveData value changed; setting 0x1 and returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull = 0;
        java.lang.Integer ViewModelSelectTabGetValueJavaLangObjectNull = null;
        LiveData<java.lang.Integer> ViewModelSelectTab = null;
        boolean ViewModelSelectTabInt0 = false;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView4ContextViewModelSelectTabInt3MainTab4SelectedMainTab4Normal = null;
        int ViewModelSelectTabInt3MainTab4SelectedMainTab4Normal = 0;
        boolean ViewModelSelectTabInt1 = false;
        boolean ViewModelSelectTabInt2 = false;
        int ViewModelSelectTabInt2MainTab3SelectedMainTab3Normal = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView2ContextViewModelSelectTabInt1MainTab2SelectedMainTab2Normal = null;
        int ViewModelSelectTabInt1MainTab2SelectedMainTab2Normal = 0;
        boolean ViewModelSelectTabInt3 = false;
        int ViewModelSelectTabInt0MainTab1SelectedMainTab1Normal = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView1ContextViewModelSelectTabInt0MainTab1SelectedMainTab1Normal = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView3ContextViewModelSelectTabInt2MainTab3SelectedMainTab3Normal = null;

        MainViewModel ViewModel = mViewModel;
        // 0xd combines 0x1, 0x4 and 0x8: a new tab value, a new view model or a full refresh each
        // recompute all four icons.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the LiveData stays null, the registration below drops any
                // earlier observer, and safeUnbox turns the missing value into 0, so the first tab
                // is drawn as selected.
                if (ViewModel != null) {
                    // read ViewModel.selectTab
                    ViewModelSelectTab = ViewModel.getCurrentTab();
                }
                // Ties slot 0 to whichever LiveData the current view model returns, so a later
                // value change reaches onFieldChange.
                updateLiveDataRegistration(0, ViewModelSelectTab);


                if (ViewModelSelectTab != null) {
                    // read ViewModel.selectTab.getValue()
                    ViewModelSelectTabGetValueJavaLangObjectNull = ViewModelSelectTab.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selectTab.getValue())
                ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectTabGetValueJavaLangObjectNull);
                // read ViewModel.selectTab.getValue() == 0
                ViewModelSelectTabInt0 = (ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull) == (0);
                // read ViewModel.selectTab.getValue() == 1
                ViewModelSelectTabInt1 = (ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull) == (1);
                // read ViewModel.selectTab.getValue() == 2
                ViewModelSelectTabInt2 = (ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull) == (2);
                // read ViewModel.selectTab.getValue() == 3
                ViewModelSelectTabInt3 = (ViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNullViewModelSelectTabGetValueJavaLangObjectNull) == (3);
        // These bits only record in the local copy which branch each comparison took; they are
        // never written back to mDirtyFlags.
        if((dirtyFlags & 0xdL) != 0) {
            if(ViewModelSelectTabInt1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(ViewModelSelectTabInt3) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(ViewModelSelectTabInt0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xdL) != 0) {
            if(ViewModelSelectTabInt2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // At most one comparison is true for a value, so at most one icon is selected: for
                // 2 only mboundView3 gets main_tab3_selected and the other three get their normal
                // drawables, and a value outside 0 to 3 leaves all four normal.
                ViewModelSelectTabInt3MainTab4SelectedMainTab4Normal = ((ViewModelSelectTabInt3) ? (R.drawable.main_tab4_selected) : (R.drawable.main_tab4_normal));
                ViewModelSelectTabInt2MainTab3SelectedMainTab3Normal = ((ViewModelSelectTabInt2) ? (R.drawable.main_tab3_selected) : (R.drawable.main_tab3_normal));
                ViewModelSelectTabInt1MainTab2SelectedMainTab2Normal = ((ViewModelSelectTabInt1) ? (R.drawable.main_tab2_selected) : (R.drawable.main_tab2_normal));
                ViewModelSelectTabInt0MainTab1SelectedMainTab1Normal = ((ViewModelSelectTabInt0) ? (R.drawable.main_tab1_selected) : (R.drawable.main_tab1_normal));
            // Each drawable is loaded with its own view's context through AppCompatResources,
            // which also handles vector drawables on older platform versions.
            AppCompatResourcesGetDrawableMboundView4ContextViewModelSelectTabInt3MainTab4SelectedMainTab4Normal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), ViewModelSelectTabInt3MainTab4SelectedMainTab4Normal);
            AppCompatResourcesGetDrawableMboundView2ContextViewModelSelectTabInt1MainTab2SelectedMainTab2Normal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), ViewModelSelectTabInt1MainTab2SelectedMainTab2Normal);
            AppCompatResourcesGetDrawableMboundView1ContextViewModelSelectTabInt0MainTab1SelectedMainTab1Normal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ViewModelSelectTabInt0MainTab1SelectedMainTab1Normal);
            AppCompatResourcesGetDrawableMboundView3ContextViewModelSelectTabInt2MainTab3SelectedMainTab3Normal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), ViewModelSelectTabInt2MainTab3SelectedMainTab3Normal);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, AppCompatResourcesGetDrawableMboundView1ContextViewModelSelectTabInt0MainTab1SelectedMainTab1Normal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, AppCompatResourcesGetDrawableMboundView2ContextViewModelSelectTabInt1MainTab2SelectedMainTab2Normal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, AppCompatResourcesGetDrawableMboundView3ContextViewModelSelectTabInt2MainTab3SelectedMainTab3Normal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, AppCompatResourcesGetDrawableMboundView4ContextViewModelSelectTabInt3MainTab4SelectedMainTab4Normal);
        }
        // Listeners are attached only on a full refresh, since the four callback objects are fixed
        // for the life of this binding.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback1);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback2);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback3);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvovia.theaifittingroom.module.main.MainActivity Page = mPage;
        // Page != null
        boolean PageJavaLangObjectNull = false;
        // mPage was copied into a local, so a concurrent setPage cannot null it between the check
        // and the call; an unknown source id does nothing.
        switch(sourceId) {
            // Source id n selects tab n - 1: tapping the image wired to callback 3 calls
            // selectTab(2), and a null page makes the click do nothing.
            case 1: {
                // Page != null
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // Page.selectTab(0)
                    Page.selectTab(0);
                }
                break;
            }
            case 2: {
                // Page != null
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // Page.selectTab(1)
                    Page.selectTab(1);
                }
                break;
            }
            case 3: {
                // Page != null
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // Page.selectTab(2)
                    Page.selectTab(2);
                }
                break;
            }
            case 4: {
                // Page != null
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // Page.selectTab(3)
                    Page.selectTab(3);
                }
                break;
            }
        }
    }
}
