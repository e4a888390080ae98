/*
 * Binds a text string and an icon drawable onto a tab's TextView and ImageView, and updates only
 * the views whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock, and asks for a rebind. executeBindings then reads and clears the flags in one
 * locked step and applies each value whose own bit, or the "all" bit, is set. The constructor
 * clears the bound views' tags, registers itself on the root, and marks everything dirty, so the
 * first pass writes both views.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class BadgeIconTabViewBindingImpl extends BadgeIconTabViewBinding {

    public BadgeIconTabViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: the root at 0, the icon at 1 and the text at 2. No views are
        // looked up by id here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BadgeIconTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. Both masks in executeBindings include it (0x6 and 0x5), so
                // a full invalidation rewrites the icon and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that matches neither branch returns false, which tells the caller the variable was
        // not handled. A value of the wrong type throws ClassCastException at the cast.
        if (276 == variableId) {
            setText((String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(276);
        requestRebind();
    }
    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        Drawable icon = mIcon;
        // 0x6 is icon (0x2) plus all (0x4). For example, after only setText the flags are 0x1:
        // this test fails and the icon is left as it is, while 0x1 & 0x5 passes and the text is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): icon
        flag 2 (0x4L): all
    flag mapping end*/
}
