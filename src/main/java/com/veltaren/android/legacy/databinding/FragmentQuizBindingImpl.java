/*
 * Binding for the quiz layout, whose root view is itself the WebView. It maps that one view,
 * clears its tag and marks one rebind that has nothing to update.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class FragmentQuizBindingImpl extends FragmentQuizBinding  {

    public FragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root
            , (WebView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.webView.setTag(null);
        // After the layout tag is cleared, the root's R.id.dataBinding tag points back at this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // runs once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and zeroed under the lock, and the pass ends there because no view
        // depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
