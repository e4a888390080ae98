/*
 * Fills a certification row from four variables. These are the image URL (bit 0x1), the row click
 * listener (0x2), badgeTitle text shown in subtitleView (0x4) and badgeIssuer text shown in
 * titleView (0x8). invalidateAll sets 0x10, which is in every mask of executeBindings, so the
 * first pass after construction writes every view. Each later pass reads and clears the flags
 * under the lock and touches only the views whose bits are set.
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
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCertificationMyLearningBindingImpl extends ViewHolderCertificationMyLearningBinding {

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public ViewHolderCertificationMyLearningBindingImpl(DataBindingComponent bindings, View view) {
        // Four slots are mapped: root 0, image 1, subtitle 2 and title 3.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, null, null));
    }

    private ViewHolderCertificationMyLearningBindingImpl(DataBindingComponent bindings, View view, Object[] objects) {
        // Argument order matters here: objects[3] becomes titleView and objects[2] becomes
        // subtitleView.
        super(view, (ImageView) objects[1], (TextView) objects[3], (TextView) objects[2], bindings);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        View.OnClickListener rootClickListener = mRootClickListener;
        String subtitleText = mSubtitleText;
        String titleText = mTitleText;

        // Example: setting only badgeIssuer leaves the flags at 0x8. Since 0x8 & 0x18 is nonzero,
        // only the title is rewritten.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CommonDataBindingAdapters.loadImage(this.imageView, imageUrl, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener clears the row's click handling. A non-null listener also makes the
            // root clickable.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. The finer bits are not needed
                // because 0x10 already covers every write.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than the four handled here return false, and no state changes.
        boolean variableSet = true;
        if (BR.badgeImgUrl == variableId) {
            this.mImageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.badgeImgUrl);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mRootClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.badgeTitle == variableId) {
            this.mSubtitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.badgeTitle);
            requestRebind();
        }
        else if (BR.badgeIssuer == variableId) {
            this.mTitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.badgeIssuer);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
