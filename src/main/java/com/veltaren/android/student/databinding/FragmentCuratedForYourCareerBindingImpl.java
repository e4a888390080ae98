/*
 * Binds the curated-for-your-career layout without any binding expressions. It only locates its
 * views, accepts a fragment variable, and clears its dirty bits when a pass runs.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.student.occupationdata.curated.CuratedForYourCareerFragment;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentCuratedForYourCareerBindingImpl extends FragmentCuratedForYourCareerBinding {

  /**
   * Gives the two guidelines, the header image, the list and the done button slots 1 to 5 so
   * mapBindings finds them by id; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.start_guideline, 1);
    sViewsWithIds.put(R.id.end_guideline, 2);
    sViewsWithIds.put(R.id.header_image, 3);
    sViewsWithIds.put(R.id.rv, 4);
    sViewsWithIds.put(R.id.done, 5);
  }

  public FragmentCuratedForYourCareerBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  /**
   * With nothing to bind, a pass just clears the flags, so hasPendingBindings reports false
   * afterwards.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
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
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  /**
   * BR.fragment is accepted and cast, so a value of another type throws ClassCastException, but
   * the value is neither stored nor bound. Every other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object obj) {
    boolean handled;
    if (BR.fragment != variableId) {
      handled = false;
    } else {
      handled = true;
      CuratedForYourCareerFragment curatedForYourCareerFragment = (CuratedForYourCareerFragment) obj;
    }
    return handled;
  }

  /**
   * Slot 5 is the done button and slot 4 the list. Only the root's tag is cleared before the
   * binding is stored on it.
   */
  private FragmentCuratedForYourCareerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (MaterialButton) bindings[5], (RecyclerView) bindings[4]);
    Guideline endGuideline = (Guideline) bindings[2];
    ImageView headerImage = (ImageView) bindings[3];
    Guideline startGuideline = (Guideline) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
}
