/*
 * Concrete binding for the medium header with a dirty-flag mask where bit 1 marks the max-line
 * count, bit 2 the text and bit 4 a full invalidate. Setting a variable stores it, flags its bit
 * and asks for a rebind. executeBindings copies and resets the mask under the lock and writes the
 * text and the max lines only when their bit or bit 4 is present.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderHeaderMediumBindingImpl extends ViewHolderHeaderMediumBinding {
    /**
     * Begins at -1, with all bits set, until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public ViewHolderHeaderMediumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single bound view, index 0, which the private constructor casts to the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewHolderHeaderMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.maxLines == variableId) {
            // Unboxing from Integer means null raises NullPointerException and a value of another
            // type raises ClassCastException.
            this.mMaxLines = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.maxLines);
            requestRebind();
        } else if (BR.title != variableId) {
            return false;
        } else {
            this.mText = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean maxLinesAndroidBoolean;
        int maxLinesAndroidInt = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int maxLines = this.mMaxLines;
        String text = this.mText;
        // 5 combines bit 4 and bit 1, so the effective count is worked out only after a maxLines
        // change or a full invalidate.
        if ((5 & dirtyFlags) != 0) {
            maxLinesAndroidBoolean = maxLines != 0;
            if ((5 & dirtyFlags) != 0) {
                dirtyFlags |= maxLinesAndroidBoolean ? 16 : 8;
            }
        } else {
            maxLinesAndroidBoolean = false;
        }
        if ((5 & dirtyFlags) != 0) {
            // a max line count of 0 falls back to a single line
            if (!maxLinesAndroidBoolean) {
                maxLinesAndroidInt = 1;
            } else {
                maxLinesAndroidInt = maxLines;
            }
        }
        // 6 combines bit 4 and bit 2, the text bit.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        // Example: mMaxLines of 2 gives setMaxLines(2); the default 0 gives setMaxLines(1) on the
        // first pass.
        if ((dirtyFlags & 5) != 0) {
            this.titleView.setMaxLines(maxLinesAndroidInt);
        }
    }
}
