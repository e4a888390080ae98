/*
 * Fills a note row from six values. setVariable stores each one under its bit and requests a
 * rebind. executeBindings snapshots and clears the bits, then sets listeners, texts and visibility
 * for each mask that hits. The title, its secondary icon and the subtitle are given a visibility
 * that depends on whether their text is non-empty.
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

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Bits are 1 for time, 2 for the root listener, 4 for the body, 8 for the title, 0x10 for the icon
 * listener, 0x20 for the subtitle and 0x40 for the full rebind from invalidateAll(). Each mask in e1 is one
 * of these ORed with 0x40, for example 0x48 for the title.
 */
public class ViewHolderNoteItemBindingImpl extends ViewHolderNoteItemBinding {

    /**
     * Maps the background view's id to slot 7, so mapBindings finds it by id instead of by binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.background_save_note_at_time, 7);
    }

    public ViewHolderNoteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is rootLayout, 1 body, 2 secondary icon, 3 title, 4 subtitle, 5 icon, 6
        // time and 7 the background view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewHolderNoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6]);
        ImageView backgroundView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.secondaryIconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyView.setTag(null);
        this.timeView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock keeps bits set during the pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String timeText = mTimeText;
        View.OnClickListener rootClickListener = mRootClickListener;
        String bodyText = mBodyText;
        String titleText = mTitleText;
        View.OnClickListener iconClickListener = mIconClickListener;
        String subtitleText = mSubtitleText;
        long timeTextDirty = 0x41L & dirtyFlags;
        long rootClickListenerDirty = 0x42L & dirtyFlags;
        long bodyTextDirty = 0x44L & dirtyFlags;
        long titleTextDirty = 0x48L & dirtyFlags;
        boolean showTitle;
        if (titleTextDirty != 0L) {
            // isNotEmpty is false for null and "" but true for " ", so whitespace-only titles
            // count as present.
            showTitle = StringUtils.isNotEmpty(titleText);
        } else {
            showTitle = false;
        }
        // 0x50 = 0x40 | 0x10 for the icon listener and 0x60 = 0x40 | 0x20 for the subtitle.
        long iconClickListenerDirty = dirtyFlags & 0x50L;
        long subtitleTextDirty = dirtyFlags & 0x60L;
        boolean showSubtitle = subtitleTextDirty != 0L ? StringUtils.isNotEmpty(subtitleText) : false;
        if (iconClickListenerDirty != 0L) {
            this.iconView.setOnClickListener(iconClickListener);
        }
        if (titleTextDirty != 0L) {
            // The secondary icon gets the same visibility value as the title, so both change
            // together.
            CommonDataBindingAdaptersKt.setVisible(this.secondaryIconView, showTitle);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            CommonDataBindingAdaptersKt.setVisible(this.titleView, showTitle);
        }
        if (subtitleTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            CommonDataBindingAdaptersKt.setVisible(this.subtitleView, showSubtitle);
        }
        if (rootClickListenerDirty != 0L) {
            this.rootLayout.setOnClickListener(rootClickListener);
            // Tapping the body calls the same listener as tapping the row.
            this.bodyView.setOnClickListener(rootClickListener);
        }
        if (bodyTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, bodyText);
        }
        if (timeTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which is in every mask, so this one bit rewrites all views.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // BR.note fills mTimeText for timeView, and BR.saveAtTime below fills mBodyText for
        // bodyView.
        if (BR.note == variableId) {
            mTimeText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.note);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            mRootClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.saveAtTime == variableId) {
            mBodyText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.saveAtTime);
            requestRebind();
        } else if (BR.title == variableId) {
            mTitleText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.moreBtnClickListener == variableId) {
            mIconClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.moreBtnClickListener);
            requestRebind();
        } else {
            // Only the six ids above are accepted; any other returns false.
            if (BR.subtitle != variableId) {
                return false;
            }
            mSubtitleText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.subtitle);
            requestRebind();
        }
        return true;
    }
}
