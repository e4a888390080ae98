/*
 * Abstract binding that stores an HTML text string and keeps a final reference to the TextView
 * passed in as htmlView.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHtmlBinding extends ViewDataBinding {
    public String mHtmlText;
    public final TextView htmlView;

    public ViewHolderHtmlBinding(Object _bindingComponent, View _root, TextView htmlView) {
        super(_bindingComponent, _root, 0);
        this.htmlView = htmlView;
    }
}
