/*
 * Base binding type for the closet-type screen's layout: it holds the RecyclerView found in the
 * layout along with the page and viewModel variables, while the Impl subclass supplies the
 * setters. inflate builds an instance from R.layout.fragment_closet_type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeFragment;
import com.galvovia.theaifittingroom.module.home.closet.type.ClosetTypeViewModel;

public abstract class FragmentClosetTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept for subclasses; the getters below return whatever the setters last stored, and null
   * before that.
   */
  @Bindable
  protected ClosetTypeFragment mPage;

  @Bindable
  protected ClosetTypeViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks; the RecyclerView comes from the
   * views the subclass maps.
   */
  protected FragmentClosetTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable ClosetTypeFragment page);

  @Nullable
  public ClosetTypeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ClosetTypeViewModel viewModel);

  @Nullable
  public ClosetTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClosetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClosetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentClosetTypeBinding>inflateInternal(inflater, R.layout.fragment_closet_type, root, attachToRoot, component);
  }
}
