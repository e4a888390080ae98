/*
 * Abstract binding for the post-enrollment layout that exposes its single RecyclerView. It
 * registers no observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPostEnrollmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public FragmentPostEnrollmentBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // 0 observable slots, because nothing in this layout is bound to data.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
