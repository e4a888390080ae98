/*
 * Declares a binding that holds a root ConstraintLayout, an OfflineNotificationBarView and an
 * offline flag. It declares no setter, and it passes 0 so no observable fields are tracked.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.subview.OfflineNotificationBarView;

public abstract class ViewHolderNoInternetConnectionBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  public final OfflineNotificationBarView offlineBar;

  public boolean mOffline;

  public ViewHolderNoInternetConnectionBinding(Object bindingComponent, View view,
        ConstraintLayout root, OfflineNotificationBarView offlineBar) {
    super(bindingComponent, view, 0);
    this.root = root;
    this.offlineBar = offlineBar;
  }

}
