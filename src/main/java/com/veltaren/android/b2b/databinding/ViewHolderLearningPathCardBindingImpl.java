/*
 * Fills a learning-path card from the variables given to setVariable. Each value is cast into an
 * m-field, its dirty bit is set, and a rebind is requested. executeBindings then takes a snapshot
 * of the fields and bits, derives flags and text for each dirty group, and writes them to the
 * views. Bit 0x400 is the full-rebind bit set by invalidateAll, and every update mask includes it,
 * so the first pass after construction fills every view. The duration id is accepted but has no
 * field or bit.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderLearningPathCardBindingImpl extends ViewHolderLearningPathCardBinding {

    /**
     * The root layout, kept here because it receives the padding and the click listener.
     */
    public final ConstraintLayout mboundView0;

    public ViewHolderLearningPathCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eight slots and no extra id map: slot 0 is the root, and slots 1 to 7 are the
        // seven views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }
    private ViewHolderLearningPathCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the tags that let mapBindings locate each bound view.
        this.featuredLabel.setTag(null);
        this.dueDateLabel.setTag(null);
        this.image.setTag(null);
        this.billboard.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        // The root is not one of the superclass arguments, so it is read from slot 0 here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.steps.setTag(null);
        // Storing this binding under R.id.dataBinding lets the library find it from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every update mask in executeBindings
                // contains.
                mDirtyFlags = 0x400L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The bits are: progress 0x1, totalSteps 0x2, sidePadding 0x4, faviconPath 0x8,
        // completedSteps 0x10, dueDate 0x20, clickListener 0x80, title 0x100 and assigned 0x200.
        // Bit 0x40 is never set after construction.
        if (BR.progress == variableId) {
            // Unboxing into the int field throws NullPointerException for null, and the same holds
            // for the other int and boolean variables below.
            this.mProgress = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.progress);
            super.requestRebind();
        }
        else if (BR.totalSteps == variableId) {
            // The value given under BR.totalSteps is kept in mCompletedSteps, and
            // BR.completedSteps below is kept in mTotalSteps; executeBindings reads them by these
            // field names.
            this.mCompletedSteps = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.totalSteps);
            super.requestRebind();
        }
        else if (BR.sidePadding == variableId) {
            // A Float given under BR.sidePadding is kept in mAlpha and later used as padding; null
            // is allowed.
            this.mAlpha = (Float) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.sidePadding);
            super.requestRebind();
        }
        else if (BR.faviconPath == variableId) {
            this.mImageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.faviconPath);
            super.requestRebind();
        }
        else if (BR.completedSteps == variableId) {
            this.mTotalSteps = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.completedSteps);
            super.requestRebind();
        }
        else if (BR.dueDate == variableId) {
            this.mDueDate = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.dueDate);
            super.requestRebind();
        }
        else if (BR.duration == variableId) {
            // accepted but not bound by this layout
            String courseCount = (String) variable;
        }
        else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
        else if (BR.title == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.title);
            super.requestRebind();
        }
        else if (BR.assigned == variableId) {
            // The Boolean given under BR.assigned is kept in mShowFeatured, and it drives only the
            // featured label.
            this.mShowFeatured = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.assigned);
            super.requestRebind();
        }
        else {
            // An unknown id stores nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a concurrent setVariable from being
        // lost; its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        int completedSteps = mCompletedSteps;
        Float alpha = mAlpha;
        String imageUrl = mImageUrl;
        int totalSteps = mTotalSteps;
        String dueDate = mDueDate;
        View.OnClickListener clickListener = mClickListener;
        String title = mTitle;
        boolean showFeatured = mShowFeatured;
        // These defaults are never written to a view, because each view update checks the same
        // mask as the value it uses.
        boolean notStarted = false;
        boolean hasProgress = false;
        String stepsText = null;
        float alphaFloat = 0f;
        boolean hasImage = false;
        String dueDateText = null;
        boolean hasDueDate = false;

        // Progress 0 gives notStarted true and hasProgress false. Any other value, negative ones
        // included, gives the reverse, so exactly one of the two is true.
        if ((dirtyFlags & 0x401L) != 0) {
            hasProgress = progress != 0;
            notStarted = progress == 0;
        }
        // Mask 0x412 covers both step bits, 0x2 and 0x10, plus the full rebind, so a change to
        // either count rebuilds the text.
        if ((dirtyFlags & 0x412L) != 0) {
            // mCompletedSteps picks the plural form, and the format receives totalSteps and then
            // completedSteps. For example, mCompletedSteps 2 and mTotalSteps 5 pick the form for 2
            // and pass 5 and 2.
            stepsText = steps.getResources().getQuantityString(R.plurals.b2b_path_steps_completed, completedSteps, Integer.valueOf(totalSteps), Integer.valueOf(completedSteps));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // A null Float becomes 0.
            alphaFloat = alpha != null ? alpha.floatValue() : 0f;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Only null counts as no image.
            hasImage = imageUrl != null;
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The text is formatted from dueDate even when it is null, and hasDueDate records the
            // null check separately.
            dueDateText = dueDateLabel.getResources().getString(R.string.b2b_path_due_date, dueDate);
            hasDueDate = dueDate != null;
        }
        // Mask 0x600 is the BR.assigned bit 0x200 plus the full rebind.
        if ((dirtyFlags & 0x600L) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.featuredLabel, showFeatured);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateLabel, dueDateText);
            CommonDataBindingAdaptersKt.setGone(this.dueDateLabel, hasDueDate);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The visibility flag and the image load come from the same dirty group, so a new URL
            // updates both together, null included.
            CommonDataBindingAdaptersKt.setGone(this.image, hasImage);
            CommonDataBindingAdapters.loadImage(this.image, imageUrl, null, 0f, 0f, 0f, false, false, false, 0f);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // The billboard receives notStarted while the progress bar and the steps text receive
            // hasProgress, so these views always get opposite flags.
            CommonDataBindingAdaptersKt.setGone(this.billboard, notStarted);
            this.progressBar.setProgress(progress);
            CommonDataBindingAdaptersKt.setGone(this.progressBar, hasProgress);
            CommonDataBindingAdaptersKt.setGone(this.steps, hasProgress);
        }
        // Mask 0x500 is the title bit plus the full rebind.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The same value sets the root's start and end padding, so both sides match.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, alphaFloat);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, alphaFloat);
        }
        // Mask 0x480 is the click listener bit plus the full rebind, and a null listener is passed
        // through as well.
        if ((dirtyFlags & 0x480L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            TextViewBindingAdapter.setText(this.steps, stepsText);
        }
    }

    /**
     * Every bit is set when the initializer runs after the superclass constructor, and then
     * invalidateAll narrows it to 0x400.
     */
    public long mDirtyFlags = -1L;
}
