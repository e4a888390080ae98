/*
 * Typed holder for a layout with a Compose view, a progress bar, a relative-layout container and a
 * swipe-refresh layout. Its constructor only stores those four views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeMyLearningViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;

public abstract class FragmentComposeViewBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ProgressBar progressBar;

  public final RelativeLayout container;

  public final UdemySwipeRefreshLayout swipeRefresh;

  /**
   * Public and mutable, with no setter or rebind here, so assigning it on its own updates no view.
   */
  public BadgeMyLearningViewModel viewModel;

  public FragmentComposeViewBinding(Object obj, View view, ComposeView composeView, ProgressBar progressBar, RelativeLayout relativeLayout, UdemySwipeRefreshLayout udemySwipeRefreshLayout) {
    // Reserves five observer slots for subclasses.
    super(obj, view, 5);
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.container = relativeLayout;
    this.swipeRefresh = udemySwipeRefreshLayout;
  }
}
