/*
 * Abstract data-binding type for the layout_closet_empty layout, with a single entry point that
 * inflates it through the default binding component.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvovia.theaifittingroom.R;

public abstract class LayoutClosetEmptyBinding extends ViewDataBinding {
  protected LayoutClosetEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutClosetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view; the
    // returned object is whatever binding the library maps to this layout id.
    return ViewDataBinding.<LayoutClosetEmptyBinding>inflateInternal(inflater, R.layout.layout_closet_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
