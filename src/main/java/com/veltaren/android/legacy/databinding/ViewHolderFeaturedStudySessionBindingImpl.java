/*
 * Binds a study session card whose layout depends on a SessionStatus. Labels, the action title and
 * icon, and five visibilities are all derived from the status in one block, while three texts and
 * five click listeners are copied to views directly. setVariable stores a value, sets its bit and
 * requests a rebind. executeBindings takes and clears the flags under the lock and runs each block
 * whose mask meets a set bit. Bit 0x200 comes only from invalidateAll and appears in every mask,
 * so a full invalidation rewrites everything.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.studysession.SessionStatus;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedStudySessionBindingImpl extends ViewHolderFeaturedStudySessionBinding  {
    /**
     * Maps the ids of two views that have no field and no binding to slots 11 and 12 of the
     * 13-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.study_hero, 11);
        sViewsWithIds.put(R.id.study_session_id, 12);
    }

    public ViewHolderFeaturedStudySessionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ViewHolderFeaturedStudySessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 icon, 2 status label, 3 header, 4 detail, 5 subtitle, 6 controls, 7
        // action icon, 8 action title, 9 primary button, 10 secondary button. Slot 0 is the root.
        super(bindingComponent, root, (TextView) bindings[8], (Button) bindings[9], (ImageView) bindings[1], (Button) bindings[10],
                (TextView) bindings[2], (LinearLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3]);
        final ConstraintLayout bindingSender = (ConstraintLayout) bindings[0];
        bindingSender.setTag(null);
        this.actionTitle.setTag(null);
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusLabel.setTag(null);
        this.controlsLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.headerView.setTag(null);
        // After the finding tags are cleared, the root carries this binding under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids land on views under other names: textStatus sets the header text, timerSelected the
        // detail text and timeRemaining the subtitle. endSessionClickListener and
        // resumeSessionClickListener go to the primary and secondary buttons,
        // timeEditorClickListener to the detail view, permissionGearClickListener to the icon and
        // timeButtonClickListener to the controls layout.
        if (BR.textStatus == variableId) {
            this.mTitleText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.textStatus);
            requestRebind();
        }
        else if (BR.resumeSessionClickListener == variableId) {
            this.mSecondaryClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.resumeSessionClickListener);
            requestRebind();
        }
        else if (BR.endSessionClickListener == variableId) {
            this.mPrimaryClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.endSessionClickListener);
            requestRebind();
        }
        else if (BR.timerSelected == variableId) {
            this.mDetailText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.timerSelected);
            requestRebind();
        }
        else if (BR.timeEditorClickListener == variableId) {
            this.mDetailClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.timeEditorClickListener);
            requestRebind();
        }
        else if (BR.sessionStatus == variableId) {
            // Bit 0x20 drives the whole derived block in executeBindings.
            this.mSessionStatus = (SessionStatus) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.sessionStatus);
            requestRebind();
        }
        else if (BR.permissionGearClickListener == variableId) {
            this.mIconClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.permissionGearClickListener);
            requestRebind();
        }
        else if (BR.timeRemaining == variableId) {
            this.mSubtitleText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.timeRemaining);
            requestRebind();
        }
        else if (BR.timeButtonClickListener == variableId) {
            this.mRootClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.timeButtonClickListener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this returns false for every field.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a value set during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleText
        java.lang.String titleText = mTitleText;
        // sessionStatus
        SessionStatus sessionStatus = mSessionStatus;
        // sessionStatus == SessionStatus.IN_PROGRESS
        boolean sessionStatusIN_PROGRESS = false;
        // detailClickListener
        android.view.View.OnClickListener detailClickListener = mDetailClickListener;
        // sessionStatus == SessionStatus.COMPLETED
        boolean sessionStatusCOMPLETED = false;
        // sessionStatus == SessionStatus.PAUSED
        boolean sessionStatusPAUSED = false;
        // secondaryClickListener
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        // detailText
        java.lang.String detailText = mDetailText;
        // subtitleText
        java.lang.String subtitleText = mSubtitleText;
        // primaryClickListener
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        // iconClickListener
        android.view.View.OnClickListener iconClickListener = mIconClickListener;
        // rootClickListener
        android.view.View.OnClickListener rootClickListener = mRootClickListener;
        // sessionStatus == SessionStatus.NOT_STARTED
        boolean sessionStatusNOT_STARTED = false;
        // action
        Drawable action = null;
        // actionTitleBtn
        java.lang.String actionTitleBtn = null;
        // subtitleVisibility
        int subtitleVisibility = 0;
        // detailVisibility
        int detailVisibility = 0;
        // statusVisibility
        int statusVisibility = 0;
        // visibility
        int visibility = 0;
        // statusLabelTitle
        java.lang.String statusLabelTitle = null;

        // Mask 0x220 means the status bit or a full refresh. Every derived value is computed here
        // and applied together in the final block, so the labels, icon and visibilities always
        // agree with a single status.
        if ((dirtyFlags & 0x220L) != 0) {
            sessionStatusNOT_STARTED = (sessionStatus) == (SessionStatus.NOT_STARTED);
            sessionStatusIN_PROGRESS = (sessionStatus) == (SessionStatus.IN_PROGRESS);
            sessionStatusCOMPLETED = (sessionStatus) == (SessionStatus.COMPLETED);
            sessionStatusPAUSED = (sessionStatus) == (SessionStatus.PAUSED);

            // Only NOT_STARTED selects the first label; every other status, and null, gets the
            // second.
            if (sessionStatusNOT_STARTED) {
                statusLabelTitle = this.statusLabel.getResources().getString(R.string.pause_notifications_without_distractions);
            } else {
                statusLabelTitle = this.statusLabel.getResources().getString(R.string.all_set_start_learning);
            }
            // both buttons are only shown while the session is paused
            visibility = sessionStatusPAUSED ? View.VISIBLE : View.INVISIBLE;

            // the start action is offered before the session begins and after it is completed
            boolean showStart = sessionStatusNOT_STARTED || sessionStatusCOMPLETED;
            // The detail and subtitle visibilities are always opposite.
            detailVisibility = showStart ? View.VISIBLE : View.INVISIBLE;
            subtitleVisibility = showStart ? View.INVISIBLE : View.VISIBLE;
            if (showStart) {
                actionTitleBtn = this.actionTitle.getResources().getString(R.string.start);
            } else {
                actionTitleBtn = this.actionTitle.getResources().getString(R.string.pause);
            }
            // For COMPLETED, showStart is true: start text and drawable, visible detail, hidden
            // subtitle, visible controls and hidden buttons. For a null status every comparison is
            // false: pause text and drawable, visible subtitle, and hidden buttons and controls.
            action = AppCompatResources.getDrawable(this.actionIcon.getContext(),
                    showStart ? R.drawable.ic_study_session_start : R.drawable.ic_study_session_pause);

            // the controls are hidden while paused and when no status is set
            statusVisibility = sessionStatusNOT_STARTED || sessionStatusIN_PROGRESS || sessionStatusCOMPLETED
                    ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The detail view's text and listener have separate bits (0x8 and 0x10), so either can
            // update alone.
            this.detailView.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, titleText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Mask 0x300 means the timeButtonClickListener bit 0x100 or a full refresh.
            this.controlsLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Applies every derived value. When only a text or listener bit is set, this block is
            // skipped and the views keep their last derived state.
            TextViewBindingAdapter.setText(this.actionTitle, actionTitleBtn);
            this.primaryButton.setVisibility(visibility);
            this.secondaryButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.statusLabel, statusLabelTitle);
            this.controlsLayout.setVisibility(statusVisibility);
            this.actionIcon.setImageDrawable(action);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.detailView.setVisibility(detailVisibility);
        }
    }

}
