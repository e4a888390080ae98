/*
 * Pushes the title and body strings into the edit-discussion dialog's two text inputs. setTitle
 * and setBody store the value, set bit 1 or 2 in mDirtyFlags and request a rebind. executeBindings
 * then rewrites only the inputs whose bit, or the full-invalidation bit 4, is set.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.R;

public class DialogEditDiscussionBindingImpl extends DialogEditDiscussionBinding {

  public long mDirtyFlags = -1L;

  public DialogEditDiscussionBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  /**
   * Slot 1 is the title input and slot 2 the body input. All three views lose their tags, and the
   * binding is stored on the root view.
   */
  private DialogEditDiscussionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (EditText) bindings[2], (EditText) bindings[1]);
    this.bodyInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleInput.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Mask 5 means title or full invalidation, and mask 6 means body or full invalidation. After
   * setBody alone the flags are 2: 2 & 6 is non-zero but 2 & 5 is zero, so only the body input is
   * rewritten.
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
    long titleDirty = dirtyFlags & 5;
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.bodyInput, body);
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
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  /**
   * Returns false because nothing in this layout is observed.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  /**
   * The ids 293 and 43 are the ones setTitle and setBody pass to notifyPropertyChanged. Any other
   * id is reported as unhandled.
   */
  @Override
  public final boolean setVariable(int variableId, Object obj) {
    boolean handled;
    if (293 == variableId) {
      setTitle((String) obj);
    } else if (43 == variableId) {
      setBody((String) obj);
    } else {
      handled = false;
      return handled;
    }
    handled = true;
    return handled;
  }

  @Override // com.veltaren.android.student.databinding.DialogEditDiscussionBinding
  public final void setBody(String body) {
    this.body = body;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(43);
    requestRebind();
  }

  @Override // com.veltaren.android.student.databinding.DialogEditDiscussionBinding
  public final void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(293);
    requestRebind();
  }
}
