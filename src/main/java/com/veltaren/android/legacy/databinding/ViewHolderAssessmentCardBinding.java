/*
 * Holds the title, subtitle, icon and status views of an assessment card, plus the listener and
 * strings that the subclass writes in setVariable and applies in executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderAssessmentCardBinding extends ViewDataBinding {
    public final TextView statusView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public View.OnClickListener clickListener;
    public String status;
    public String subtitle;
    public String title;

    /**
     * The card's action button is not passed here; the subclass keeps it in its own field.
     */
    public ViewHolderAssessmentCardBinding(Object component, View view, TextView titleView, TextView subtitleView, ImageView iconView, TextView statusView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.statusView = statusView;
    }
}
