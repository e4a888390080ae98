/*
 * Declares a row that holds one title view and three bound values: title text, button text and
 * button listener. The subclass's setVariable sets these values, and its executeBindings reads
 * them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCertsMyLearningEmptyBinding extends ViewDataBinding  {

    public String mTitleText;

    public String mButtonText;

    public View.OnClickListener mButtonClickListener;

    public final TextView titleView;

    public ViewHolderCertsMyLearningEmptyBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

}
