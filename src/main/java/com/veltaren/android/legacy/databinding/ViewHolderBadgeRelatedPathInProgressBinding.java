/*
 * Abstract binding for an in-progress related path row: two text views plus a click listener, an
 * item count and a path title, with zero observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBadgeRelatedPathInProgressBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView titleText;

    public View.OnClickListener clickListener;

    public int itemCount;

    public String pathTitle;

    public ViewHolderBadgeRelatedPathInProgressBinding(View view, TextView countText, TextView titleText, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.countText = countText;
        this.titleText = titleText;
    }
}
