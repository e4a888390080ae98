/*
 * Shows a CourseCategory's title in a row and sends row clicks to a listener. setVariable stores
 * the listener (bit 0x1) or the category (bit 0x2) and requests a rebind; invalidateAll sets 0x4.
 * executeBindings reads the title only under the category bit or 0x4, sets start padding only on a
 * full refresh, and puts the listener on the root layout.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.veltaren.android.data.model.CourseCategory;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSearchCategoryRowBindingImpl extends ViewHolderSearchCategoryRowBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The arrow view is found by id into slot 2 and is never bound.
    sViewsWithIds.put(R.id.arrow, 2);
  }

  public ViewHolderSearchCategoryRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewHolderSearchCategoryRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the ConstraintLayout that takes clicks; slot 1 is the title.
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Every mask below includes 0x4, so starting from this bit alone, the first pass sets the
      // padding, the title and the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.clickListener);
      requestRebind();
    }
    else if (BR.category == variableId) {
      this.mCategory = (CourseCategory) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.category);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener clickListener = mClickListener;
    CourseCategory category = mCategory;
    // Stays null when the category is null, so the title view then gets null text.
    String categoryTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {

        if (category != null) {
            categoryTitle = category.getTitle();
        }
    }

    // The padding depends on no variable, so it is applied only on a full refresh (0x4).
    // getDimension returns the value in pixels.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindingAdapter.setPaddingStart(this.titleView,
          this.titleView.getResources().getDimension(R.dimen.common_side_padding_16));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, categoryTitle);
    }
    // Example: setVariable(BR.clickListener, l) gives bits 0x1. Then 0x1 & 0x5 is nonzero but 0x1
    // & 0x6 is zero, so the listener is set and the title is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
