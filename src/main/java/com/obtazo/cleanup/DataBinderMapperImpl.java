/*
 * Maps this module's layout resource ids to their binding classes for the data binding library.
 * getDataBinder turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then
 * picks the binding class from the root view's tag, which names the layout folder and file.
 * getLayoutId goes the other way, from a tag to a resource id. Layouts this module doesn't own are
 * left to the mappers that collectDependencies returns.
 */
package com.obtazo.cleanup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.databinding.CleanupActicityGarbageDataBindingImpl;
import com.obtazo.cleanup.databinding.CleanupActivityAppDataBindingImpl;
import com.obtazo.cleanup.databinding.CleanupActivityCleanUpBindingImpl;
import com.obtazo.cleanup.databinding.CleanupActivityCleanUpBindingSw600dpImpl;
import com.obtazo.cleanup.databinding.CleanupActivityFilePickerBindingImpl;
import com.obtazo.cleanup.databinding.CleanupActivityMediaViewerBindingImpl;
import com.obtazo.cleanup.databinding.CleanupItemAppDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CLEANUPACTICITYGARBAGEDATA = 1;

  private static final int LAYOUT_CLEANUPACTIVITYAPPDATA = 2;

  private static final int LAYOUT_CLEANUPACTIVITYCLEANUP = 3;

  private static final int LAYOUT_CLEANUPACTIVITYFILEPICKER = 4;

  private static final int LAYOUT_CLEANUPACTIVITYMEDIAVIEWER = 5;

  private static final int LAYOUT_CLEANUPITEMAPPDATA = 6;

  /**
   * Resource ids map to local ids and are filled once, when the class loads. The local ids start
   * at 1 because SparseIntArray.get answers 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_acticity_garbage_data, LAYOUT_CLEANUPACTICITYGARBAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_activity_app_data, LAYOUT_CLEANUPACTIVITYAPPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_activity_clean_up, LAYOUT_CLEANUPACTIVITYCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_activity_file_picker, LAYOUT_CLEANUPACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_activity_media_viewer, LAYOUT_CLEANUPACTIVITYMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtazo.cleanup.R.layout.cleanup_item_app_data, LAYOUT_CLEANUPITEMAPPDATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout of another module the lookup gives 0, the check fails and the method returns
    // null, so another mapper can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only the tag tells which variant of the layout was inflated, so a view without one cannot
      // be bound and the call throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPACTICITYGARBAGEDATA: {
          if ("layout/cleanup_acticity_garbage_data_0".equals(tag)) {
            return new CleanupActicityGarbageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_acticity_garbage_data is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPACTIVITYAPPDATA: {
          if ("layout/cleanup_activity_app_data_0".equals(tag)) {
            return new CleanupActivityAppDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_activity_app_data is invalid. Received: " + tag);
        }
        // This layout has two variants. A tag of "layout-sw600dp/cleanup_activity_clean_up_0"
        // yields the Sw600dp binding, the plain "layout/" tag yields the default one, and any
        // other tag throws.
        case  LAYOUT_CLEANUPACTIVITYCLEANUP: {
          if ("layout/cleanup_activity_clean_up_0".equals(tag)) {
            return new CleanupActivityCleanUpBindingImpl(component, view);
          }
          if ("layout-sw600dp/cleanup_activity_clean_up_0".equals(tag)) {
            return new CleanupActivityCleanUpBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_activity_clean_up is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPACTIVITYFILEPICKER: {
          if ("layout/cleanup_activity_file_picker_0".equals(tag)) {
            return new CleanupActivityFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_activity_file_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPACTIVITYMEDIAVIEWER: {
          if ("layout/cleanup_activity_media_viewer_0".equals(tag)) {
            return new CleanupActivityMediaViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_activity_media_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPITEMAPPDATA: {
          if ("layout/cleanup_item_app_data_0".equals(tag)) {
            return new CleanupItemAppDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_app_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup; every known id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known id with a tagged first view still
      // falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, as an unknown tag does, which is the no-layout answer.
    if (tag == null) {
      return 0;
    }
    // Both variant tags of cleanup_activity_clean_up map to the same resource id, so the sw600dp
    // variant resolves back to one layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obtazo.tuneitupcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * The maps sit in nested classes, so each is built only when first used; a nested class is
   * initialised on its first access.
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

  private static class InnerLayoutIdLookup {
    /**
     * The map holds seven tags for six layouts, because the clean-up layout has two variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/cleanup_acticity_garbage_data_0", com.obtazo.cleanup.R.layout.cleanup_acticity_garbage_data);
      sKeys.put("layout/cleanup_activity_app_data_0", com.obtazo.cleanup.R.layout.cleanup_activity_app_data);
      sKeys.put("layout/cleanup_activity_clean_up_0", com.obtazo.cleanup.R.layout.cleanup_activity_clean_up);
      sKeys.put("layout-sw600dp/cleanup_activity_clean_up_0", com.obtazo.cleanup.R.layout.cleanup_activity_clean_up);
      sKeys.put("layout/cleanup_activity_file_picker_0", com.obtazo.cleanup.R.layout.cleanup_activity_file_picker);
      sKeys.put("layout/cleanup_activity_media_viewer_0", com.obtazo.cleanup.R.layout.cleanup_activity_media_viewer);
      sKeys.put("layout/cleanup_item_app_data_0", com.obtazo.cleanup.R.layout.cleanup_item_app_data);
    }
  }
}
