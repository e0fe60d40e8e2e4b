/*
 * Gives typed access to the views and bound variables of the fragment_ootd layout, and provides
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The constructor stores each view reference once, so the public view fields are final and can be
 * read as soon as the binding exists. The page fragment and its view model are held in protected
 * fields. The getters here read those fields, while writes go through abstract setters that a
 * concrete subclass implements. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated overloads, which do the actual inflating or binding.
 */
package com.galvovia.theaifittingroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.sticker.StickerView;
import com.galvovia.theaifittingroom.R;
import com.galvovia.theaifittingroom.module.ootd.OotdFragment;
import com.galvovia.theaifittingroom.module.ootd.OotdViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class FragmentOotdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkCloset;

  @NonNull
  public final LinearLayout checkSeason;

  @NonNull
  public final RecyclerView closetRecycler;

  @NonNull
  public final QMUIRoundFrameLayout qmuiFl;

  @NonNull
  public final StickerView stickView;

  @NonNull
  public final ImageView topIc;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected OotdFragment mPage;

  @Bindable
  protected OotdViewModel mViewModel;

  /**
   * The caller supplies every view already found in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields it must track for change listeners.
   */
  public FragmentOotdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkCloset, LinearLayout checkSeason, RecyclerView closetRecycler,
      QMUIRoundFrameLayout qmuiFl, StickerView stickView, ImageView topIc, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCloset = checkCloset;
    this.checkSeason = checkSeason;
    this.closetRecycler = closetRecycler;
    this.qmuiFl = qmuiFl;
    this.stickView = stickView;
    this.topIc = topIc;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * The setter is abstract so the subclass decides how a new page triggers a rebind. Assigning
   * mPage directly would only change the field and would not schedule any update.
   */
  public abstract void setPage(@Nullable OotdFragment page);

  @Nullable
  public OotdFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable OotdViewModel viewModel);

  @Nullable
  public OotdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOotdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOotdBinding bind(@NonNull View view) {
    // Use this when the view hierarchy already exists. The view must come from fragment_ootd,
    // because the binding is resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. An explicit component replaces the default one passed by the
    // simpler overloads.
    return ViewDataBinding.<FragmentOotdBinding>inflateInternal(inflater, R.layout.fragment_ootd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOotdBinding>inflateInternal(inflater, R.layout.fragment_ootd, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOotdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOotdBinding)bind(component, view, R.layout.fragment_ootd);
  }
}
