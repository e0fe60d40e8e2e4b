/*
 * Binds the fragment_take layout, whose views include a CameraView preview, a bottom tool
 * container and a back icon. It also carries a TakeFragment page and a TakeViewModel as bindable
 * variables. Static factories either inflate fragment_take or wrap an existing view. The overloads
 * without a component fill in DataBindingUtil's default and defer to the deprecated ones. Variable
 * setters are abstract, and the getters just return the protected fields.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.home.closet.take.TakeFragment;
import com.galvovia.theaifittingroom.module.home.closet.take.TakeViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class FragmentTakeBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout toolsBottom;

  @NonNull
  public final ImageView topBack;

  @Bindable
  protected TakeFragment mPage;

  @Bindable
  protected TakeViewModel mViewModel;

  /**
   * The view references arrive already resolved from the hierarchy under _root. The camera
   * reference is kept final, so the same CameraView instance is exposed for the whole life of the
   * binding.
   */
  public FragmentTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, FrameLayout toolsBottom, ImageView topBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.toolsBottom = toolsBottom;
    this.topBack = topBack;
  }

  /**
   * A concrete subclass stores the page and schedules the layout update. Callers should use this
   * setter rather than writing mPage.
   */
  public abstract void setPage(@Nullable TakeFragment page);

  @Nullable
  public TakeFragment getPage() {
    return mPage;
  }

  /**
   * The view model may be null. The protected field then stays null, and getViewModel reports
   * that.
   */
  public abstract void setViewModel(@Nullable TakeViewModel viewModel);

  @Nullable
  public TakeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the layout to root, and false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new CameraView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end up here with R.layout.fragment_take as the fixed layout.
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind creates the binding mapped to fragment_take.
    return (FragmentTakeBinding)bind(component, view, R.layout.fragment_take);
  }
}
