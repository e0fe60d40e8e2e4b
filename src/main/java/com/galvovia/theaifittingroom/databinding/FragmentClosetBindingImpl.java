/*
 * Binds the closet screen's layout: the title text follows the viewModel's title LiveData, and the
 * add button opens the photo-source dialog for the page fragment. Setters and the observed
 * LiveData OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, then updates only the views whose bits are set. The page is read only when the button is
 * clicked, so setting it does not trigger a rebind.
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
import com.galvovia.theaifittingroom.data.constant.PicDialogConfigurator;
import com.galvovia.theaifittingroom.module.home.closet.CameraPermissionRequest;
import com.galvovia.theaifittingroom.module.home.closet.ClosetFragment;
import com.galvovia.theaifittingroom.module.home.closet.ClosetViewModel;
import com.galvovia.theaifittingroom.module.home.closet.StoragePermissionRequest;
import com.rainy.dialog.DialogBuilder;

import bindingadapter.ViewBindingAdapter;
import callback.ClickCallbackListener;

public class FragmentClosetBindingImpl extends FragmentClosetBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill binding slots 3 and 4, which the constructor passes to the parent
        // as the FrameLayout state container and the RecyclerView.
        sViewsWithIds.put(R.id.app_page_state_container, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentClosetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the tagged root and the two text views, and 3 and 4 hold the
        // views found by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClosetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new ClickCallbackListener(this, 1);
        // Only bit 0x8 is set here, and it lies inside both masks of executeBindings, so the first
        // pass sets both the title and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only page and viewModel belong to this layout; any other id returns false and sets
        // nothing.
        if (BR.page == variableId) {
            setPage((ClosetFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ClosetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks flag 0x2 and requests a rebind, since the title shown comes from this viewModel.
     */
    @Override
    public void setViewModel(@Nullable ClosetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Marks flag 0x4 but requests no rebind, because no view reads the page; only the click
     * handler does.
     */
    @Override
    public void setPage(@Nullable ClosetFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 from the title LiveData marks flag 0x1, so the next pass
     * reads the title again.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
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
        // Flags are taken and zeroed under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClosetViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;

        // 0xb covers a title change, a new viewModel and a full rebind; for example, a new
        // viewModel sets 0x2, and 0x2 & 0xb is nonzero, so the title is read again.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Points slot 0 at the current title LiveData, or at nothing when the viewModel or its
            // title is null.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // DialogBuilder.build(new PicDialogConfigurator(new CameraPermissionRequest(page), new StoragePermissionRequest(page))).show(page.requireActivity())
        ClosetFragment page = mPage;
        // A click before setPage does nothing.
        if (page != null) {
            DialogBuilder.build(new PicDialogConfigurator(new CameraPermissionRequest(page), new StoragePermissionRequest(page)))
                    .show(page.requireActivity());
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
