/*
 * Abstract binding that holds a SmartBar value, its listener and a plain click listener, with no
 * view references; the implementation below adds the view and applies them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.dao.model.featured.SmartBar;
import com.veltaren.android.subview.OnSmartBarListener;

public abstract class ViewHolderSmartBarBinding extends ViewDataBinding {
  public OnSmartBarListener mSmartBarListener;

  public SmartBar mSmartBar;

  public View.OnClickListener mClickListener;

  public ViewHolderSmartBarBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
