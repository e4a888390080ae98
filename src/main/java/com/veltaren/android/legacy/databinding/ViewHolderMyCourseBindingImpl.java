/*
 * Binds one course row's views from fifteen stored values. Each setVariable branch that stores a
 * value sets that value's bit in dirtyFlags under the object lock. It then calls
 * notifyPropertyChanged and requestRebind. A later executeBindings takes and clears the flags in
 * one synchronized step and writes only the views whose masks are hit. Every mask in
 * executeBindings also contains the full-rebind bit, so the pass after invalidateAll writes each
 * view, and hasPendingBindings reports whether any bit is still waiting.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.veltaren.android.util.DataBindingAdapters;

public class ViewHolderMyCourseBindingImpl extends ViewHolderMyCourseBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with the single
     * full-rebind bit 0x80000.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView badgeTextView;

    public ViewHolderMyCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns 12 view slots, which the private
        // constructor casts by index. Slot 0 is the root FrameLayout, slot 1 the ConstraintLayout
        // kept as rootLayout and slot 9 the TextView kept as badgeTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private ViewHolderMyCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass view fields take slots 2 to 11 except 9, in the order its constructor
        // declares them.
        super(bindingComponent, root, (MaterialButton) bindings[8], (ImageView) bindings[2],
                (ProgressBar) bindings[10], (TextView) bindings[11], (TextView) bindings[3],
                (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        // Clearing each tag after mapping leaves the views with no binding tags once they have
        // been located.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.badgeView.setTag(null);
        this.footerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.badgeTextView = (TextView) bindings[9];
        this.badgeTextView.setTag(null);
        this.detailView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Must come after every view field is assigned, because the pass it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setVariable call during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each value is read once here, and every view written in this pass uses that copy.
        String actionText = mActionText;
        View.OnClickListener menuClickListener = mMenuClickListener;
        int completedLectures = mCompletedLectures;
        String imageUrl = mTitle;
        boolean isEnabled = mIsEnabled;
        String description = mDescription;
        View.OnClickListener clickListener = mClickListener;
        String status = mStatus;
        int progressPercent = mProgressPercent;
        int totalLectures = mTotalLectures;
        boolean isFavorite = mIsFavorite;
        String badgeText = mBadgeText;
        boolean isExpired = mIsExpired;
        String label = mLabel;
        String subtitle = mSubtitle;
        // Every mask pairs one variable's bit with the full-rebind bit 0x80000. For example,
        // 0x80040 = 0x80000 | 0x40 (isEnabled), so the alpha refreshes when isEnabled is set or
        // after invalidateAll().
        long enabledDirty = dirtyFlags & 0x80040L;
        float rootLayoutAlpha;
        // Trace: isEnabled true gives alpha 0.5, false gives 1.0. When the mask misses, 0.0 is
        // left in the local but never applied, because setAlpha below is guarded by the same
        // 0x80040 mask.
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                // Records which alpha branch was taken.
                dirtyFlags |= isEnabled ? 2097152L : 1048576L;
            }
            if (isEnabled) {
                rootLayoutAlpha = 0.5F;
            } else {
                rootLayoutAlpha = 1.0F;
            }
        } else {
            rootLayoutAlpha = 0.0F;
        }
        // 0x80080 pairs the description bit 0x80. The next masks use 0x100 for the click listener,
        // 0x200 for status, 0x400 for progress and 0x800 for total lectures.
        long descriptionDirty = dirtyFlags & 0x80080L;
        long clickListenerDirty = dirtyFlags & 0x80100L;
        long statusDirty = dirtyFlags & 0x80200L;
        long progressDirty = dirtyFlags & 0x80400L;
        // Computed only when the progress mask hits. For example, progressPercent 0 gives true and
        // 40 gives false, and that result goes to setBoldTypeface for titleView.
        boolean progressIsZero = progressDirty != 0L ? progressPercent == 0 : false;
        long totalLecturesDirty = dirtyFlags & 0x80800L;
        // 0x81000 is the favorite bit, 0x82000 the badge text and 0x84000 the expired flag.
        long favoriteDirty = dirtyFlags & 0x81000L;
        boolean notFavorite = favoriteDirty != 0L ? !isFavorite : false;
        long badgeTextDirty = dirtyFlags & 0x82000L;
        long expiredDirty = dirtyFlags & 0x84000L;
        // 0x90000 = 0x80000 | 0x10000 for the label, and 0xa0000 below = 0x80000 | 0x20000 for the
        // subtitle.
        long labelDirty = dirtyFlags & 0x90000L;
        boolean hasLabel = labelDirty != 0L ? label != null : false;
        long subtitleDirty = dirtyFlags & 0xa0000L;
        // actionButton and badgeTextView get isFavorite while titleView gets its negation, and all
        // three are written in the same pass.
        if (favoriteDirty != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.actionButton, isFavorite);
            CommonDataBindingAdaptersKt.setVisible(this.titleView, notFavorite);
            CommonDataBindingAdaptersKt.setVisible(this.badgeTextView, isFavorite);
        }
        // 0x80004 ties actionButton's listener to the menu listener bit 4.
        if ((dirtyFlags & 0x80004L) != 0L) {
            this.actionButton.setOnClickListener(menuClickListener);
        }
        // Guarded by the full-rebind bit alone, so clipping is applied after invalidateAll() and never on a
        // single variable change.
        if ((dirtyFlags & 0x80000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconView.setClipToOutline(true);
        }
        // 0x80002 ties the image to mActionText, bit 2. actionText is passed as the image argument
        // of loadImage together with the course_image_placeholder drawable and fixed remaining
        // arguments.
        if ((dirtyFlags & 0x80002L) != 0L) {
            ImageView iconView = this.iconView;
            CommonDataBindingAdapters.loadImage(iconView, actionText,
                    AppCompatResources.getDrawable(iconView.getContext(), com.veltaren.android.ufg.R.drawable.course_image_placeholder),
                    0.0F, 0.0F, 0.0F, false, false, false, 0.0F);
        }
        if (progressDirty != 0L) {
            this.progressBar.setProgress(progressPercent);
            DataBindingAdapters.setBoldTypeface(this.titleView, progressIsZero);
        }
        if (totalLecturesDirty != 0L) {
            // totalLectures is passed straight to setVisibility, so it must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.progressBar.setVisibility(totalLectures);
        }
        if ((0x80020L & dirtyFlags) != 0L) {
            // titleView's text comes from mTitle, read into the local imageUrl, under mask 0x80020
            // (bit 0x20).
            TextViewBindingAdapter.setText(this.titleView, imageUrl);
        }
        if ((0x80008L & dirtyFlags) != 0L) {
            // completedLectures is applied as a color int, not as a resource id, under mask
            // 0x80008 (bit 8).
            this.titleView.setTextColor(completedLectures);
        }
        if (clickListenerDirty != 0L) {
            // One listener serves both titleView and rootLayout, so setting it to null clears it
            // on both.
            this.titleView.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (expiredDirty != 0L) {
            // container's visibility follows isExpired.
            CommonDataBindingAdaptersKt.setVisible(this.container, isExpired);
        }
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.badgeView, status);
        }
        if (descriptionDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerView, description);
        }
        if ((dirtyFlags & 0x80040L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(rootLayoutAlpha);
        }
        if (badgeTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.badgeTextView, badgeText);
        }
        if (labelDirty != 0L) {
            // The text is written first and visibility second. hasLabel is false only for a null
            // label, so an empty string still counts as present.
            TextViewBindingAdapter.setText(this.detailView, label);
            CommonDataBindingAdaptersKt.setVisible(this.detailView, hasLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including straight after construction, because invalidateAll()
            // leaves 0x80000 set.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any variable bits it drops are still covered, because
            // 0x80000 is in every mask.
            dirtyFlags = 524288L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // Returning false reports that no field change was handled, so nothing is rebound from
        // here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each storing branch follows the same order: assign the field, set its bit under the
        // lock, notify observers of that id, then request a rebind. Setting the bit before
        // requestRebind ensures the scheduled pass sees it.
        if (BR.actionText == variableId) {
            ((Boolean) variable).booleanValue();
        } else if (BR.courseImage == variableId) {
            mActionText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.courseImage);
            requestRebind();
        } else if (BR.deleteDownloadsButtonClickListener == variableId) {
            mMenuClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.deleteDownloadsButtonClickListener);
            requestRebind();
        } else if (BR.courseStatusColor == variableId) {
            // This value and the progress, total lectures, translucent, favorite and expired
            // values are unboxed to int or boolean by executeBindings at the latest. Passing null
            // for any of them therefore throws NullPointerException.
            mCompletedLectures = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(BR.courseStatusColor);
            requestRebind();
        } else if (BR.isTablet == variableId) {
            Boolean isIconRounded = (Boolean) variable;
        } else if (BR.courseStatus == variableId) {
            mTitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.courseStatus);
            requestRebind();
        } else if (BR.translucent == variableId) {
            mIsEnabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.translucent);
            requestRebind();
        } else if (BR.instructorTitle == variableId) {
            mDescription = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.instructorTitle);
            requestRebind();
        } else if (BR.openCourseClickListener == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.openCourseClickListener);
            requestRebind();
        } else if (BR.downloadText == variableId) {
            mStatus = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.downloadText);
            requestRebind();
        } else if (BR.courseProgress == variableId) {
            mProgressPercent = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.courseProgress);
            requestRebind();
        } else if (BR.courseProgressVisible == variableId) {
            mTotalLectures = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.courseProgressVisible);
            requestRebind();
        } else if (BR.showInDownloadsView == variableId) {
            mIsFavorite = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.showInDownloadsView);
            requestRebind();
        } else if (86 == variableId) {
            mBadgeText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else if (BR.downloadVisible == variableId) {
            mIsExpired = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(BR.downloadVisible);
            requestRebind();
        } else if (BR.courseId == variableId) {
            Long id = (Long) variable;
        } else if (BR.watchedText == variableId) {
            mLabel = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            notifyPropertyChanged(BR.watchedText);
            requestRebind();
        } else if (BR.courseTitle == variableId) {
            mSubtitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(BR.courseTitle);
            requestRebind();
        } else {
            // Ids not matched above return false, telling the caller the variable does not belong
            // to this layout.
            if (BR.isUserSubscribed != variableId) {
                return false;
            }
            Boolean hideIconWithoutAction = (Boolean) variable;
        }
        return true;
    }
}
