/*
 * Binds the item_closet layout to a single ClosetBean variable. Unlike the fragment bindings, it
 * exposes no view fields, so callers reach only the root and the bound bean. Factories inflate
 * item_closet or wrap an existing view, and the short forms supply DataBindingUtil's default
 * component.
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

public abstract class ItemClosetBinding extends ViewDataBinding {
  @Bindable
  protected ClosetBean mViewModel;

  /**
   * No view references are passed in. ItemClosetBindingImpl keeps the layout's views in its own
   * private fields.
   */
  public ItemClosetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark the bean dirty and schedule a rebind. Assigning
   * mViewModel directly would not refresh the image or text.
   */
  public abstract void setViewModel(@Nullable ClosetBean viewModel);

  @Nullable
  public ClosetBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The single-argument inflate uses no parent. This overload lets a list adapter pass the
    // parent with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClosetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClosetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClosetBinding>inflateInternal(inflater, R.layout.item_closet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ItemClosetBinding>inflateInternal(inflater, R.layout.item_closet, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClosetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind creates the binding mapped to item_closet.
    return (ItemClosetBinding)bind(component, view, R.layout.item_closet);
  }
}
