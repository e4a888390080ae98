/*
 * Concrete binding for the web view activity layout. The public constructor maps four slots, using
 * viewIndexMap to find the toolbar container, fragment container and offline bar by id, and the
 * private constructor then picks them out. With no variables, executeBindings only clears the
 * dirty flag.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.ufg.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    public long dirtyFlags = -1L;
    /**
     * Maps a view id to its slot index for views found by id rather than by binding tag; slot 0 is
     * the root and comes from its tag.
     */
    public static final SparseIntArray viewIndexMap;

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4,
                null,
                viewIndexMap));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (OfflineNotificationBarView) objects[3]);
        FrameLayout fragmentContainer = (FrameLayout) objects[2];
        View toolbarContainer = (View) objects[1];
        // A layout without the toolbar container leaves slot 1 null, so the nested toolbar binding
        // is attached only when that view exists.
        if (toolbarContainer != null) {
            SimpleToolbarBinding.bind(toolbarContainer);
        }
        RelativeLayout rootView = (RelativeLayout) objects[0];
        // Clears the tag the root carried in the layout, now that mapBindings has read it.
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the scheduled executeBindings clears
            // it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        ActivityWebViewBindingImpl.viewIndexMap.put(R.id.toolbar_container, 1);
        ActivityWebViewBindingImpl.viewIndexMap.put(R.id.fragment_container, 2);
        ActivityWebViewBindingImpl.viewIndexMap.put(R.id.offline_notification_bar, 3);
    }
}
