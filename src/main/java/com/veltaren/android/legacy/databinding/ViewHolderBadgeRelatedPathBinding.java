/*
 * Abstract binding for a related learning path row. It holds the count and title text views plus a
 * click listener, content length and title for a subclass to bind, and registers no observables.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.graphql.PathContentLength;

public abstract class ViewHolderBadgeRelatedPathBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView titleText;

    public View.OnClickListener mClickListener;

    public PathContentLength mContentLength;

    public String mPathTitle;

    public ViewHolderBadgeRelatedPathBinding(View view, TextView countText, TextView titleText, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.countText = countText;
        this.titleText = titleText;
    }
}
