/*
 * Maps this module's twenty layout resources to their generated binding classes and lists the
 * other mappers for dependency modules. A layout resource id is first turned into a local index 1
 * to 20 through layoutIds, then the root view's tag is checked against the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId runs the other way,
 * from tag to resource id, and convertBrIdToString turns a binding variable id into its name.
 * layoutIds, the first getDataBinder switch and InnerLayoutIdLookup list the same twenty layouts,
 * so a layout change must touch all three.
 */
package com.galvovia.theaifittingroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvovia.theaifittingroom.databinding.ActivityMainBindingImpl;
import com.galvovia.theaifittingroom.databinding.DialogClosetTypeBindingImpl;
import com.galvovia.theaifittingroom.databinding.DialogDateSelectBindingImpl;
import com.galvovia.theaifittingroom.databinding.DialogHintBindingImpl;
import com.galvovia.theaifittingroom.databinding.DialogPicBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentAichatBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentClosetBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentClosetTypeBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentGuideBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentHomeBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentMineBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentOotdBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentSaveBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentTakeBindingImpl;
import com.galvovia.theaifittingroom.databinding.FragmentVipBindingImpl;
import com.galvovia.theaifittingroom.databinding.ItemClosetBindingImpl;
import com.galvovia.theaifittingroom.databinding.ItemGoodBindingImpl;
import com.galvovia.theaifittingroom.databinding.ItemMineBindingImpl;
import com.galvovia.theaifittingroom.databinding.ItemOotdClosetBindingImpl;
import com.galvovia.theaifittingroom.databinding.LayoutClosetEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Aggregates every module's DataBinderMapper so
 * ViewDataBinding instances can be inflated and bound at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, valued by the local index used as the switch label. SparseIntArray.get
   * returns 0 for an absent key, so 0 is never used as an index and means the layout is not one of
   * these twenty.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Indices follow the order of the switch cases below; for example fragment_home maps to 10,
    // which selects case 10.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.dialog_closet_type, 2);
    layoutIds.put(R.layout.dialog_date_select, 3);
    layoutIds.put(R.layout.dialog_hint, 4);
    layoutIds.put(R.layout.dialog_pic, 5);
    layoutIds.put(R.layout.fragment_aichat, 6);
    layoutIds.put(R.layout.fragment_closet, 7);
    layoutIds.put(R.layout.fragment_closet_type, 8);
    layoutIds.put(R.layout.fragment_guide, 9);
    layoutIds.put(R.layout.fragment_home, 10);
    layoutIds.put(R.layout.fragment_mine, 11);
    layoutIds.put(R.layout.fragment_ootd, 12);
    layoutIds.put(R.layout.fragment_save, 13);
    layoutIds.put(R.layout.fragment_take, 14);
    layoutIds.put(R.layout.fragment_vip, 15);
    layoutIds.put(R.layout.item_closet, 16);
    layoutIds.put(R.layout.item_good, 17);
    layoutIds.put(R.layout.item_mine, 18);
    layoutIds.put(R.layout.item_ootd_closet, 19);
    layoutIds.put(R.layout.layout_closet_empty, 20);
  }

  /**
   * Builds a new list with twelve mappers, one per dependency plus the base adapters mapper; the
   * initial capacity of 12 equals the number added, so the list never resizes.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.idcardcheck.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.jalmemex.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single inflated root view to its binding. An unknown layout id skips the block and
   * returns null; a known id with a null tag raises RuntimeException, and a tag other than the
   * expected one raises IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Traced example: layoutId R.layout.fragment_home gives 10, the view's tag must equal
    // "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned; a resource id not in
    // layoutIds gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view came from the layout the id claims; it is compared
      // with String.equals, so a tag that is not a String never matches and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag for its layout and throws on anything else, so a
      // mismatch surfaces as an exception instead of a null binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_closet_type_0".equals(tag)) {
            return new DialogClosetTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_closet_type is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_pic_0".equals(tag)) {
            return new DialogPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_aichat_0".equals(tag)) {
            return new FragmentAichatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aichat is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_closet_0".equals(tag)) {
            return new FragmentClosetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_closet is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_closet_type_0".equals(tag)) {
            return new FragmentClosetTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_closet_type is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_ootd_0".equals(tag)) {
            return new FragmentOotdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ootd is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_save_0".equals(tag)) {
            return new FragmentSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_take_0".equals(tag)) {
            return new FragmentTakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_closet_0".equals(tag)) {
            return new ItemClosetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_closet is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_mine_0".equals(tag)) {
            // Unlike the other cases, ItemMineBindingImpl is constructed from a View array, so the
            // single root is wrapped in a one-element array; the array overload below builds the
            // same binding from several roots.
            return new ItemMineBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_ootd_closet_0".equals(tag)) {
            return new ItemOotdClosetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ootd_closet is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_closet_empty_0".equals(tag)) {
            return new LayoutClosetEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_closet_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIds, because the switch covers every
    // index from 1 to 20.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, for example "layout/item_good_0" yields
   * R.layout.item_good; a null or unrecognised tag yields 0 instead of throwing.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key and unboxing that null would throw, hence the
    // explicit null check before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: only item_mine is handled, so every other known layout falls out of the
   * switch and returns null, as does an unknown id or a null or empty array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is then handed to the binding
      // unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  18: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Looks the id up in InnerBrLookup; SparseArray.get returns null for ids outside 0 to 15, and
   * that null is returned as is.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the sixteen binding variable names known here, at ids 0 to 15 in ascending character
   * order, which puts onclickAdd after the onClick entries because uppercase letters sort before
   * lowercase.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "desc");
      sKeys.put(2, "imgRes");
      sKeys.put(3, "imgRs");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "onClickBack");
      sKeys.put(6, "onClickCancel");
      sKeys.put(7, "onClickClose");
      sKeys.put(8, "onClickConfirm");
      sKeys.put(9, "onClickJump");
      sKeys.put(10, "onclickAdd");
      sKeys.put(11, "page");
      sKeys.put(12, "position");
      sKeys.put(13, "title");
      sKeys.put(14, "url");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Maps each expected tag string to its R.layout id; its twenty keys are exactly the strings
   * tested in the first getDataBinder, so a tag accepted there always resolves here, and the
   * capacity of 20 matches the entry count.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_closet_type_0", R.layout.dialog_closet_type);
      sKeys.put("layout/dialog_date_select_0", R.layout.dialog_date_select);
      sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
      sKeys.put("layout/dialog_pic_0", R.layout.dialog_pic);
      sKeys.put("layout/fragment_aichat_0", R.layout.fragment_aichat);
      sKeys.put("layout/fragment_closet_0", R.layout.fragment_closet);
      sKeys.put("layout/fragment_closet_type_0", R.layout.fragment_closet_type);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_ootd_0", R.layout.fragment_ootd);
      sKeys.put("layout/fragment_save_0", R.layout.fragment_save);
      sKeys.put("layout/fragment_take_0", R.layout.fragment_take);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/item_closet_0", R.layout.item_closet);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_ootd_closet_0", R.layout.item_ootd_closet);
      sKeys.put("layout/layout_closet_empty_0", R.layout.layout_closet_empty);
    }
  }
}
