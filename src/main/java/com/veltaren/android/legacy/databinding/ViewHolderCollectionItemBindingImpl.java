/*
 * Binds a collection list item from three variables. The click listener goes on the root layout
 * and the name on textView. The selected flag decides whether a checkmark drawable sits at the end
 * of the text. bindProgressBar(true) runs on full rebinds. setVariable uses bits clickListener
 * 0x1, name 0x2 and selected 0x4, with 0x8 as the full rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCollectionItemBindingImpl extends ViewHolderCollectionItemBinding {

    /**
     * The root layout is held here because the base constructor takes only the text view and the
     * progress bar.
     */
    public final ConstraintLayout rootLayout;
    // One bit per variable that changed since the last binding pass; 0x8 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderCollectionItemBindingImpl(DataBindingComponent component, View view) {
        // 3 slots: the root ConstraintLayout at 0, textView at 1 and progressBar at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ViewHolderCollectionItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.clickListener == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.name == variableId) {
            mText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.name);
            requestRebind();
        } else {
            if (BR.selected != variableId) {
                return false;
            }
            // mChecked is a primitive boolean, so a null value throws NullPointerException when
            // unboxed.
            mChecked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.selected);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        boolean checked = mChecked;
        // Nonzero when selected changed or a full rebind is pending, which is exactly when the end
        // drawable must be recomputed.
        long checkedFlags = dirtyFlags & 0xcL;
        Drawable checkmark = null;

        if (checkedFlags != 0L) {
            if (checkedFlags != 0L) {
                dirtyFlags |= checked ? 0x20L : 0x10L;
            }
            // The checkmark is loaded only when checked. When unchecked it stays null, so
            // setDrawableEnd below clears the end drawable.
            if (checked) {
                checkmark = AppCompatResources.getDrawable(textView.getContext(), R.drawable.ic_checkmark);
            }
        }
        // 0x9 is the listener bit plus full rebind; a null listener removes the click handler.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0xa is the name bit plus full rebind.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.textView, checkmark);
        }
        // Only the full-rebind bit is tested, so this runs on the first pass and after
        // invalidateAll, never after a single setVariable.
        if ((dirtyFlags & 0x8L) != 0L) {
            CommonDataBindingAdaptersKt.bindProgressBar(this.progressBar, true);
        }
    }
}
