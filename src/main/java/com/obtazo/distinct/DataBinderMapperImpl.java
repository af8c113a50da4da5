/*
 * Maps this module's layout resource ids to their binding classes for the data binding library.
 * getDataBinder first turns an R.layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the string expected for
 * that layout before building the matching Impl. getLayoutId runs the other way, from a tag string
 * to an R.layout id, and convertBrIdToString turns BR ids into variable names. collectDependencies
 * names the mappers of the library and the common module, for layouts this table does not list.
 */
package com.obtazo.distinct;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.databinding.DistinctActivityDistinctBindingImpl;
import com.obtazo.distinct.databinding.DistinctActivityDuplicateBindingImpl;
import com.obtazo.distinct.databinding.DistinctActivityMediaViewerBindingImpl;
import com.obtazo.distinct.databinding.DistinctCategoryContentViewBindingImpl;
import com.obtazo.distinct.databinding.DistinctCommonRecycleviewItemBindingImpl;
import com.obtazo.distinct.databinding.DistinctMediaViewPagerItemBindingImpl;
import com.obtazo.distinct.databinding.DistinctSpannableRecycleviewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DISTINCTACTIVITYDISTINCT = 1;

  private static final int LAYOUT_DISTINCTACTIVITYDUPLICATE = 2;

  private static final int LAYOUT_DISTINCTACTIVITYMEDIAVIEWER = 3;

  private static final int LAYOUT_DISTINCTCATEGORYCONTENTVIEW = 4;

  private static final int LAYOUT_DISTINCTCOMMONRECYCLEVIEWITEM = 5;

  private static final int LAYOUT_DISTINCTMEDIAVIEWPAGERITEM = 6;

  private static final int LAYOUT_DISTINCTSPANNABLERECYCLEVIEWITEM = 7;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 7. SparseIntArray.get returns 0
   * for an absent key, which is why the constants start at 1 and the callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_activity_distinct, LAYOUT_DISTINCTACTIVITYDISTINCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_activity_duplicate, LAYOUT_DISTINCTACTIVITYDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_activity_media_viewer, LAYOUT_DISTINCTACTIVITYMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_category_content_view, LAYOUT_DISTINCTCATEGORYCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_common_recycleview_item, LAYOUT_DISTINCTCOMMONRECYCLEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_media_view_pager_item, LAYOUT_DISTINCTMEDIAVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distinct_spannable_recycleview_item, LAYOUT_DISTINCTSPANNABLERECYCLEVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0 here, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout, so it fails with a
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.distinct_activity_distinct looks up to 1, and the view's tag must equal
      // layout/distinct_activity_distinct_0. Any other tag throws IllegalArgumentException instead
      // of building a binding for the wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_DISTINCTACTIVITYDISTINCT: {
          if ("layout/distinct_activity_distinct_0".equals(tag)) {
            return new DistinctActivityDistinctBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_activity_distinct is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTACTIVITYDUPLICATE: {
          if ("layout/distinct_activity_duplicate_0".equals(tag)) {
            return new DistinctActivityDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_activity_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTACTIVITYMEDIAVIEWER: {
          if ("layout/distinct_activity_media_viewer_0".equals(tag)) {
            return new DistinctActivityMediaViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_activity_media_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTCATEGORYCONTENTVIEW: {
          if ("layout/distinct_category_content_view_0".equals(tag)) {
            return new DistinctCategoryContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_category_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTCOMMONRECYCLEVIEWITEM: {
          if ("layout/distinct_common_recycleview_item_0".equals(tag)) {
            return new DistinctCommonRecycleviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_common_recycleview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTMEDIAVIEWPAGERITEM: {
          if ("layout/distinct_media_view_pager_item_0".equals(tag)) {
            return new DistinctMediaViewPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_media_view_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTINCTSPANNABLERECYCLEVIEWITEM: {
          if ("layout/distinct_spannable_recycleview_item_0".equals(tag)) {
            return new DistinctSpannableRecycleviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distinct_spannable_recycleview_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes a layout whose root is given as several views. Null or empty input
    // returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a known id with a tagged view still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the value used for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obtazo.tuneitupcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index is the BR constant and value is the variable name. Entries must stay in step with BR,
   * which defines the same four ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appinfo");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each tag string used there maps to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/distinct_activity_distinct_0", com.obtazo.distinct.R.layout.distinct_activity_distinct);
      sKeys.put("layout/distinct_activity_duplicate_0", com.obtazo.distinct.R.layout.distinct_activity_duplicate);
      sKeys.put("layout/distinct_activity_media_viewer_0", com.obtazo.distinct.R.layout.distinct_activity_media_viewer);
      sKeys.put("layout/distinct_category_content_view_0", com.obtazo.distinct.R.layout.distinct_category_content_view);
      sKeys.put("layout/distinct_common_recycleview_item_0", com.obtazo.distinct.R.layout.distinct_common_recycleview_item);
      sKeys.put("layout/distinct_media_view_pager_item_0", com.obtazo.distinct.R.layout.distinct_media_view_pager_item);
      sKeys.put("layout/distinct_spannable_recycleview_item_0", com.obtazo.distinct.R.layout.distinct_spannable_recycleview_item);
    }
  }
}
