/*
 * Shows an icon Drawable and a title string on a single TextView, with the icon as its end
 * drawable and the string as its text. setIcon sets bit 1 and setTitle sets bit 2, and each then
 * requests a rebind. invalidateAll sets bit 4, so the next pass applies both values.
 */
package com.veltaren.android.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LayoutAccountIconItemBindingImpl extends LayoutAccountIconItemBinding {

  public long dirtyFlags = -1L;

  public LayoutAccountIconItemBindingImpl(DataBindingComponent bindings, View view) {
    // Two bound views: slot 0 is the root ConstraintLayout and slot 1 is the title view.
    this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 2, null, null));
  }

  private LayoutAccountIconItemBindingImpl(DataBindingComponent bindings, View view, Object[] mappedViews) {
    super(bindings, view, (TextView) mappedViews[1]);
    ((ConstraintLayout) mappedViews[0]).setTag(null);
    this.titleView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking the snapshot under the lock keeps bits set by concurrent setters for the following
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable icon = this.mIcon;
    String title = this.mTitle;
    // Right after construction the flags are 4, so both 4 & 5 and 4 & 6 are nonzero, and the icon
    // and title are applied even while they are still null.
    if ((dirtyFlags & 5) != 0) {
      TextViewBindingAdapter.setDrawableEnd(this.titleView, icon);
    }
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 161 goes to setIcon and BR.label goes to setTitle; other ids are rejected with false.
    if (161 == variableId) {
      setIcon((Drawable) variable);
    } else if (BR.label == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setIcon(Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
}
