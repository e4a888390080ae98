/*
 * Renders an HTML description string into a TextView inside a DescriptionClpCardContentView.
 * setDescription, which setVariable also reaches, stores the string, marks it dirty and schedules
 * a rebind. executeBindings reads and clears the dirty bits under the instance lock, parses the
 * string with Html.fromHtml and passes the result to the text view.
 */
package com.veltaren.android.legacy.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.content.DescriptionClpCardContentView;

import kotlin.text.StringsKt;

public class DescriptionClpDetailsViewBindingImpl extends DescriptionClpDetailsViewBinding {

    /**
     * Bit 1 for a new description and bit 2 for a full rebind; any bit within mask 3 causes the
     * text to be parsed again.
     */
    public long mDirtyFlags = -1L;

    public DescriptionClpDetailsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root DescriptionClpCardContentView and 1 the description TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DescriptionClpDetailsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.descriptionView.setTag(null);
        ((DescriptionClpCardContentView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        if (BR.description == variableId) {
            // Goes through the setter, so both entry points share the same dirty handling.
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDescription(String description) {

        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.description);
        requestRebind();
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
            mDirtyFlags = 0;
        }
        String description = this.description;
        Spanned fromHtml = null;

        if ((dirtyFlags & 3) != 0) {
            // A missing or blank description is shown as no text.
            if (description != null && !StringsKt.isBlank(description)) {
                // Mode 0 is Html.FROM_HTML_MODE_LEGACY. Example: "<b>Intro</b>" yields a Spanned
                // with a bold span over Intro, while "   " leaves fromHtml null.
                fromHtml = Html.fromHtml(description, 0);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // A null result leaves the view with no text.
            TextViewBindingAdapter.setText(this.descriptionView, fromHtml);
        }
    }
}
