package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the account options text layout, exposing the message TextView and the root
 * ConstraintLayout.
 */
public abstract class FragmentAccountOptionsTextViewBinding extends ViewDataBinding {

    public final TextView displayMessage;

    public final ConstraintLayout rootLayout;

    public FragmentAccountOptionsTextViewBinding(Object obj, View view, TextView displayMessage, ConstraintLayout rootLayout) {
        super(obj, view, 0);
        this.displayMessage = displayMessage;
        this.rootLayout = rootLayout;
    }
}
