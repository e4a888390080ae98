/*
 * Concrete binding for a lecture-extras row that records changes in a dirty-flag mask and writes
 * only changed values to the views. Variable ids map to fields by bit: assetTitle to the title
 * (1), clickListener to the listener (2), thumbNailVisibility to the lock flag (4), assetType to
 * the duration (8) and assetImage to the image URL (16), with 32 marking a full invalidate.
 * executeBindings copies and clears the mask under the lock, then updates each view whose bit, or
 * bit 32, is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderLectureExtrasRowBindingImpl extends ViewHolderLectureExtrasRowBinding {
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 32.
     */
    public long mDirtyFlags = -1;

    public ViewHolderLectureExtrasRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views, indexed as the private constructor casts them: 0 the root layout, 1
        // the thumbnail, 2 the title, 3 the duration.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewHolderLectureExtrasRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings pass to write all five values, including the default
        // false lock flag and the null strings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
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
        if (BR.assetTitle == variableId) {
            this.mTitle = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.assetTitle);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.thumbNailVisibility == variableId) {
            // booleanValue() on a null variable throws NullPointerException, so this id needs a
            // non-null Boolean.
            this.mIsLocked = ((Boolean) variable).booleanValue();
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.thumbNailVisibility);
            requestRebind();
        } else if (BR.assetType == variableId) {
            // The value sent under assetType is stored as the duration text.
            this.mDuration = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(BR.assetType);
            requestRebind();
        } else if (BR.assetImage != variableId) {
            return false;
        } else {
            this.mImageUrl = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(BR.assetImage);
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        View.OnClickListener clickListener = this.mClickListener;
        boolean isLocked = this.mIsLocked;
        String duration = this.mDuration;
        String imageUrl = this.mImageUrl;
        // 36 is 32 | 4, so the lock flag is passed to setGone for the thumbnail after the flag
        // changes or on a full invalidate.
        if ((dirtyFlags & 36) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.thumbnailView, isLocked);
        }
        if ((48 & dirtyFlags) != 0) {
            // 48 is 32 | 16; the URL goes to loadImage with null, zeros and false for every other
            // argument, so only the image source differs from row to row.
            CommonDataBindingAdapters.loadImage(this.thumbnailView, imageUrl, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f);
        }
        // 33 is 32 | 1, the title bit plus the full bit.
        if ((33 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 40 is 32 | 8, so this runs when the value sent under assetType changes.
        if ((dirtyFlags & 40) != 0) {
            TextViewBindingAdapter.setText(this.durationView, duration);
        }
        // 34 is 32 | 2; the listener is set on the row's ConstraintLayout rather than on a single
        // child view.
        if ((34 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
