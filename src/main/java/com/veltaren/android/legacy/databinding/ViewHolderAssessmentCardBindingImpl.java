/*
 * Binds an assessment card: setVariable stores one of four values, ORs in its dirty bit and
 * requests a rebind, and executeBindings applies the dirty values. Whether status is null decides
 * two things: the action button label, action_view_results or action_continue, and the flag given
 * to setGone for the icon and status views. The click listener is attached only to the action
 * button. Bit 16 is the full-refresh bit and appears in every mask.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.instabug.all.R;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;

public class ViewHolderAssessmentCardBindingImpl extends ViewHolderAssessmentCardBinding {
    /**
     * Slots 6 and 7 are found by these ids and slots 0 to 5 come from binding tags. The icon id
     * uses the imported R, while icon_date and dataBinding use the fully qualified app R.
     */
    public static final SparseIntArray viewsWithIds;
    public final MaterialButton actionButton;
    /**
     * Bits: 1 title, 2 clickListener, 4 subtitle, 8 status, 16 full refresh.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 6);
        sparseIntArray.put(com.veltaren.android.ufg.R.id.icon_date, 7);
    }

    public ViewHolderAssessmentCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private ViewHolderAssessmentCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is titleView, 1 subtitleView, 3 iconView and 4 statusView; slot 5, a
        // MaterialButton, is kept in actionButton below.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
        ImageView icon = (ImageView) bindings[6];
        ImageView iconDate = (ImageView) bindings[7];
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.statusView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[5];
        this.actionButton = materialButton;
        materialButton.setTag(null);
        // Registers this binding on the root view so the library can look it up from the view.
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean hasStatus;
        long dirty;
        String actionText;
        // Snapshot then clear under the lock, so bits set during the pass are kept for the next
        // pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        View.OnClickListener onClickListener = this.clickListener;
        String subtitle = this.subtitle;
        String status = this.status;
        long statusDirty = dirty & 24;
        if (statusDirty != 0) {
            // Only null counts as having no status; an empty string still sets hasStatus. Status
            // "Passed" gives true and the action_view_results label, while null gives false and
            // action_continue.
            hasStatus = status != null;
            if (statusDirty != 0) {
                dirty = hasStatus ? dirty | 64 : dirty | 32;
            }
            actionText = this.actionButton.getResources().getString(hasStatus ? com.veltaren.android.ufg.R.string.action_view_results : com.veltaren.android.ufg.R.string.action_continue);
        } else {
            hasStatus = false;
            actionText = null;
        }
        // Each mask pairs a variable bit with 16: 17 title, 20 subtitle, 24 status, 18 listener.
        if ((17 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((20 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // The same hasStatus flag drives setGone for both the icon and the status view. The button
        // label is set here because it depends only on status.
        if ((24 & dirty) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.iconView, hasStatus);
            TextViewBindingAdapter.setText(this.statusView, status);
            CommonDataBindingAdaptersKt.setGone(this.statusView, hasStatus);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirty & 18) != 0) {
            this.actionButton.setOnClickListener(onClickListener);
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
            // Replaces pending bits with 16 so the next pass refreshes every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Id 66 sets title, BR.clickListener the listener, BR.title subtitle and BR.level status;
        // other ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (66 == variableId) {
            this.title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.title == variableId) {
            this.subtitle = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.level != variableId) {
            return false;
        } else {
            this.status = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(BR.level);
            requestRebind();
        }
        return true;
    }
}
