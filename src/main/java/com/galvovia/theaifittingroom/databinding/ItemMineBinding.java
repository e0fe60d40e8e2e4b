/*
 * Binds the item_mine layout to three loose values, a description, an image resource id and a
 * title, instead of a single bean. Each value has a protected field read by its getter and an
 * abstract setter implemented by a concrete subclass. The factories inflate item_mine or wrap an
 * existing view, and the short forms pass DataBindingUtil's default component to the deprecated
 * overloads.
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

public abstract class ItemMineBinding extends ViewDataBinding {
  @Bindable
  protected String mDesc;

  /**
   * A boxed Integer rather than an int, so the value can be null before setImgRes is called.
   */
  @Bindable
  protected Integer mImgRes;

  @Bindable
  protected String mTitle;

  /**
   * No view references are passed, so the layout's views stay inside the subclass and the root.
   */
  public ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each of the three setters is independent. Setting one does not clear or reset the other two.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  /**
   * Expects a resource id or null. Only the getter and this abstract setter are shown, so nothing
   * here checks the value.
   */
  public abstract void setImgRes(@Nullable Integer imgRes);

  @Nullable
  public Integer getImgRes() {
    return mImgRes;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, true attaches the inflated row to root, and false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.item_mine as the fixed layout.
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind builds the binding mapped to item_mine.
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
