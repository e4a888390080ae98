/*
 * Declares a discover sort row around a Spinner, with public fields for the list of sort options,
 * the selected position, the enabled flag and the selection listener, all applied by the subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.veltaren.android.discover.filter.SortOption;

import java.util.List;

public abstract class ViewHolderDiscoverSortOptionBinding extends ViewDataBinding {
  public AdapterViewBindingAdapter.OnItemSelected itemSelectedListener;

  public List<SortOption> options;

  public boolean enabled;

  public int selectedPosition;

  public final Spinner spinner;

  public ViewHolderDiscoverSortOptionBinding(Object _bindingComponent, View _root,
                                                Spinner spinner) {
    super(_bindingComponent, _root, 0);
    this.spinner = spinner;
  }
}
