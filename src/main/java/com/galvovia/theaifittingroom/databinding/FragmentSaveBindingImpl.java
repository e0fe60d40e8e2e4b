/*
 * Binds the closet save fragment layout. The view model's image path shows in an image view and
 * its observed weather name in a text view. Three clickable views close the page, pick a type from
 * a dialog, or save. Setters and the weather name LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under a lock and updates only the views those bits
 * cover, while click handlers read page and view model at click time.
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
import com.galvovia.theaifittingroom.data.bean.ClosetBean;
import com.galvovia.theaifittingroom.data.constant.ClosetTypeDialogConfigurator;
import com.galvovia.theaifittingroom.data.constant.ClothingLists;
import com.galvovia.theaifittingroom.module.base.SaveActionWrapper;
import com.galvovia.theaifittingroom.module.home.closet.save.SaveClickAction;
import com.galvovia.theaifittingroom.module.home.closet.save.SaveFragment;
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel;
import com.galvovia.theaifittingroom.module.home.closet.save.WeatherSelectListener;
import com.rainy.dialog.DialogBuilder;

import bindingadapter.ViewBindingAdapter;
import callback.ClickCallbackListener;

public class FragmentSaveBindingImpl extends FragmentSaveBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id, at slots 6 to 8. Slots 0 to 5 are the root and
        // the tagged views kept in the mboundView fields.
        sViewsWithIds.put(R.id.top_tools, 6);
        sViewsWithIds.put(R.id.save_context_ll, 7);
        sViewsWithIds.put(R.id.bottom_tools, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.welsalia.base.widget.QMUIRadiusImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the weatherName LiveData at id 0.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.welsalia.base.widget.QMUIRadiusImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 go to the back image, the type row and the save text, as attached
        // in executeBindings and handled in _internalCallbackOnClick.
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        mCallback3 = new ClickCallbackListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone meets every mask in executeBindings (0xd, 0xc and 0x8), so all views
                // are rebound.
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
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((SaveFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable SaveFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        // This setPage does request a rebind, but bit 0x2 is tested by no mask, so that pass
        // changes no view.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xc, so a new view model reloads both the weather text
            // and the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeatherName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeatherName(MutableLiveData<String> ViewModelWeatherName, int fieldId) {
        // Only a whole-value change (fieldId 0, which LiveData reports) marks the weather text
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during this pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        SaveViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelWeatherName = null;
        String viewModelWeatherNameGetValue = null;
        String viewModelImagePath = null;

        // 0xd covers weatherName (0x1), viewModel (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelWeatherName = viewModel.getWeatherName();
            }
            // Registering null when there is no view model drops the observer on the previous view
            // model's LiveData.
            updateLiveDataRegistration(0, viewModelWeatherName);
            if (viewModelWeatherName != null) {
                viewModelWeatherNameGetValue = viewModelWeatherName.getValue();
            }
            // The image path is a plain value that is not observed, so it is read only for a new
            // view model or a full rebind. For example, a weather update gives dirty 0x1, and 0x1
            // & 0xc is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelImagePath = viewModel.getImagePath();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback1);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback2);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model the path stays null, and loadImage receives null.
            ViewBindingAdapter.loadImage(this.mboundView2, viewModelImagePath);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is null when there is no view model or the LiveData holds no value yet.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelWeatherNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SaveFragment page = mPage;
        SaveViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // page.close()
                if (page != null) {
                    // Back image: closes the page, and is skipped when no page is set.
                    page.close();
                }
                break;
            }
            case 2: {
                // DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.clothingTypes, new WeatherSelectListener(page))).show(page.requireActivity())
                if (page != null) {
                    // Type row: opens a dialog over the clothing type list whose selection goes to
                    // a WeatherSelectListener for the page. requireActivity throws if the page is
                    // detached.
                    DialogBuilder.build(new ClosetTypeDialogConfigurator(ClothingLists.INSTANCE.getClothingTypes(), new WeatherSelectListener(page))).show(page.requireActivity());
                }
                break;
            }
            case 3: {
                // new SaveActionWrapper(new SaveClickAction(page, new ClosetBean(null, viewModel.weatherType, viewModel.selectedIndex, viewModel.imagePath, System.currentTimeMillis()))).invoke()
                if (page != null && viewModel != null) {
                    new SaveActionWrapper(new SaveClickAction(page, new ClosetBean(null, viewModel.getWeatherType(),
                            viewModel.getSelectedIndex().getValue(), viewModel.getImagePath(), System.currentTimeMillis()))).invoke();
                }
                break;
            }
        }
    }
    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weatherName
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
