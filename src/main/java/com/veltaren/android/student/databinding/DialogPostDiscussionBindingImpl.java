/*
 * Fills the post-discussion dialog's title and body inputs and its category spinner. setVariable
 * and setCategories record bit 1 for the title, 2 for the body and 4 for the categories, and
 * invalidateAll records bit 8. executeBindings then rewrites each view whose own bit, or bit 8, is
 * set.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.R;

import java.util.List;

public class DialogPostDiscussionBindingImpl extends DialogPostDiscussionBinding {

  public long mDirtyFlags = -1L;

  public DialogPostDiscussionBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
  }

  /**
   * Masks 9, 10 and 12 pair each value's bit with bit 8. For example, after setCategories alone
   * the flags are 4 and only 4 & 12 is non-zero, so the spinner entries are replaced while both
   * text inputs keep their current text.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String title = this.title;
    String body = this.body;
    List<String> categories = this.categories;
    long titleDirty = dirtyFlags & 9;
    long categoriesDirty = dirtyFlags & 12;
    if ((dirtyFlags & 10) != 0) {
      TextViewBindingAdapter.setText(this.bodyInput, body);
    }
    if (categoriesDirty != 0) {
      AbsSpinnerBindingAdapter.setEntries(this.categorySpinner, categories);
    }
    if (titleDirty != 0) {
      TextViewBindingAdapter.setText(this.titleInput, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  /**
   * Title and body are written straight to the public fields, and their bits are set here. Id 102
   * goes through setCategories. Any other id returns false without touching the flags.
   */
  @Override
  public final boolean setVariable(int variableId, Object obj) {
    boolean handled;
    if (293 == variableId) {
      this.title = (String) obj;
      synchronized (this) {
        this.mDirtyFlags |= 1;
      }
      handled = true;
      notifyPropertyChanged(293);
      requestRebind();
    } else if (43 == variableId) {
      this.body = (String) obj;
      synchronized (this) {
        this.mDirtyFlags |= 2;
      }
      handled = true;
      notifyPropertyChanged(43);
      requestRebind();
    } else if (102 != variableId) {
      return false;
    } else {
      setCategories((List) obj);
      handled = true;
    }
    return handled;
  }

  @Override // com.veltaren.android.student.databinding.DialogPostDiscussionBinding
  public final void setCategories(List<String> categories) {
    this.categories = categories;
    synchronized (this) {
      this.mDirtyFlags |= 4;
    }
    notifyPropertyChanged(102);
    requestRebind();
  }

  /**
   * Slot 1 is the spinner, slot 2 the title input and slot 3 the body input. Each view's tag is
   * cleared, the binding is stored on the root view, and a full first pass is requested.
   */
  private DialogPostDiscussionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (EditText) bindings[3], (AppCompatSpinner) bindings[1], (EditText) bindings[2]);
    this.bodyInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.categorySpinner.setTag(null);
    this.titleInput.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
}
