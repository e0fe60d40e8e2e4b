/*
 * Binds the fragment_vip layout, exposing a pay button, a payment-type row, a price RecyclerView,
 * two text views and a top icon, plus a VipFragment page and a VipViewModel. The binding is
 * created in one of two ways: by inflating fragment_vip or by wrapping an already inflated view.
 * Both routes funnel into deprecated overloads that take an explicit component, and the short
 * forms pass DataBindingUtil's default one. The view fields are final and set once in the
 * constructor. The two variables are readable here but settable only through the subclass's
 * implementation.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment;
import com.galvovia.theaifittingroom.module.mine.vip.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final Button payBtn;

  @NonNull
  public final LinearLayout payType;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView reCheckVip;

  @NonNull
  public final ImageView vipTopIc;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  /**
   * The argument order must match the parameter list exactly, since several parameters share a
   * type. Two TextViews sit next to each other, so swapping them would compile but bind the wrong
   * views.
   */
  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payBtn, LinearLayout payType, RecyclerView priceRecyclerView, TextView protocol,
      TextView reCheckVip, ImageView vipTopIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBtn = payBtn;
    this.payType = payType;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
    this.vipTopIc = vipTopIc;
  }

  /**
   * The setter is abstract so the implementing subclass can flag the page as changed and rebind.
   */
  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  /**
   * Null is allowed and clears the view model that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, true adds the layout to root, and false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View view) {
    // Wraps an existing view. It is expected to be inflated from fragment_vip, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating factory ends here with R.layout.fragment_vip.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not applied. The caller attaches
    // the returned root itself.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for fragment_vip.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
