/*
 * Drives a certification browse row from nine variables: busy state, two texts, container
 * visibility, interest state, two click listeners, an image URL and a flag that shows the enroll
 * button. setVariable gives each variable one bit from 0x1 to 0x100, and invalidateAll sets 0x200,
 * which every mask in executeBindings contains. executeBindings clears the flags under the lock
 * and derives the interest button's icon, label and visibility from the Boolean inputs. It then
 * writes only the views whose bits are set. Nothing is observed, so onFieldChange always returns
 * false.
 */
package com.veltaren.android.legacy.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCertificationBrowseBindingImpl extends ViewHolderCertificationBrowseBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout containerLayout;

    public long mDirtyFlags = -1;

    public ViewHolderCertificationBrowseBindingImpl(DataBindingComponent bindings, View view) {
        // Eight slots are mapped: root 0, image 1, subtitle 2, title 3, enroll button 4, container
        // 5, progress bar 6 and interest button 7.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 8, null, null));
    }

    private ViewHolderCertificationBrowseBindingImpl(DataBindingComponent bindings, View view, Object[] objects) {
        super(bindings, view, (MaterialButton) objects[7], (TextView) objects[3], (ImageView) objects[1], (TextView) objects[2], (MaterialButton) objects[4], (ProgressBar) objects[6]);
        this.interestButton.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.enrollButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) objects[5];
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // These locals are defaults for when the related bits are clear. Each setter below is
        // guarded by the same mask that computes its value, so a default is never written to a
        // view.
        Drawable interestIcOne = null;
        String interestTtOne = null;
        boolean isBusy = false;
        boolean isInterested = false;
        int interestButtonVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isBusy0 = mIsBusy;
        String subtitleText0 = mSubtitleText;
        Boolean isContainerVisible0 = mIsContainerVisible;
        String titleText0 = mTitleText;
        Boolean isInterested1 = mIsInterested;
        View.OnClickListener interestClickListener = mInterestClickListener;
        String imageUrl0 = mImageUrl;
        View.OnClickListener rootClickListener = mRootClickListener;
        Boolean isSelected0 = mIsSelected;
        // Example: when mIsBusy is null it unboxes to false, which makes the interest button
        // VISIBLE and hides the progress bar. A busy row uses INVISIBLE rather than GONE, so the
        // button keeps its layout space.
        if ((dirtyFlags & 0x201L) != 0) {
            isBusy = ViewDataBinding.safeUnbox(isBusy0);
            boolean isBusyNot = !isBusy;
            if (isBusyNot) {
                    dirtyFlags |= 0x0800;
            } else {
                    dirtyFlags |= 0x0400;
            }

            interestButtonVisibility = isBusyNot ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Because of the short-circuit, the container flag is unboxed only when its bit is set.
        // Otherwise the value is false and is not used.
        boolean isContainerVisible = ((dirtyFlags & 0x204L) != 0) && ViewDataBinding.safeUnbox(isContainerVisible0);
        // Example: when isCertInterested is true, the row gets the interested string and the check
        // icon. When it is false or null, the row gets add_interests and the add icon.
        if ((dirtyFlags & 0x210L) != 0) {
            isInterested = ViewDataBinding.safeUnbox(isInterested1);
            if (isInterested) {
                    dirtyFlags |= 0x2000;
                    dirtyFlags |= 0x8000;
            } else {
                    dirtyFlags |= 0x1000;
                    dirtyFlags |= 0x4000;
            }

            // AppCompatResources loads the drawable, which works for vector drawables on older
            // platform versions. Both the string and the icon are resolved from the interest
            // button's own resources and context.
            interestTtOne = this.interestButton.getResources().getString(isInterested ? R.string.interested : R.string.add_interests);
            Context context = this.interestButton.getContext();
            interestIcOne = isInterested
                    ? AppCompatResources.getDrawable(context, R.drawable.ic_check_xs)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_add_xs);
        }
        // showLearnMore controls the enroll button's visibility through this value. A null value
        // unboxes to false and hides the button.
        boolean isSelected = ((dirtyFlags & 0x300L) != 0) && ViewDataBinding.safeUnbox(isSelected0);
            if ((dirtyFlags & 0x220L) != 0) {
                this.interestButton.setOnClickListener(interestClickListener);
            }
            if ((dirtyFlags & 0x210L) != 0) {
                    this.interestButton.setIcon(interestIcOne);
                    TextViewBindingAdapter.setText(this.interestButton, interestTtOne);
            }
            if ((dirtyFlags & 0x201L) != 0) {
                    this.interestButton.setVisibility(interestButtonVisibility);
                    // The progress bar's visibility is the inverse of the interest button's, and
                    // both come from the same isBusy value.
                    CommonDataBindingAdaptersKt.setVisible(this.progressBar, isBusy);
            }
            if ((dirtyFlags & 0x208L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView, titleText0);
            }
            if ((dirtyFlags & 0x240L) != 0) {
                    CommonDataBindingAdapters.loadImage(this.imageView, imageUrl0, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f);
            }
            if ((dirtyFlags & 0x202L) != 0) {
                    TextViewBindingAdapter.setText(this.subtitleView, subtitleText0);
            }
            if ((dirtyFlags & 0x300L) != 0) {
                    CommonDataBindingAdaptersKt.setVisible(this.enrollButton, isSelected);
            }
            if ((dirtyFlags & 0x280L) != 0) {
                    this.rootLayout.setOnClickListener(rootClickListener);
            }
            if ((dirtyFlags & 0x204L) != 0) {
                    CommonDataBindingAdaptersKt.setVisible(this.containerLayout, isContainerVisible);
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
                // Replaces any pending bits. 0x200 alone makes every guarded write in
                // executeBindings run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showCertInterestLoading == variableId) {
            this.mIsBusy = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.showCertInterestLoading);
            requestRebind();
        }
        else if (BR.badgeTitle == variableId) {
            // The texts are paired crosswise: badgeTitle fills subtitleView, and badgeIssuer,
            // further down, fills titleView.
            this.mSubtitleText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.badgeTitle);
            requestRebind();
        }
        else if (BR.enabledCertInterest == variableId) {
            this.mIsContainerVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.enabledCertInterest);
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
        else if (BR.isCertInterested == variableId) {
            this.mIsInterested = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.isCertInterested);
            requestRebind();
        }
        else if (BR.certInterestClickListener == variableId) {
            this.mInterestClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.certInterestClickListener);
            requestRebind();
        }
        else if (BR.badgeImgUrl == variableId) {
            this.mImageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.badgeImgUrl);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mRootClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.showLearnMore == variableId) {
            // The showLearnMore value is stored as mIsSelected and later controls the enroll
            // button's visibility.
            this.mIsSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.showLearnMore);
            requestRebind();
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
