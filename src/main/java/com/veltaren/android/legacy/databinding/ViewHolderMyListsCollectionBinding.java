/*
 * Abstract binding for a lists collection row: it holds the title, click listener and course count
 * that the generated subclass stores, plus the count and title views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderMyListsCollectionBinding extends ViewDataBinding {
    // variables
    public String mTitleText;
    public android.view.View.OnClickListener mClickListener;
    /**
     * Boxed, so it stays null until setVariable stores a count.
     */
    public Integer mCourseCount;
    // views
    public final TextView countView;
    public final TextView titleView;

    /**
     * Views come after the root in the order count, then title.
     */
    public ViewHolderMyListsCollectionBinding(Object bindingComponent, android.view.View root_, android.widget.TextView CountView, android.widget.TextView TitleView) {
        super(bindingComponent, root_, 0);
        this.countView = CountView;
        this.titleView = TitleView;
    }
}
