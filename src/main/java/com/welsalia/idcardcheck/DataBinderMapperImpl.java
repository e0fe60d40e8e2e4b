/*
 * Maps the module's two dialog layouts to their binding classes. layoutIds turns a resource id
 * into a local index of 1 or 2. getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string before building the Impl, and getLayoutId looks up a resource id from a
 * tag. collectDependencies adds the base adapters mapper, so lookups can also reach that library's
 * bindings.
 */
package com.welsalia.idcardcheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.idcardcheck.databinding.DialogIdCardTipBindingImpl;
import com.welsalia.idcardcheck.databinding.DialogIdCardUserCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Binding mapper of the com.welsalia.idcardcheck module: the ID check dialog and its tip. */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A layout that is not listed reads as 0 from the SparseIntArray, which getDataBinder treats as
   * not belonging to this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.dialog_id_card_tip, 1);
    layoutIds.put(R.layout.dialog_id_card_user_check, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero index means the layout is not one of these two, so this mapper returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. For example, a view inflated from dialog_id_card_tip
          // carries "layout/dialog_id_card_tip_0"; any other tag throws.
          if ("layout/dialog_id_card_tip_0".equals(tag)) {
            return new DialogIdCardTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_id_card_tip is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_id_card_user_check_0".equals(tag)) {
            return new DialogIdCardUserCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_id_card_user_check is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null: the multi-root form maps nothing here.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only the default "_all" BR id is listed, and both binding Impls take no variables.
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_id_card_tip_0", R.layout.dialog_id_card_tip);
      sKeys.put("layout/dialog_id_card_user_check_0", R.layout.dialog_id_card_user_check);
    }
  }
}
