/*
 * Binds one share-row TextView: its text, click listener and start compound drawable come from the
 * three variables, and an end chevron drawable is set only on invalidation. The setters record
 * bits 0x1 for the listener, 0x2 for the int resource and 0x4 for the text; invalidateAll records
 * 0x8. executeBindings takes a snapshot of these bits, clears them under the lock, and applies
 * each property whose own bit or the invalidate bit is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DataBindingAdapters;

public class ClpInstructorShareItemBindingImpl extends ClpInstructorShareItemBinding  {

    public long mDirtyFlags = -1L;
    public ClpInstructorShareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.shareView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        int textColorRes = mTextColorRes;
        String text = mText;

        // 0xc is the text bit or the invalidate bit. For example, flags of 0x2 from
        // setTextColorRes alone skip the text and listener and rerun only the drawable-start
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.shareView, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.shareView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The int is handed unchanged to the app's
            // DataBindingAdapters.setCompoundDrawableStart.
            DataBindingAdapters.setCompoundDrawableStart(this.shareView, textColorRes);
        }
        // Only a full invalidation sets 0x8, so the chevron is loaded from resources once per
        // invalidation and not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.shareView, AppCompatResources.getDrawable(this.shareView.getContext(), R.drawable.ic_chevronpush));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flagId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.textColorRes == variableId) {
            // Unboxing the Integer throws NullPointerException if the variable is null.
            setTextColorRes((Integer) variable);
        }
        else if (BR.name == variableId) {
            // The text is published under the name id, which matches the notifyPropertyChanged
            // call in setText.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public final void setTextColorRes(int TextColorRes) {
        this.mTextColorRes = TextColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColorRes);
        super.requestRebind();
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
