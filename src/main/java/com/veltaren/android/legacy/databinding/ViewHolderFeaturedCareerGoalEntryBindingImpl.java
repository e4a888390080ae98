/*
 * Binds two click listeners onto a career-goal entry layout. setVariable stores a listener and
 * sets its bit, and executeBindings applies whichever listeners are pending. The primary listener
 * goes on both the ConstraintLayout in slot 1 and the MaterialButton in slot 3, and the image
 * listener goes on the ImageButton in slot 2. The bits are 1 for primary, 2 for image and 4 for a
 * full rebind, and all are guarded by the binding's lock.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedCareerGoalEntryBindingImpl extends ViewHolderFeaturedCareerGoalEntryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView1;
    public final ImageButton mboundView2;
    public final MaterialButton mboundView3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the career_goal_image id to slot 4, so mapBindings fills that slot by view id
        // rather than by binding tag.
        sparseIntArray.put(R.id.career_goal_image, 4);
    }

    public ViewHolderFeaturedCareerGoalEntryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 to 3 come from tagged views and 4 from the id lookup above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ViewHolderFeaturedCareerGoalEntryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        // This all-ones start is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The image view is not bound, only its type is checked.
        ImageView careerGoalImage = (ImageView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        ImageButton imageButton = (ImageButton) bindings[2];
        this.mboundView2 = imageButton;
        imageButton.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[3];
        this.mboundView3 = materialButton;
        materialButton.setTag(null);
        // The root is tagged with this binding so the binding can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.primaryClickListener;
        View.OnClickListener onClickListener2 = this.imageClickListener;
        // 6 is the image bit 2 plus the full-rebind bit 4.
        long j2 = 6 & j;
        // 5 is the primary bit 1 plus 4. For example, setting only the image listener leaves j =
        // 2, so only the ImageButton is updated.
        if ((j & 5) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.mboundView3.setOnClickListener(onClickListener);
        }
        if (j2 != 0) {
            this.mboundView2.setOnClickListener(onClickListener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // The ids are compared as literals: 29 selects the primary listener and 31 the image
        // listener, and any other id returns false with no change.
        if (29 == i) {
            this.primaryClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else {
            if (31 != i) {
                return false;
            }
            this.imageClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.closeListener);
            requestRebind();
        }
        return true;
    }
}
