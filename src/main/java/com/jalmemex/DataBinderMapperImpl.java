/*
 * Maps this module's single layout, fragment_ai_bot, to its binding class. getDataBinder turns a
 * layout id into a local index through layoutIds, checks the root's tag and builds
 * FragmentAiBotBindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies names the base adapters mapper as a further mapper to consult.
 */
package com.jalmemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmemex.databinding.FragmentAiBotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Binding mapper of the com.jalmemex module: its one layout, fragment_ai_bot. */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Local index 1 stands for fragment_ai_bot; SparseIntArray returns 0 for every other id, which
    // getDataBinder treats as unknown.
    layoutIds.put(R.layout.fragment_ai_bot, 1);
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
    // For example, the fragment_ai_bot id gives 1 and proceeds, while any other id gives 0 and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a binding layout carries a tag naming the layout and its variant; without
        // one the view cannot be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag layout/fragment_ai_bot_0 is accepted; any other tag for this id throws
          // instead of returning null.
          if ("layout/fragment_ai_bot_0".equals(tag)) {
            return new FragmentAiBotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_bot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Binding several root views at once is not handled here and always yields null.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // An id absent from the table yields null from SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(11, "page");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_ai_bot_0", R.layout.fragment_ai_bot);
    }
  }
}
