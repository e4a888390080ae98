/*
 * Declares the views and bindable variables of the diagnostics info layout as an abstract binding.
 * The subclass supplies the setters and decides when each view is refreshed.
 */
package com.veltaren.android.diagnostics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.diagnostics.ui.DiagnosticsInfoViewModel;

public abstract class FragmentDiagnosticsInfoBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public FragmentDiagnosticsInfoBinding(Object component, View root,
      TextView labelView, Button actionButton, TextView valueView, TextView primaryTextView,
      TextView secondaryTextView, Button copyButton, TextView statusView, TextView footerView) {
    // The last argument reserves one observed local field in ViewDataBinding, which the subclass
    // uses for the view model.
    super(component, root, 1);
    this.labelView = labelView;
    this.actionButton = actionButton;
    this.valueView = valueView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.copyButton = copyButton;
    this.statusView = statusView;
    this.footerView = footerView;
  }

  public final TextView labelView;

  public final Button actionButton;

  public final TextView valueView;

  /**
   * Unlike the final view fields, the three variable fields are mutable. The setters assign them
   * and schedule the rebind that reads them.
   */
  public View.OnClickListener mPrimaryClickListener;

  public final TextView primaryTextView;

  public View.OnClickListener mSecondaryClickListener;

  public final TextView secondaryTextView;

  public DiagnosticsInfoViewModel mViewModel;

  public final Button copyButton;

  public final TextView statusView;

  public final TextView footerView;

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setViewModel(DiagnosticsInfoViewModel viewModel);
}
