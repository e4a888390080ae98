/*
 * Binds a chapter row of a curriculum list, with a title line built from an index and a subtitle,
 * and a download indicator that gets a click listener, a content description and a visibility
 * flag. setVariable stores each value in an inherited field, sets that value's dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and updates only
 * the views whose mask overlaps them. Bit 0x40 is part of every mask, so the pass after
 * construction or invalidateAll writes every view.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.DownloadIndicator;

public class ViewHolderCurriculumChapterBindingImpl extends ViewHolderCurriculumChapterBinding {

    /**
     * Pending-change bits are 0x2 content description, 0x4 subtitle, 0x8 selected, 0x10 index,
     * 0x20 click listener and 0x40 everything. They are read and written only under this binding's
     * monitor.
     */
    public long mDirtyFlags = -1L;

    public ViewHolderCurriculumChapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views of the layout into slots 0 to 2, with no
        // includes and no untagged id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewHolderCurriculumChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (DownloadIndicator) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.downloadIndicator.setTag(null);
        this.titleView.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in, since 0x40 alone matches every mask
                // in executeBindings.
                mDirtyFlags = 0x40L;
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
        if (BR.compositeId == variableId) {
            LectureCompositeId lectureId = (LectureCompositeId) variable;
        }
        else if (BR.downloadButtonContentDescription == variableId) {
            // Values arriving as the content description are kept in mTitle, which feeds only the
            // indicator's content description through mask 0x42.
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.downloadButtonContentDescription);
            requestRebind();
        }
        else if (BR.title == variableId) {
            // The title variable is stored in mSubtitle and becomes the second argument of the
            // section string.
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.isDownloadable == variableId) {
            this.mSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.isDownloadable);
            requestRebind();
        }
        else if (BR.index == variableId) {
            this.mIndex = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.index);
            requestRebind();
        }
        else if (BR.downloadClickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.downloadClickListener);
            requestRebind();
        }
        else {
            // Unknown ids leave every field and flag untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a setVariable that
            // lands mid-pass sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        boolean selected = this.mSelected;
        int index = this.mIndex;
        View.OnClickListener clickListener = this.mClickListener;

        long dirtyFlagsShouldbeOne = (dirtyFlags & 0x42L);
        java.lang.String titleViewAndroidStringSectionArgInt0Subtitle = null;
        // Example: after only setVariable(BR.title, ...) the flags are 0x4. Since 0x4 & 0x54 is
        // nonzero, the title text is rebuilt; 0x4 & 0x42 and 0x4 & 0x48 are zero, so content
        // description and visibility stay as they were.
        long dirtyFlagsShouldbeOne1 = (dirtyFlags & 0x54L);
        if (dirtyFlagsShouldbeOne1 != 0) {
            // Formats the section string with index and subtitle as its two arguments, using the
            // title view's resources.
            titleViewAndroidStringSectionArgInt0Subtitle = this.titleView.getResources().getString(R.string.section_arg, index, subtitle);
        }
        long dirtyFlagsShouldbeOne2 = (dirtyFlags & 0x48L);
        if ((dirtyFlags & 0x60L) != 0) {
            this.downloadIndicator.setOnClickListener(clickListener);
        }
        if (dirtyFlagsShouldbeOne != 0) {
            if(getBuildSdkInt() >= 4) {
                this.downloadIndicator.setContentDescription(title);
            }
        }
        if (dirtyFlagsShouldbeOne2 != 0) {
            CommonDataBindingAdaptersKt.setGone(this.downloadIndicator, selected);
        }
        if (dirtyFlagsShouldbeOne1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringSectionArgInt0Subtitle);
        }
    }
}
