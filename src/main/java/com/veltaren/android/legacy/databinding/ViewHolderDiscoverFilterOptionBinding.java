/*
 * Declares a discover filter option row: a ToggleableRadioButton plus public fields for the
 * option, its position, its checked and enabled state and a click listener, all filled in by the
 * subclass's setVariable.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.dao.model.Option;
import com.veltaren.android.subview.ToggleableRadioButton;

public abstract class ViewHolderDiscoverFilterOptionBinding extends ViewDataBinding {
  public Option option;

  public int position;

  public boolean checked;

  public boolean enabled;

  public View.OnClickListener clickListener;

  public final ToggleableRadioButton radioButton;

  public ViewHolderDiscoverFilterOptionBinding(Object _bindingComponent, View _root,
                                                  ToggleableRadioButton radioButton) {
    super(_bindingComponent, _root, 0);
    this.radioButton = radioButton;
  }
}
