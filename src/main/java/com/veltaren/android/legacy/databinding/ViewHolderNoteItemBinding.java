/*
 * Abstract binding for a note row: it holds four strings (time, body, title, subtitle) and two
 * click listeners that the generated subclass stores, plus the six views it fills from them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderNoteItemBinding extends ViewDataBinding {
    // variables
    public String mTimeText;
    public android.view.View.OnClickListener mRootClickListener;
    public String mBodyText;
    public String mTitleText;
    public android.view.View.OnClickListener mIconClickListener;
    public String mSubtitleText;
    // views
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView timeView;

    /**
     * After the root the views come in the order icon, secondary icon, subtitle, title, body,
     * time; the subclass passes slots 5, 2, 4, 3, 1 and 6 in that order.
     */
    public ViewHolderNoteItemBinding(Object bindingComponent, android.view.View root_, android.widget.ImageView IconView, android.widget.ImageView SecondaryIconView, android.widget.TextView SubtitleView, android.widget.TextView TitleView, android.widget.TextView BodyView, android.widget.TextView TimeView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root_, 0);
        this.iconView = IconView;
        this.secondaryIconView = SecondaryIconView;
        this.subtitleView = SubtitleView;
        this.titleView = TitleView;
        this.bodyView = BodyView;
        this.timeView = TimeView;
    }
}
