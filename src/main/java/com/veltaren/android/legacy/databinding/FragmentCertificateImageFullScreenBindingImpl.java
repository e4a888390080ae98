/*
 * Concrete binding for the full-screen certificate image layout. The constructor locates the two
 * views, records itself on the root view and marks itself dirty. With no variables to apply, a
 * binding pass only clears that dirty state.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veltaren.android.ufg.R;

public class FragmentCertificateImageFullScreenBindingImpl extends FragmentCertificateImageFullScreenBinding {
  /**
   * Maps the image view's id to slot 1 of the bindings array so mapBindings finds it by id; slot
   * 0, the root container, is found by its tag.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scale_image_view, 1);
  }

  public FragmentCertificateImageFullScreenBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root
  ) {
    // Two slots: the root container and the image view.
    this(dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIdMap));
  }

  private FragmentCertificateImageFullScreenBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root, Object[] bindings
  ) {
    super(dataBindingComponent, root, (ConstraintLayout) bindings[0],
        (SubsamplingScaleImageView) bindings[1]);
    this.container.setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to apply, so a pass only resets the flag that hasPendingBindings reads.
      this.dirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized (this) {
      // Value 1 marks the binding as pending; during construction this replaces the field's
      // starting value of -1.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int index, Object object, int
          fieldId
  ) {
    return false;
  }

  @Override
  public final boolean setVariable(
      int variableId, Object variable
  ) {
    boolean variableSet = true;
    return variableSet;
  }

}
