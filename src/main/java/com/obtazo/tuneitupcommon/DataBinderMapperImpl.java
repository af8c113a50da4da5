/*
 * Maps the module's four data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the root view's tag is checked against the expected "layout/<name>_0" string before the matching
 * binding is built. The reverse lookups turn a tag back into a layout id and a BR id back into a
 * variable name, and collectDependencies lists the androidx base adapters mapper as a dependency.
 */
package com.obtazo.tuneitupcommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitupcommon.databinding.CommonCustomBttonBindingImpl;
import com.obtazo.tuneitupcommon.databinding.CommonCustomDialogBindingImpl;
import com.obtazo.tuneitupcommon.databinding.CommonFileActionBarLayoutBindingImpl;
import com.obtazo.tuneitupcommon.databinding.CommonOverheadActionViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONCUSTOMBTTON = 1;

  private static final int LAYOUT_COMMONCUSTOMDIALOG = 2;

  private static final int LAYOUT_COMMONFILEACTIONBARLAYOUT = 3;

  private static final int LAYOUT_COMMONOVERHEADACTIONVIEW = 4;

  /**
   * Local constants start at 1 so that the 0 returned by SparseIntArray for an unknown key can
   * mean "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_custom_btton, LAYOUT_COMMONCUSTOMBTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_custom_dialog, LAYOUT_COMMONCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_file_action_bar_layout, LAYOUT_COMMONFILEACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_overhead_action_view, LAYOUT_COMMONOVERHEADACTIONVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table the lookup yields 0, the check fails, and null is
    // returned to signal that this mapper does not handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag throws RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONCUSTOMBTTON: {
          // Example: inflating common_custom_btton gives local id 1, and only the tag
          // "layout/common_custom_btton_0" builds CommonCustomBttonBindingImpl; any other tag
          // throws IllegalArgumentException naming the received value.
          if("layout/common_custom_btton_0".equals(tag)) {
            return new CommonCustomBttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_custom_btton is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCUSTOMDIALOG: {
          if("layout/common_custom_dialog_0".equals(tag)) {
            return new CommonCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFILEACTIONBARLAYOUT: {
          if("layout/common_file_action_bar_layout_0".equals(tag)) {
            return new CommonFileActionBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_file_action_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONOVERHEADACTIONVIEW: {
          if("layout/common_overhead_action_view_0".equals(tag)) {
            return new CommonOverheadActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_overhead_action_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, and every
      // other path in this method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single entry matches the capacity of 1 passed to the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys mirror the constants in BR, so each id turns back into its variable name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appinfo");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same four tag strings that getDataBinder checks, mapped back to their layout
     * resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_custom_btton_0", R.layout.common_custom_btton);
      sKeys.put("layout/common_custom_dialog_0", R.layout.common_custom_dialog);
      sKeys.put("layout/common_file_action_bar_layout_0", R.layout.common_file_action_bar_layout);
      sKeys.put("layout/common_overhead_action_view_0", R.layout.common_overhead_action_view);
    }
  }
}
