/*
 * Binds the OOTD fragment layout to its page and view model. Two LiveData labels from the view
 * model show in two text views, and two clickable rows open selection dialogs through the page.
 * Setters and LiveData updates set bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under a lock and refreshes only the views the bits cover. The click
 * listeners are attached on the full first pass and read the page only when a click arrives.
 */
package com.galvovia.theaifittingroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galvovia.theaifittingroom.BR;
import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.data.constant.ClosetTypeDialogConfigurator;
import com.galvovia.theaifittingroom.data.constant.ClothingLists;
import com.galvovia.theaifittingroom.module.ootd.OotdFragment;
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel;
import com.galvovia.theaifittingroom.module.ootd.PrimarySelectHandler;
import com.galvovia.theaifittingroom.module.ootd.SecondarySelectHandler;
import com.rainy.dialog.DialogBuilder;

import bindingadapter.ViewBindingAdapter;
import callback.ClickCallbackListener;

public class FragmentOotdBindingImpl extends FragmentOotdBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 4
        // are the root and the tagged views, so these ids start at 5.
        sViewsWithIds.put(R.id.top_ic, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.qmui_fl, 8);
        sViewsWithIds.put(R.id.stick_view, 9);
        sViewsWithIds.put(R.id.closet_recycler, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentOotdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one for each index 0 through 10 used in the table above and in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOotdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the primary label LiveData at id 0 and the
        // secondary label at id 1, matching the ids in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[8]
            , (com.welsalia.sticker.StickerView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.checkCloset.setTag(null);
        this.checkSeason.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // season row and 2 for the closet row, as attached in executeBindings.
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone meets the masks 0x19, 0x1a and 0x10 in
                // executeBindings, so this one bit redoes every view.
                mDirtyFlags = 0x10L;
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
        if (BR.page == variableId) {
            setPage((OotdFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OotdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable OotdFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings, and no rebind is requested, because
            // the page is only read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
    }
    @Override
    public void setViewModel(@Nullable OotdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A new view model must reach the views, so a rebind is requested. Bit 0x8 is in both
        // label masks, so both labels re-read from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryLabel(MutableLiveData<String> ViewModelPrimaryLabel, int fieldId) {
        // fieldId 0 means the whole value changed, which is what a LiveData update reports. Any
        // other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryLabel(MutableLiveData<String> ViewModelSecondaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views update
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OotdViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelPrimaryLabel = null;
        MutableLiveData<String> viewModelSecondaryLabel = null;
        String viewModelPrimaryLabelGetValue = null;
        String viewModelSecondaryLabelGetValue = null;

        // 0x19 is primaryLabel (0x1), viewModel (0x8) or full rebind (0x10). For example, a
        // primary label update alone gives dirty 0x1: this block runs, but the secondary block
        // does not, since 0x1 & 0x1a is 0.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelPrimaryLabel = viewModel.getPrimaryLabel();
            }
            // Runs even when the LiveData is null, so the observer on a previous view model's
            // LiveData is dropped and the text becomes null.
            updateLiveDataRegistration(0, viewModelPrimaryLabel);
            if (viewModelPrimaryLabel != null) {
                viewModelPrimaryLabelGetValue = viewModelPrimaryLabel.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelSecondaryLabel = viewModel.getSecondaryLabel();
            }
            updateLiveDataRegistration(1, viewModelSecondaryLabel);
            if (viewModelSecondaryLabel != null) {
                viewModelSecondaryLabelGetValue = viewModelSecondaryLabel.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondaryLabelGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapter.setOnClick(this.checkSeason, mCallback1);
            ViewBindingAdapter.setOnClick(this.checkCloset, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OotdFragment page = mPage;
        // Without a page there is no activity to show a dialog in, so clicks before setPage do
        // nothing.
        if (page == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.seasons, new PrimarySelectHandler(page))).show(page.requireActivity())
                DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.INSTANCE.getSeasons(), new PrimarySelectHandler(page))).show(page.requireActivity());
                break;
            }
            case 2: {
                // DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.clothingTypes, new SecondarySelectHandler(page))).show(page.requireActivity())
                DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.INSTANCE.getClothingTypes(), new SecondarySelectHandler(page))).show(page.requireActivity());
                break;
            }
        }
    }
    /**
     * This initializer runs right after the superclass constructor returns. The constructor's
     * invalidateAll then replaces the value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryLabel
        flag 1 (0x2L): viewModel.secondaryLabel
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
