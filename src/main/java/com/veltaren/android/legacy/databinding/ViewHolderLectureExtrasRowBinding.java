/*
 * Abstract binding for a lecture-extras row. It holds a lock flag, a click listener, a title, a
 * duration and an image URL, with final references to the thumbnail, title and duration views and
 * to the row's ConstraintLayout. The subclass below maps differently named binding variables onto
 * these fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderLectureExtrasRowBinding extends ViewDataBinding {
    /**
     * Primitive, so it defaults to false and can never be null.
     */
    public boolean mIsLocked;
    public View.OnClickListener mClickListener;
    public String mTitle;
    public String mDuration;
    /**
     * Kept as a plain string; the subclass passes it to the image loader unchanged.
     */
    public String mImageUrl;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView durationView;
    public final ConstraintLayout rootLayout;

    public ViewHolderLectureExtrasRowBinding(Object _bindingComponent, View _root, ImageView thumbnailView, TextView titleView, TextView durationView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.durationView = durationView;
        this.rootLayout = rootLayout;
    }
}
