/*
 * Concrete binding for the full-screen image layout. Slot 0 is the root RelativeLayout, whose tag
 * is cleared, and slot 1 is the scale image view found by id. With no variables, executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veltaren.android.ufg.R;

public class FragmentFullScreenImageBindingImpl extends FragmentFullScreenImageBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public FragmentFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private FragmentFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (SubsamplingScaleImageView) objects[1]);
        ((RelativeLayout) objects[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag so that hasPendingBindings turns false; nothing else is bound.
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
        FragmentFullScreenImageBindingImpl.viewIndexMap.put(R.id.scale_image_view, 1);
    }
}
