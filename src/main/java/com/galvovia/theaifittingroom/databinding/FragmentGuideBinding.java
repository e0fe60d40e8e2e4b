/*
 * Base binding type for the guide layout, holding its page and viewModel variables; the Impl
 * subclass sets them and binds the views. inflate builds an instance from R.layout.fragment_guide.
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
import com.galvovia.theaifittingroom.module.splash.guide.GuideFragment;
import com.galvovia.theaifittingroom.module.splash.guide.GuideViewModel;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  /**
   * Read back by the getters; the subclass's click handler reads the page when the start button is
   * tapped.
   */
  @Bindable
  protected GuideFragment mPage;

  @Bindable
  protected GuideViewModel mViewModel;

  /**
   * No views are passed up to this type; the subclass holds all of them.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable GuideFragment page);

  @Nullable
  public GuideFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable GuideViewModel viewModel);

  @Nullable
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_guide and returns its binding, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }
}
