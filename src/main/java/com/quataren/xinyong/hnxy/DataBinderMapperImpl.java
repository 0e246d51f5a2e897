/*
 * Maps inflated layout resources to their generated data-binding classes for six layouts. A
 * resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the layout's expected string before it
 * builds the binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies returns
 * the library's base mapper alongside this one. All tables are filled in static initializers and
 * are only read afterwards.
 */
package com.quataren.xinyong.hnxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataren.xinyong.hnxy.databinding.DialogChangePasswordViewBindingImpl;
import com.quataren.xinyong.hnxy.databinding.DialogDefaultProgressBindingImpl;
import com.quataren.xinyong.hnxy.databinding.DialogEditPhoneViewBindingImpl;
import com.quataren.xinyong.hnxy.databinding.DialogProcessTipViewBindingImpl;
import com.quataren.xinyong.hnxy.databinding.LayoutCustomToolBarBindingImpl;
import com.quataren.xinyong.hnxy.databinding.LayoutToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORDVIEW = 1;

  private static final int LAYOUT_DIALOGDEFAULTPROGRESS = 2;

  private static final int LAYOUT_DIALOGEDITPHONEVIEW = 3;

  private static final int LAYOUT_DIALOGPROCESSTIPVIEW = 4;

  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 5;

  private static final int LAYOUT_LAYOUTTOOLBAR = 6;

  /**
   * Keyed by R.layout resource id and valued by the local index constants above; the size hint of
   * 6 matches the six entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.dialog_change_password_view, LAYOUT_DIALOGCHANGEPASSWORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.dialog_default_progress, LAYOUT_DIALOGDEFAULTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.dialog_edit_phone_view, LAYOUT_DIALOGEDITPHONEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.dialog_process_tip_view, LAYOUT_DIALOGPROCESSTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.layout_custom_tool_bar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rjsoft.hncredit.xyhn.R.layout.layout_tool_bar, LAYOUT_LAYOUTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, fails the > 0 test and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout's "layout/<name>_0" string. A missing tag raises
      // RuntimeException, and a different tag raises IllegalArgumentException naming the value
      // received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCHANGEPASSWORDVIEW: {
          if ("layout/dialog_change_password_view_0".equals(tag)) {
            return new DialogChangePasswordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password_view is invalid. Received: " + tag);
        }
        // Example: a view inflated from dialog_default_progress and tagged
        // "layout/dialog_default_progress_0" gets a DialogDefaultProgressBindingImpl; the same
        // view tagged with another layout's string throws.
        case  LAYOUT_DIALOGDEFAULTPROGRESS: {
          if ("layout/dialog_default_progress_0".equals(tag)) {
            return new DialogDefaultProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPHONEVIEW: {
          if ("layout/dialog_edit_phone_view_0".equals(tag)) {
            return new DialogEditPhoneViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_phone_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROCESSTIPVIEW: {
          if ("layout/dialog_process_tip_view_0".equals(tag)) {
            return new DialogProcessTipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_process_tip_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_tool_bar_0".equals(tag)) {
            return new LayoutCustomToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_tool_bar_0".equals(tag)) {
            return new LayoutToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: a null or empty array returns null before any lookup. For a known
    // layout only views[0]'s tag is checked, and a missing tag throws; every path that does not
    // throw ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same "not handled" value the id lookup uses.
    // Example: "layout/layout_tool_bar_0" returns R.layout.layout_tool_bar.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 ("_all") or 1 ("progress_content"), since
    // SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependent mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable id to name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "progress_content");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each key is the exact tag string accepted there,
   * and its value is that layout's resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_change_password_view_0", com.rjsoft.hncredit.xyhn.R.layout.dialog_change_password_view);
      sKeys.put("layout/dialog_default_progress_0", com.rjsoft.hncredit.xyhn.R.layout.dialog_default_progress);
      sKeys.put("layout/dialog_edit_phone_view_0", com.rjsoft.hncredit.xyhn.R.layout.dialog_edit_phone_view);
      sKeys.put("layout/dialog_process_tip_view_0", com.rjsoft.hncredit.xyhn.R.layout.dialog_process_tip_view);
      sKeys.put("layout/layout_custom_tool_bar_0", com.rjsoft.hncredit.xyhn.R.layout.layout_custom_tool_bar);
      sKeys.put("layout/layout_tool_bar_0", com.rjsoft.hncredit.xyhn.R.layout.layout_tool_bar);
    }
  }
}
