/*
 * Abstract binding for the empty-state row: it holds the title text, icon flag and message text
 * that the generated subclass stores in setVariable, plus the three views it fills from them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderMyCoursesEmptyBinding extends ViewDataBinding {
    // variables
    public String mTitleText;
    public boolean mIconVisible;
    public String mMessageText;
    // views
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Takes the root first and the binding component last, with the views in the order icon,
     * message, title.
     */
    public ViewHolderMyCoursesEmptyBinding(android.view.View root_, android.widget.ImageView IconView, android.widget.TextView MessageView, android.widget.TextView TitleView, Object bindingComponent) {
        // The 0 is the count of observable fields this binding watches, so no field listeners are
        // created.
        super(bindingComponent, root_, 0);
        this.iconView = IconView;
        this.messageView = MessageView;
        this.titleView = TitleView;
    }
}
