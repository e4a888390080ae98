/*
 * Binds the note screen: mapBindings locates eleven views, the constructor keeps or untags them,
 * and each setter stores a string, ORs in a dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits under the lock and updates only the views whose bits are set. Bit 16
 * means refresh everything and is part of every mask. The title is formatted into the hint text
 * and the note text goes into the input; subtitle and footer are shown as text and also decide the
 * flags passed to setGone.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import org.apache.commons.lang3.StringUtils;

public class ViewCreateOrEditNoteBindingImpl extends ViewCreateOrEditNoteBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 6 to 10 are found by
     * these ids and the lower slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 title, 2 note text, 4 subtitle, 8 footer, 16 full refresh; every write happens
     * inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_guideline, 6);
        sparseIntArray.put(R.id.end_guideline, 7);
        sparseIntArray.put(com.instabug.all.R.id.cancel, 8);
        sparseIntArray.put(R.id.background_save_note_at_time, 9);
        sparseIntArray.put(R.id.btn_save, 10);
    }

    public ViewCreateOrEditNoteBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the slot count, one more than the highest index, 10, used below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewsWithIds));
    }

    private ViewCreateOrEditNoteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from the super parameter order: slot 10 is saveLabel, 8 cancelButton,
        // 4 noteInput, 1 backgroundImage, 3 footerText, 2 subtitleText, 5 noteHintText. A view of
        // another type in any slot makes its cast throw ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[10], (Button) bindings[8], (EditText) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        ImageView backgroundSaveNoteAtTime = (ImageView) bindings[9];
        Guideline endGuideline = (Guideline) bindings[7];
        Guideline startGuideline = (Guideline) bindings[6];
        // Overwritten at once by invalidateAll, which leaves only the full-refresh bit.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings read. The root instead
        // keeps the string tag set below.
        this.noteInput.setTag(null);
        this.backgroundImage.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag("view_create_or_edit_note");
        this.noteHintText.setTag(null);
        // Registers this binding on the root view so the library can find it from that view.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 16 and schedules the first pass, so every view receives its initial value.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing under the lock means a setter that runs during the pass sets bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String noteText = this.noteText;
        String subtitle = this.subtitle;
        String footer = this.footer;
        // 17 is 16|1, so this runs on a full refresh or a title change; for title "Mon" the hint
        // is note_at formatted with "Mon". Otherwise the string stays null and is never used.
        String string = (dirty & 17) != 0 ? this.noteHintText.getResources().getString(R.string.note_at, title) : null;
        long noteTextDirty = 18 & dirty;
        long subtitleDirty = 20 & dirty;
        boolean hideSubtitle = false;
        if (subtitleDirty != 0) {
            // isNotEmpty is false for both null and ""; subtitle "Draft" gives true, and that one
            // flag goes to setGone for both backgroundImage and subtitleText.
            hideSubtitle = StringUtils.isNotEmpty(subtitle);
        }
        boolean hideFooter;
        // 24 is 16|8, so the footer flag is computed only on a full refresh or a footer change.
        if ((dirty & 24) != 0) {
            hideFooter = StringUtils.isNotEmpty(footer);
        } else {
            hideFooter = false;
        }
        if (noteTextDirty != 0) {
            // Runs only when bit 2 or 16 is set, so a pass triggered by another variable does not
            // overwrite what is in noteInput.
            TextViewBindingAdapter.setText(this.noteInput, noteText);
        }
        if (subtitleDirty != 0) {
            CommonDataBindingAdaptersKt.setGone(this.backgroundImage, hideSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            CommonDataBindingAdaptersKt.setGone(this.subtitleText, hideSubtitle);
        }
        if ((dirty & 24) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
            CommonDataBindingAdaptersKt.setGone(this.footerText, hideFooter);
        }
        if ((dirty & 17) != 0) {
            TextViewBindingAdapter.setText(this.noteHintText, string);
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
            // Replaces the bits rather than ORing them, because 16 alone is enough for every mask
            // to match.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered zero observable fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Ids are checked in this order: 236 goes to setTitle, BR.note to setNoteText, BR.title to
        // setSubtitle and BR.subtitle to setFooter. Any other id returns false so the caller knows
        // this layout has no such variable.
        if (236 == variableId) {
            setTitle((String) value);
        } else if (BR.note == variableId) {
            setNoteText((String) value);
        } else if (BR.title == variableId) {
            setSubtitle((String) value);
        } else if (BR.subtitle != variableId) {
            return false;
        } else {
            setFooter((String) value);
        }
        return true;
    }

    @Override // com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBinding
    public final void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Notifies under BR.subtitle, the same id that setVariable routes to setFooter.
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override // com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBinding
    public final void setNoteText(String noteText) {
        this.noteText = noteText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.note);
        requestRebind();
    }

    @Override // com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBinding
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies under BR.title, the id that setVariable routes here.
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override // com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBinding
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the literal id 236, the same value that setVariable checks before calling setTitle.
        notifyPropertyChanged(236);
        requestRebind();
    }
}
