/*
 * Binds the fragment_save layout. It holds three container views: a rounded bottom toolbar, a
 * content row and a top toolbar, together with a SaveFragment page and a SaveViewModel variable.
 * Inflation and binding follow a fixed path: each short factory adds DataBindingUtil's default
 * component and delegates to a deprecated overload tied to R.layout.fragment_save. Reading a
 * variable returns the stored field, while setting one is left to a concrete subclass so it can
 * request a rebind.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.home.closet.save.SaveFragment;
import com.galvovia.theaifittingroom.module.home.closet.save.SaveViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentSaveBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout bottomTools;

  @NonNull
  public final LinearLayout saveContextLl;

  @NonNull
  public final LinearLayout topTools;

  @Bindable
  protected SaveFragment mPage;

  @Bindable
  protected SaveViewModel mViewModel;

  /**
   * The three view arguments must belong to the root passed as _root. They are stored in final
   * fields and are never replaced afterwards.
   */
  public FragmentSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout bottomTools, LinearLayout saveContextLl, LinearLayout topTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTools = bottomTools;
    this.saveContextLl = saveContextLl;
    this.topTools = topTools;
  }

  /**
   * A null page is accepted, and getPage then returns null.
   */
  public abstract void setPage(@Nullable SaveFragment page);

  @Nullable
  public SaveFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SaveViewModel viewModel);

  @Nullable
  public SaveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered with DataBindingUtil. In that case
    // no custom binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSaveBinding bind(@NonNull View view) {
    // Unlike inflate, this creates no views and only wraps the given hierarchy in a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveBinding>inflateInternal(inflater, R.layout.fragment_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself. LayoutInflater drops root layout parameters when no parent is supplied.
    return ViewDataBinding.<FragmentSaveBinding>inflateInternal(inflater, R.layout.fragment_save, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind builds the binding for the fragment_save layout id.
    return (FragmentSaveBinding)bind(component, view, R.layout.fragment_save);
  }
}
