/*
 * Abstract data binding for the web view activity layout; it exposes only the offline notification
 * bar and leaves the other views to the concrete class.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.subview.OfflineNotificationBarView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    public final OfflineNotificationBarView offlineBar;

    public ActivityWebViewBinding(Object obj, View view, OfflineNotificationBarView offlineBar) {
        super(obj, view, 0);
        this.offlineBar = offlineBar;
    }
}
