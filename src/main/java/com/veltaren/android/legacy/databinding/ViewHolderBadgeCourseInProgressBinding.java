/*
 * Holds the views of an in-progress course badge card and the values the subclass binds into them:
 * image URL, progress, listener, subtitle and title. progress is a boxed Integer and may be null;
 * the subclass treats null as zero.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBadgeCourseInProgressBinding extends ViewDataBinding {
    public final TextView completeView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final TextView subtitleView;
    public final TextView titleView;
    public String imageUrl;
    public Integer progress;
    public View.OnClickListener clickListener;
    public String subtitle;
    public String title;

    /**
     * Each parameter fills the field of the same name; the subclass supplies them from binding
     * slots 1 to 6.
     */
    public ViewHolderBadgeCourseInProgressBinding(Object component, View view, ImageView imageView, ProgressBar progressBar, TextView percentView, TextView subtitleView, TextView titleView, TextView completeView) {
        super(component, view, 0);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.percentView = percentView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.completeView = completeView;
    }
}
