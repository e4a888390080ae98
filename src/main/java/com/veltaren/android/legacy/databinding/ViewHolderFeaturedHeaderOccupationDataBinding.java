/*
 * Declares the binding base for an occupation header row. It holds four view references fixed at
 * construction and two public variables, a click listener and an OccupationDataHeaderItem, that a
 * subclass binds.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.discover.OccupationDataHeaderItem;

public abstract class ViewHolderFeaturedHeaderOccupationDataBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public OccupationDataHeaderItem occupationDataItem;

    public ViewHolderFeaturedHeaderOccupationDataBinding(Object _bindingComponent, View _root, TextView titleView, AvatarBubbleView avatarView, TextView subtitleView, TextView detailView) {
        // The 0 given to the superclass is the count of observable local fields this binding may
        // register.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public final TextView titleView;
    public final AvatarBubbleView avatarView;
    public final TextView subtitleView;
    public final TextView detailView;
}
