/*
 * Declares the abstract binding for the item_ootd_closet layout. Its only variable is a ClosetBean
 * exposed as viewModel, and inflate builds an instance from the layout resource.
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
import com.galvovia.theaifittingroom.data.bean.ClosetBean;

public abstract class ItemOotdClosetBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It may be null.
   */
  @Bindable
  protected ClosetBean mViewModel;

  protected ItemOotdClosetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClosetBean viewModel);

  @Nullable
  public ClosetBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOotdClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOotdClosetBinding>inflateInternal(inflater, R.layout.item_ootd_closet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
