/*
 * Declares the six views of a certification browse row and the nine values bound into them. The
 * views are captured once in the constructor. The Boolean values may stay null; the subclass
 * unboxes them with safeUnbox, which treats null as false. The m-prefixed fields are set through
 * the subclass's setVariable and read as a snapshot at the start of each executeBindings pass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderCertificationBrowseBinding extends ViewDataBinding  {

    public final MaterialButton interestButton;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final MaterialButton enrollButton;
    public final ProgressBar progressBar;
    /**
     * Null until set, and then read as false, so the row starts not busy.
     */
    public Boolean mIsBusy;
    public String mSubtitleText;
    public Boolean mIsContainerVisible;
    public String mTitleText;
    public Boolean mIsInterested;
    public View.OnClickListener mInterestClickListener;
    public String mImageUrl;
    public View.OnClickListener mRootClickListener;
    public Boolean mIsSelected;

    public ViewHolderCertificationBrowseBinding(Object bindingComponent, View root, MaterialButton interestButton, TextView titleView, ImageView imageView, TextView subtitleView, MaterialButton enrollButton, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.interestButton = interestButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.enrollButton = enrollButton;
        this.progressBar = progressBar;
    }

}
