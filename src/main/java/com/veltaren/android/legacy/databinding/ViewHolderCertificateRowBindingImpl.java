/*
 * Fills a certificate row from five plain variables. setVariable stores each value, sets its own
 * dirty bit (image 0x1, title 0x2, subtitle 0x4, row click 0x8, badge click 0x10) and requests a
 * rebind. invalidateAll instead sets 0x20, which every check in executeBindings includes, so one
 * full pass refreshes all the views. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose bits are set. Nothing is observed, so onFieldChange always
 * returns false.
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

public class ViewHolderCertificateRowBindingImpl extends ViewHolderCertificateRowBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public ViewHolderCertificateRowBindingImpl(DataBindingComponent bindings, View view) {
        // Five slots are mapped: root at 0, image at 1, title at 2, subtitle at 3 and badge at 4,
        // matching the casts in the private constructor.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 5, null, null));
    }
    private ViewHolderCertificateRowBindingImpl(DataBindingComponent bindings, View view, Object[] objects) {
        super(bindings, view, (TextView) objects[3], (ImageView) objects[1], (TextView) objects[2], (ImageView) objects[4]);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A setVariable call that arrives during
        // the pass therefore marks new work instead of being cleared by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        String titleText = mTitleText;
        String subtitleText = mSubtitleText;
        View.OnClickListener rootClickListener = mRootClickListener;
        View.OnClickListener iconClickListener = mIconClickListener;
        boolean iconClickListenerIsNotNull = false;
        // The badge is shown only when an icon click listener is set; that listener is
        // attached to the badge.
        if (((dirtyFlags & 0x30L) != 0) && iconClickListener != null) {
            iconClickListenerIsNotNull = true;
        }

        // Example: setting only the subtitle gives flags 0x4. Since 0x4 & 0x24 is nonzero, the
        // subtitle text is rewritten. Since 0x4 & 0x21 is zero, the image is not reloaded.
        if ((dirtyFlags & 0x24L) != 0) {
                    TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                    CommonDataBindingAdapters.loadImage(this.imageView, imageUrl, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // Visibility and listener come from the same snapshot. A null listener hides
                    // the badge and also clears its click handler.
                    CommonDataBindingAdaptersKt.setVisible(this.badgeView, iconClickListenerIsNotNull);
                    this.badgeView.setOnClickListener(iconClickListener);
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
                // Replaces the flags rather than ORing into them. 0x20 alone is enough because
                // every mask in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this row does not bind. A value of the wrong type fails its
        // cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.badgeImgUrl == variableId) {
            this.mImageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Each branch follows the same order: store the value, mark its bit under the lock,
            // notify, then schedule the rebind.
            notifyPropertyChanged(BR.badgeImgUrl);
            requestRebind();
        }
        else if (BR.badgeTitle == variableId) {
            this.mTitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.badgeTitle);
            requestRebind();
        }
        else if (BR.badgeIssuer == variableId) {
            this.mSubtitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.badgeIssuer);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mRootClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.iconClickListener == variableId) {
            this.mIconClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.iconClickListener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
