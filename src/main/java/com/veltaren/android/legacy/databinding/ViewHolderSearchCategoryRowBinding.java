/*
 * Abstract binding for a category row. It keeps the title TextView and the ConstraintLayout root
 * handed to its constructor, plus fields for a click listener and a CourseCategory, and it
 * observes no fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.CourseCategory;

public abstract class ViewHolderSearchCategoryRowBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public View.OnClickListener mClickListener;

  public CourseCategory mCategory;

  public ViewHolderSearchCategoryRowBinding(Object _bindingComponent, View _root,
      TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }
}
