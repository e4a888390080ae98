/*
 * Declares the three views and four bound values of a certification row. This constructor takes
 * the root view first, the binding component last, and imageView before titleView. The subclass
 * must supply the arguments in that order.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCertificationMyLearningBinding extends ViewDataBinding  {

    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public String mTitleText;
    public String mSubtitleText;
    public View.OnClickListener mRootClickListener;
    public String mImageUrl;

    public ViewHolderCertificationMyLearningBinding(View root, ImageView imageView, TextView titleView, TextView subtitleView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

}
