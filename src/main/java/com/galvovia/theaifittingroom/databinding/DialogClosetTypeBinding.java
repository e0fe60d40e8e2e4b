/*
 * Holds typed references to the views of the dialog_closet_type layout: two text buttons, a text,
 * a top bar and an option wheel. Its static methods inflate that layout or bind an already
 * inflated view to it. It declares no bindable variables, so callers use it only for direct access
 * to those views.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.galvovia.theaifittingroom.R;

public abstract class DialogClosetTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView buLeft;

  @NonNull
  public final TextView buRight;

  @NonNull
  public final OptionWheelLayout closetWheel;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvText;

  /**
   * Only stores the views passed in; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public DialogClosetTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buLeft, TextView buRight, OptionWheelLayout closetWheel, RelativeLayout topBar,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buLeft = buLeft;
    this.buRight = buRight;
    this.closetWheel = closetWheel;
    this.topBar = topBar;
    this.tvText = tvText;
  }

  @NonNull
  public static DialogClosetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default binding component, and all four inflate forms
    // load dialog_closet_type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClosetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClosetTypeBinding>inflateInternal(inflater, R.layout.dialog_closet_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClosetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClosetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<DialogClosetTypeBinding>inflateInternal(inflater, R.layout.dialog_closet_type, null, false, component);
  }

  public static DialogClosetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClosetTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from dialog_closet_type.
    return (DialogClosetTypeBinding)bind(component, view, R.layout.dialog_closet_type);
  }
}
