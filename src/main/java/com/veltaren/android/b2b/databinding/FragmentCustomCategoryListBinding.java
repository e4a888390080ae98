package com.veltaren.android.b2b.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCustomCategoryListBinding extends ViewDataBinding {
  public final RecyclerView rvCategories;

  public FragmentCustomCategoryListBinding(Object _bindingComponent, View _root, RecyclerView rvCategories) {
    super(_bindingComponent, _root, 0);
    this.rvCategories = rvCategories;
  }
}
