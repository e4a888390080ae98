/*
 * Concrete binding for the web view fragment layout: mapBindings fills three slots, the root
 * FrameLayout from its tag and the WebView and loading view by id. The private constructor passes
 * these up in the order loading, then webView. No variables exist, so executeBindings only clears
 * the dirty flag.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 is loading and slot 1 is webView, matching viewIndexMap; swapped slots would fail
        // the casts with ClassCastException.
        super(bindingComponent, root,
                (FrameLayout) objects[2],
                (WebView) objects[1]);
        FrameLayout rootFrameLayout = (FrameLayout) objects[0];
        rootFrameLayout.setTag(null);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        FragmentWebViewBindingImpl.viewIndexMap.put(R.id.web_view, 1);
        FragmentWebViewBindingImpl.viewIndexMap.put(R.id.loading, 2);
    }
}
