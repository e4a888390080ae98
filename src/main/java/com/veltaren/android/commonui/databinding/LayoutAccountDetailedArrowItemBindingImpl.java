/*
 * Binds a title string and a subtitle string onto two TextViews inside a ConstraintLayout row.
 * Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later
 * snapshots and clears the bits under the object lock, then pushes only the changed strings to
 * their views. Bit 1 tracks the subtitle, bit 2 the title, and bit 4 marks everything stale after
 * invalidateAll.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LayoutAccountDetailedArrowItemBindingImpl extends LayoutAccountDetailedArrowItemBinding {

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding pass
   * runs.
   */
  public long dirtyFlags = -1L;

  public LayoutAccountDetailedArrowItemBindingImpl(DataBindingComponent bindings, View view) {
    // Three bound views are expected: slot 0 is the root ConstraintLayout, and slots 1 and 2 are
    // the two text views.
    this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, null, null));
  }

  private LayoutAccountDetailedArrowItemBindingImpl(DataBindingComponent bindings, View view,
      Object[] mappedViews) {
    super(bindings, view, (TextView) mappedViews[2], (TextView) mappedViews[1]);
    ((ConstraintLayout) mappedViews[0]).setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    // Storing the binding under R.id.dataBinding lets it be found again from the root view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared inside the lock, so a setter that runs during this pass
      // sets a fresh bit for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    String title = this.title;
    // Mask 5 is the subtitle bit plus the invalidate-all bit. After only setTitle the flags are 2,
    // so 2 & 5 is 0 and the subtitle is skipped, while 2 & 6 is 2 and the title is updated.
    if ((dirtyFlags & 5) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
    // Id 163 goes to setSubtitle and BR.label goes to setTitle. Any other id returns false, and a
    // value of the wrong type throws ClassCastException.
    if (163 == variableId) {
      setSubtitle((String) variable);
    } else if (BR.label == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
}
