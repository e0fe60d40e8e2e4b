/*
 * Declares the abstract binding for the fragment_mine layout. It holds the page and view model
 * variables that the layout reads, with getters here and setters left to a subclass, and inflate
 * builds an instance from the layout resource.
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

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.mine.MineFragment;
import com.galvovia.theaifittingroom.module.mine.MineViewModel;

/** Binding of fragment_mine: no view with an id, the page and view model variables */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setPage and read back by getPage. It may be null.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It may be null.
   */
  @Bindable
  protected MineViewModel mViewModel;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component. When attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
