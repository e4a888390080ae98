/*
 * Binds a course card: a cover image, a progress bar, category, title and last-access texts, a
 * badge view whose height is set, and the root's click listener. Each setVariable call stores one
 * value, sets its bit in mDirtyFlags and schedules a rebind. executeBindings snapshots and clears
 * the flags, then runs each view update whose mask meets a set bit. Bit 0x800 is set only by
 * invalidateAll and is in every mask, so a full invalidation rewrites every view.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DataBindingAdapters;

public class ViewHolderFeaturedMyCourseCardBindingImpl extends ViewHolderFeaturedMyCourseCardBinding  {
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): lastAccessText
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): textColor
        flag 4 (0x10L): categoryText
        flag 5 (0x20L): maxLines
        flag 6 (0x40L): cardClickListener
        flag 8 (0x100L): overlayState
        flag 9 (0x200L): progress
        flag 10 (0x400L): titleText
    flag mapping end*/
    public final ConstraintLayout mboundView0;

    public ViewHolderFeaturedMyCourseCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no id map: each bound view has its own slot, and the private constructor
        // picks them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ViewHolderFeaturedMyCourseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: cover 1, badge 2, title 3, last access
        // 4, progress 5, category 6.
        super(bindingComponent, root, (ImageView) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[2]);
        final ConstraintLayout bindingSender = (ConstraintLayout) bindings[0];
        this.mboundView0 = bindingSender;
        bindingSender.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        this.categoryView.setTag(null);
        this.titleView.setTag(null);
        this.lastAccessView.setTag(null);
        this.badgeView.setTag(null);
        // After the finding tags are cleared, the root carries this binding under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Integer variables are unboxed into int fields, so a null value throws
        // NullPointerException and a value of another type throws ClassCastException.
        if (BR.courseProgressVisible == variableId) {
            this.mVisibility = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.courseProgressVisible);
            requestRebind();
        }
        else if (BR.instructors == variableId) {
            this.mLastAccessText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.instructors);
            requestRebind();
        }
        else if (BR.courseImage == variableId) {
            this.mImageUrl = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.courseImage);
            requestRebind();
        }
        else if (BR.courseStatusColor == variableId) {
            this.mTextColor = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.courseStatusColor);
            requestRebind();
        }
        else if (BR.courseStatus == variableId) {
            this.mCategoryText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.courseStatus);
            requestRebind();
        }
        else if (BR.courseTitleLines == variableId) {
            this.mMaxLines = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.courseTitleLines);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mCardClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.courseId == variableId) {
            // accepted, but not bound to any view
            ((Long) variable).longValue();
        }
        else if (BR.textAreaPx == variableId) {
            // The textAreaPx value is stored as mOverlayState and later passed to setHeight for
            // the badge view.
            this.mOverlayState = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.textAreaPx);
            requestRebind();
        }
        else if (BR.courseProgress == variableId) {
            this.mProgress = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.courseProgress);
            requestRebind();
        }
        else if (BR.courseTitle == variableId) {
            this.mTitleText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.courseTitle);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // visibility
        int visibility = mVisibility;
        // lastAccessText
        java.lang.String lastAccessText = mLastAccessText;
        // imageUrl
        java.lang.String imageUrl = mImageUrl;
        // textColor
        int textColor = mTextColor;
        // categoryText
        java.lang.String categoryText = mCategoryText;
        // maxLines
        int maxLines = mMaxLines;
        // cardClickListener
        android.view.View.OnClickListener cardClickListener = mCardClickListener;
        // progress == 0
        boolean categoryBoldness = false;
        // overlayState
        int overlayState = mOverlayState;
        // progress
        int progress = mProgress;
        // titleText
        java.lang.String titleText = mTitleText;

        // Mask 0xa00 means the progress bit 0x200 or a full refresh. categoryBoldness is true only
        // when progress is 0: progress 0 passes true to setBoldTypeface, while progress 35 passes
        // false.
        if ((dirtyFlags & 0xa00L) != 0) {
            categoryBoldness = progress == 0;
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // Reloads the cover on the imageUrl bit 0x4 or a full refresh, using a placeholder
            // drawable and a dimension resource; the remaining literal arguments are fixed.
            CommonDataBindingAdapters.loadImage(this.coverImage, imageUrl,
                    AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.course_image_placeholder_16_9),
                    this.coverImage.getResources().getDimension(R.dimen.common_side_padding_4), 0.0F, 0.0F, false, false, false,
                    0.0F);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.progressBar.setProgress(progress);
            DataBindingAdapters.setBoldTypeface(this.categoryView, categoryBoldness);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The visibility value is passed through unchanged, so callers supply one of View's
            // visibility constants.
            this.progressBar.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.categoryView, categoryText);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.categoryView.setTextColor(textColor);
        }
        // For example, after setVariable(courseTitle, ...) the flags are 0x400, and 0x400 & 0xc00
        // is nonzero. The title text is updated, while the max-lines block (mask 0x820) is
        // skipped.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.titleView.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.lastAccessView, lastAccessText);
        }
        // Set only on a full refresh, and only when the build SDK is at least 21, the API level
        // that added setClipToOutline.
        if ((dirtyFlags & 0x800L) != 0 && getBuildSdkInt() >= 21) {
            this.mboundView0.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.mboundView0.setOnClickListener(cardClickListener);
        }
        // Mask 0x900 means the textAreaPx bit 0x100 or a full refresh.
        if ((dirtyFlags & 0x900L) != 0) {
            CommonDataBindingAdapters.setHeight(this.badgeView, overlayState);
        }
    }

}
