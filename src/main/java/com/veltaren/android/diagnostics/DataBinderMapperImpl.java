/*
 * Maps the one data-binding layout of this module to its generated binding class, and chains to
 * the mappers of the libraries it depends on. A layout resource id is first turned into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, and getLayoutId does the reverse lookup from tag
 * string to resource id. Ids and tags of other layouts give null or 0 here.
 */
package com.veltaren.android.diagnostics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.diagnostics.databinding.FragmentDiagnosticsInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDIAGNOSTICSINFO = 1;

  /**
   * Unknown layout ids read back as 0 from the SparseIntArray, which is why callers test for a
   * value above zero.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veltaren.android.ufg.R.layout.fragment_diagnostics_info, LAYOUT_FRAGMENTDIAGNOSTICSINFO);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDIAGNOSTICSINFO: {
          // The tag must equal this exact string; any other non-null tag raises an exception
          // instead of returning null.
          if ("layout/fragment_diagnostics_info_0".equals(tag)) {
            return new FragmentDiagnosticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnostics_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views, only the first view's tag is checked. No branch here builds a
    // binding, so the result is null for every layout id.
    if(views.length == 0) {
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from sKeys gives null from the HashMap, which is turned into 0 so the caller
    // sees no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
    result.add(new com.veltaren.android.core.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_diagnostics_info_0", com.veltaren.android.ufg.R.layout.fragment_diagnostics_info);
    }
  }

  /**
   * SparseArray.get returns null for ids not put into InnerBrLookup.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(188, "secondaryClickListener");
      sKeys.put(313, "viewModel");
    }
  }
}
