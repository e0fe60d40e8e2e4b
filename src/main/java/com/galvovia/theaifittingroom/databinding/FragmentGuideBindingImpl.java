/*
 * Binds the guide layout: the image follows the viewModel's image-resource LiveData, and a click
 * on the text view hands off to the VIP page. Setters and the observed LiveData OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, updates the image
 * only when its mask matches, and attaches the click listener on a full rebind.
 */
package com.galvovia.theaifittingroom.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galvovia.theaifittingroom.BR;
import com.galvovia.theaifittingroom.module.splash.guide.GuideFragment;
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel;
import com.welsalia.base.arch.fragment.FragmentContainActivity;

import bindingadapter.ViewBindingAdapter;
import callback.ClickCallbackListener;

/**
 * Shows viewModel.imageResId; the start button leads on to the VIP page opened from the guide
 * (from_guide = true, whose back goes on to MainActivity) and closes the guide.
 */
public class FragmentGuideBindingImpl extends FragmentGuideBinding implements ClickCallbackListener.ClickCallback {

    /** The VIP page, named as FragmentContainActivity takes it */
    static final String VIP_PAGE = "com.galvovia.theaifittingroom.module.mine.vip.VipFragment";

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all three come from layout tags into slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed image-resource LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it lies inside both masks of executeBindings, so the
                // first pass sets both the image and the listener.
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
            setPage((GuideFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the page for the click handler and marks flag 0x2.
     */
    @Override
    public void setPage(@Nullable GuideFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which the image mask 0xd includes, so a new viewModel causes its image to be read
     * again.
     */
    @Override
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported for slot 0 with field id 0 marks the image bit 0x1; anything else
        // is ignored.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Flags are taken and zeroed under the lock, so a change during the pass sets fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> ViewModelImageResId = null;
        int ViewModelImageResIdValue = 0;
        GuideViewModel ViewModel = mViewModel;
        // 0xd: imageResId changed, a new viewModel, or a full rebind
        if ((dirtyFlags & 0xdL) != 0) {
            if (ViewModel != null) {
                ViewModelImageResId = ViewModel.getImageResId();
            }
            // Points slot 0 at the current LiveData, or at nothing when the viewModel or its
            // LiveData is null.
            updateLiveDataRegistration(0, ViewModelImageResId);
            if (ViewModelImageResId != null) {
                // safeUnbox turns a null value into 0.
                ViewModelImageResIdValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelImageResId.getValue());
            }
            // 0 means no image: for example, a LiveData still holding null unboxes to 0, and the
            // image view is cleared instead of being given resource 0.
            if (ViewModelImageResIdValue != 0) {
                this.mboundView1.setImageResource(ViewModelImageResIdValue);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        GuideFragment page = mPage;
        // A click before setPage does nothing; requireContext throws if the fragment is no longer
        // attached.
        if (page != null) {
            Intent intent = new Intent(page.requireContext(), FragmentContainActivity.class)
                .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, VIP_PAGE)
                .putExtra("from_guide", true);
            // The VIP page is started before the guide is closed.
            page.startActivity(intent);
            page.close();
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageResId
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
