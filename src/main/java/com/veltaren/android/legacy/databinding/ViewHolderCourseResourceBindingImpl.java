/*
 * Binds a lecture resource row. The lecture number and title are formatted together into one
 * string for lectureTitleView. The resource count selects a plural string for resourceCountView.
 * The click listener goes on the root LinearLayout. The dirty bits are clickListener 0x1, title
 * 0x2, numResources 0x4 and index 0x8, with 0x10 as the full rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCourseResourceBindingImpl extends ViewHolderCourseResourceBinding {

    /**
     * The root is held here because the base constructor takes only the two text views.
     */
    public final LinearLayout rootLayout;
    // One bit per variable that changed since the last binding pass; 0x10 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderCourseResourceBindingImpl(DataBindingComponent component, View view) {
        // 3 slots: the root LinearLayout at 0, lectureTitleView at 1 and resourceCountView at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ViewHolderCourseResourceBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.resourceCountView.setTag(null);
        this.lectureTitleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.clickListener == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.title == variableId) {
            mLectureTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.numResources == variableId) {
            mResourceCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.numResources);
            requestRebind();
        } else {
            if (BR.index != variableId) {
                return false;
            }
            mLectureNumber = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.index);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        String lectureTitle = mLectureTitle;
        int resourceCount = mResourceCount;
        int lectureNumber = mLectureNumber;
        String resourceCountText = null;
        // 0x1a is the title bit 0x2, the index bit 0x8 and full rebind 0x10, since the text
        // depends on both values. For example, setVariable(index, 3) sets 0x8, 0x8 & 0x1a is
        // nonzero, and the string is rebuilt with 3 and the current title.
        String lectureTitleText = (dirtyFlags & 0x1aL) != 0L
                ? lectureTitleView.getResources().getString(R.string.resource_list_lecture_title,
                        Integer.valueOf(lectureNumber), lectureTitle)
                : null;

        // 0x14 is the numResources bit plus full rebind. getQuantityString chooses the plural form
        // from the count by locale rules and also passes the count as the format argument.
        if ((dirtyFlags & 0x14L) != 0L) {
            resourceCountView.getResources().getQuantityString(R.plurals.resources_count_prefix, resourceCount,
                    Integer.valueOf(resourceCount));
            resourceCountText = resourceCountView.getResources().getQuantityString(R.plurals.resources_count_prefix,
                    resourceCount, Integer.valueOf(resourceCount));
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.resourceCountView, resourceCountText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.lectureTitleView, lectureTitleText);
        }
        // 0x11 is the listener bit plus full rebind; null clears the root's click handler.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
