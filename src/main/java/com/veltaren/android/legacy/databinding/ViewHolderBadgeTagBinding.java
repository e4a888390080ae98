/*
 * Abstract binding that holds one tag text view and the tag name shown in it, with no observed
 * fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBadgeTagBinding extends ViewDataBinding {

    public final TextView tagView;

    public String tagName;

    public ViewHolderBadgeTagBinding(Object _bindingComponent, View _root,
            TextView tagView) {
        super(_bindingComponent, _root, 0);
        this.tagView = tagView;
    }

}
