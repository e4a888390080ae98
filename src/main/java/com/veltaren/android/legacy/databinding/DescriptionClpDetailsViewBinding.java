/*
 * Abstract base exposing the description TextView and the description string; the generated
 * subclass implements the setter.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionClpDetailsViewBinding extends ViewDataBinding {

    public final TextView descriptionView;
    protected String description;

    public String getDescription() {
      return description;
    }

    public DescriptionClpDetailsViewBinding(Object _bindingComponent, View _root, TextView descriptionView) {
        super(_bindingComponent, _root, 0);
        this.descriptionView = descriptionView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; writing the
     * protected field directly does none of that.
     */
    public abstract void setDescription(String description);
}
