/*
 * Applies a curriculum row's five plain values to its views. Each setter stores a value, sets one
 * dirty bit and requests a rebind, and executeBindings takes the bits under the lock and updates
 * only the views those bits cover. Bit 0x40 is the full refresh set by invalidateAll. No
 * observable is registered, so onFieldChange reports no change for any notice.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.ClpCurriculumView;

public class ClpCurriculumRowViewBindingImpl extends ClpCurriculumRowViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no expression, so mapBindings places it by id at binding
        // index 6 rather than by a binding tag.
        sViewsWithIds.put(R.id.guideline, 6);
    }
    public long mDirtyFlags;

    public ClpCurriculumRowViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the root ConstraintLayout, 1 indexView, 2 lectureCountView, 3 durationView, 4
        // courseTitleView, 5 previewIcon, 6 the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ClpCurriculumRowViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5]);
        Guideline guideline = (Guideline) bindings[6];
        // invalidateAll below replaces this all-ones start value with 0x40 and schedules the first
        // pass.
        this.mDirtyFlags = -1;
        this.courseTitleView.setTag(null);
        this.indexView.setTag(null);
        this.lectureCountView.setTag(null);
        this.durationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.previewIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which is included in every mask of executeBindings.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 250 routes to setVisible, and the title and description ids feed titleText and
        // subtitleText. Unknown ids return false.
        if (BR.locked == variableId) {
            setLocked(((Boolean) variable));
        }
        else if (BR.index == variableId) {
            setIndexText(((String) variable));
        }
        else if (250 == variableId) {
            setVisible(((Boolean) variable));
        }
        else if (BR.itemListener == variableId) {
            // The item listener is not bound; the value is only cast.
            ClpCurriculumView itemListener = (ClpCurriculumView) variable;
        }
        else if (BR.title == variableId) {
            setTitleText(((String) variable));
        }
        else if (BR.description == variableId) {
            setSubtitleText(((String) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSubtitleText(String SubtitleText) {
        // Bit 0x20 is tested only by the 0x60 mask, which writes the subtitle into
        // courseTitleView.
        this.subtitleText = SubtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.description);
        requestRebind();
    }
    @Override
    public final void setLocked(Boolean Locked) {
        // Bit 0x1 drives previewIcon visibility through the 0x41 mask.
        this.locked = Locked;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locked);
        requestRebind();
    }
    @Override
    public final void setIndexText(String IndexText) {
        // Bit 0x2 updates both the text and the visibility of indexView.
        this.indexText = IndexText;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        requestRebind();
    }
  @Override
  public final void setItemListener() {

  }

  @Override
  public final void setVisible(Boolean Visible) {
        // Bit 0x4 drives lectureCountView visibility through the 0x44 mask.
        this.visible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }
    @Override
    public final void setTitleText(String TitleText) {
        // Bit 0x10 writes the title into durationView through the 0x50 mask.
        this.titleText = TitleText;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean viewModelLocked = this.locked;
        String viewModelIndexText = this.indexText;
        Boolean viewModelVisible = this.visible;
        String viewModelTitleText = this.titleText;
        String viewModelSubtitleText = this.subtitleText;
        // safeUnbox turns a null locked value into false. When 0x41 is clear this false goes
        // unused, because the icon is not touched.
        boolean previewIconVisible = (dirtyFlags & 0x41L) != 0 ? ViewDataBinding.safeUnbox(viewModelLocked) : false;
        long indexDirtyFlags = dirtyFlags & 0x42L;
        int indexVisibility;
        if (indexDirtyFlags != 0) {
            boolean indexIsZero;
            if (viewModelIndexText != null) {
                // Only the exact text "0" hides the index: "3", "00" and null all leave it
                // VISIBLE.
                indexIsZero = viewModelIndexText.equals("0");
            } else {
                indexIsZero = false;
            }
            if (indexDirtyFlags != 0) {
                dirtyFlags |= indexIsZero ? 0x100L : 0x80L;
            }
            // An index of "0" hides the index view.
            indexVisibility = indexIsZero ? View.GONE : View.VISIBLE;
        } else {
            // Never applied, because indexView is written only under the same 0x42 mask.
            indexVisibility = 0;
        }
        long visibleDirtyFlags = dirtyFlags & 0x44L;
        boolean lectureCountVisible = visibleDirtyFlags != 0 ? ViewDataBinding.safeUnbox(viewModelVisible) : false;
        long titleDirtyFlags = dirtyFlags & 0x50L;
        if ((dirtyFlags & 0x60L) != 0) {
            // subtitleText is written to courseTitleView here, and titleText is written to
            // durationView further down.
            TextViewBindingAdapter.setText(this.courseTitleView, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.indexView, viewModelIndexText);
            this.indexView.setVisibility(indexVisibility);
        }
        if (visibleDirtyFlags != 0) {
            // bindVisibility receives the unboxed visible flag, with null counted as false.
            CommonDataBindingAdaptersKt.bindVisibility(this.lectureCountView, lectureCountVisible);
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.durationView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            CommonDataBindingAdaptersKt.bindVisibility(this.previewIcon, previewIconVisible);
        }
    }

}
