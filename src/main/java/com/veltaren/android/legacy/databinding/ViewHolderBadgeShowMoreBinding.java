/*
 * Abstract holder for a show-more row: a title view and an action view, plus label, visibility,
 * count, style and click listener values.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBadgeShowMoreBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView actionView;

    public String label;
    public Boolean visible;
    public Integer count;
    public int style;
    public View.OnClickListener clickListener;

    public ViewHolderBadgeShowMoreBinding(Object _bindingComponent, View _root,
            TextView titleView, TextView actionView) {
        // The 0 passed to the base class means no observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.actionView = actionView;
    }

}
