/*
 * Drives a topic header: the description's text and max line count, a heading with a click
 * listener, a stats line formatted from a string resource, and the visibility of all three views.
 * setVariable gives each of the seven variables its own bit from 0x1 to 0x40, and invalidateAll
 * uses 0x80. executeBindings copies and clears the flags under the lock, computes derived values
 * only when their inputs are dirty, then writes each property whose mask matches. Every mask
 * includes 0x80, so a full refresh rewrites everything.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import org.apache.commons.lang3.StringUtils;

public class ViewHolderTopicHeaderDescriptionBindingImpl extends ViewHolderTopicHeaderDescriptionBinding {

    public ViewHolderTopicHeaderDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 the stats view, 2 the description and 3 the
        // heading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewHolderTopicHeaderDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.headingView.setTag(null);
        this.statsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 lies above the seven variable bits and is part of every mask below.
                mDirtyFlags = 0x80L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.maxLines == variableId) {
            this.mMaxLines = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.maxLines);
            requestRebind();
        }
        else if (BR.toggleText == variableId) {
            // The toggleText id fills mHeading (bit 0x2), which becomes headingView's text.
            this.mHeading = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.toggleText);
            requestRebind();
        }
        else if (BR.showMoreClickListener == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.showMoreClickListener);
            requestRebind();
        }
        else if (BR.enrollments == variableId) {
            // The enrollments id fills mTitle (bit 0x8), the first format argument of the stats
            // string and the sole input to the stats view's visibility.
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.enrollments);
            requestRebind();
        }
        else if (BR.title == variableId) {
            // The title id fills mSubtitle (bit 0x10), the second format argument of the stats
            // string.
            this.mSubtitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.description == variableId) {
            this.mDescription = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.description);
            requestRebind();
        }
        else if (BR.toggleTextVisible == variableId) {
            // The toggleTextVisible id fills mExpanded (bit 0x40), which sets visibility for both
            // the description and heading views.
            this.mExpanded = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.toggleTextVisible);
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
        java.lang.Integer maxLines = mMaxLines;
        java.lang.String heading = mHeading;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String description = mDescription;
        java.lang.Boolean expanded = mExpanded;

        // These defaults are used only when their guarding bit is clear, and the matching writes
        // below use the same masks, so a default is never written to a view.
        int maxLinesdescriptionViewIntegerViewDataBindingSafeUnboxMaxLines = 0;
        java.lang.String statsViewandroidStringDiscoveryTopicsStatsTitleTitleSubtitle = null;
        boolean booleanpairTitleIsNotEmptyDescription = false;
        boolean expandedBooleanTrue = false;

        // safeUnbox turns a null mMaxLines into 0, so the description gets setMaxLines(0) when
        // maxLines was never set.
        if ((dirtyFlags & 0x81L) != 0) {

                // read ViewDataBinding.safeUnbox(maxLines)
                maxLinesdescriptionViewIntegerViewDataBindingSafeUnboxMaxLines = ViewDataBinding.safeUnbox(maxLines);
        }
        // 0x98 is mTitle 0x8, mSubtitle 0x10 and 0x80, because the formatted stats text depends on
        // both strings.
        if ((dirtyFlags & 0x98L) != 0) {

                // The nested 0x88 check recomputes visibility only when mTitle changes; isNotEmpty
                // is false for both null and an empty string.
                if ((dirtyFlags & 0x88L) != 0) {
                        // read org.apache.commons.lang3.StringUtils.d(title)
                        booleanpairTitleIsNotEmptyDescription = StringUtils.isNotEmpty(title);
                }

                // read statsView.getResources().getString(R.string.discovery_topics_stats_title, title, subtitle)
                statsViewandroidStringDiscoveryTopicsStatsTitleTitleSubtitle = statsView.getResources().getString(R.string.discovery_topics_stats_title, title, subtitle);
        }
        // A null mExpanded unboxes to false.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read ViewDataBinding.safeUnbox(expanded)
                expandedBooleanTrue = ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is the description bit 0x20 plus 0x80.
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.descriptionView.setMaxLines(maxLinesdescriptionViewIntegerViewDataBindingSafeUnboxMaxLines);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // One flag controls both views, so they share visibility.
            CommonDataBindingAdaptersKt.setVisible(this.descriptionView, expandedBooleanTrue);
            CommonDataBindingAdaptersKt.setVisible(this.headingView, expandedBooleanTrue);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.headingView, heading);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.headingView.setOnClickListener(clickListener);
        }
        // Setting only mSubtitle gives flags 0x10; 0x10 & 0x98 is nonzero so the stats text is
        // re-formatted, but 0x10 & 0x88 is zero so its visibility is kept.
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.statsView, statsViewandroidStringDiscoveryTopicsStatsTitleTitleSubtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.statsView, booleanpairTitleIsNotEmptyDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
