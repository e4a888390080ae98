/*
 * Binds a course progress card: setVariable stores one of five values, ORs in its bit and requests
 * a rebind, and executeBindings applies only the dirty values. Progress drives four views at once:
 * the bar's value, the percent_complete text, and the setGone flags for the bar, the percent view
 * and completeView. The root layout takes the click listener, and the image is loaded through
 * CommonDataBindingAdapters.loadImage with values read from resources. Bit 32 is the full-refresh
 * bit and is part of every mask.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderBadgeCourseInProgressBindingImpl extends ViewHolderBadgeCourseInProgressBinding {
    /**
     * Slot 0, the root ConstraintLayout, is kept here so the click listener can be attached to the
     * whole card.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 1 title, 2 imageUrl, 4 clickListener, 8 progress, 16 subtitle, 32 full refresh.
     */
    public long dirtyFlags;

    public ViewHolderBadgeCourseInProgressBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // With no viewsWithIds table, all seven slots come from the layout's binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ViewHolderBadgeCourseInProgressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the image, 4 the progress bar, 6 the percent text, 2 the subtitle, 3 the title
        // and 5 the complete text.
        super(dataBindingComponent, view, (ImageView) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        // Overwritten by invalidateAll at the end of the constructor, leaving only bit 32.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.percentView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.completeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String string;
        boolean progressZero;
        boolean progressNonZero;
        int progressValue;
        long dirty;
        // Snapshot and clear under the lock, so values set during the pass wait for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String imageUrl = this.imageUrl;
        View.OnClickListener onClickListener = this.clickListener;
        Integer progress = this.progress;
        String subtitle = this.subtitle;
        // Each mask is the variable's bit plus 32: 33 title, 34 image, 36 listener, 40 progress,
        // 48 subtitle.
        long titleDirty = 33 & dirty;
        long imageDirty = dirty & 34;
        long listenerDirty = dirty & 36;
        long progressDirty = dirty & 40;
        if (progressDirty != 0) {
            // The boxed progress is handed to the format before unboxing, so the text sees the
            // Integer itself.
            string = this.percentView.getResources().getString(R.string.percent_complete, progress);
            // safeUnbox turns null into 0. Progress 40 gives progressValue 40, progressNonZero
            // true and progressZero false; null or 0 gives the reverse, so completeView gets true
            // while the bar and percent view get false.
            progressValue = ViewDataBinding.safeUnbox(progress);
            progressNonZero = progressValue != 0;
            progressZero = progressValue == 0;
        } else {
            string = null;
            progressZero = false;
            progressNonZero = false;
            progressValue = 0;
        }
        long subtitleDirty = dirty & 48;
        if (imageDirty != 0) {
            ImageView imageView = this.imageView;
            // The common_side_padding_4 dimension and the search_result_image_square_crop boolean
            // are read from resources on every image rebind; the other arguments are fixed null,
            // zero and false values.
            CommonDataBindingAdapters.loadImage(imageView, imageUrl, null, imageView.getResources().getDimension(R.dimen.common_side_padding_4), 0.0f, 0.0f, this.imageView.getResources().getBoolean(R.bool.search_result_image_square_crop), false, false, 0.0f);
        }
        if (progressDirty != 0) {
            // Receives the unboxed value, so a null progress shows 0.
            this.progressBar.setProgress(progressValue);
            CommonDataBindingAdaptersKt.setGone(this.progressBar, progressNonZero);
            TextViewBindingAdapter.setText(this.percentView, string);
            CommonDataBindingAdaptersKt.setGone(this.percentView, progressNonZero);
            // completeView takes the opposite flag from the bar and the percent view; exactly one
            // of the two flags is true on each progress update.
            CommonDataBindingAdaptersKt.setGone(this.completeView, progressZero);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (listenerDirty != 0) {
            // Attached to the root layout, so the whole card carries the listener rather than a
            // child view.
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 32 so the next pass updates every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // BR.instructor sets title, BR.imageUrl sets imageUrl, BR.clickListener sets the listener,
        // BR.completionPercentage sets progress and BR.title sets subtitle; other ids return
        // false. A value of the wrong type makes the cast throw, while a null progress is
        // accepted.
        if (BR.instructor == variableId) {
            this.title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.instructor);
            requestRebind();
        } else if (BR.imageUrl == variableId) {
            this.imageUrl = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.imageUrl);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.completionPercentage == variableId) {
            this.progress = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(BR.completionPercentage);
            requestRebind();
        } else if (BR.title != variableId) {
            return false;
        } else {
            this.subtitle = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        return true;
    }
}
