/*
 * Declares the views and bound values of a certificate row. The four views are fixed at
 * construction and passed to ViewDataBinding with no observed fields. The five m-prefixed values
 * are written by the subclass's setVariable and read back during executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCertificateRowBinding extends ViewDataBinding  {

    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView titleView;
    public final ImageView badgeView;
    public String mImageUrl;
    public String mTitleText;
    public String mSubtitleText;
    public View.OnClickListener mRootClickListener;
    public View.OnClickListener mIconClickListener;

    public ViewHolderCertificateRowBinding(Object bindingComponent, View root, TextView subtitleView, ImageView imageView, TextView titleView, ImageView badgeView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

}
