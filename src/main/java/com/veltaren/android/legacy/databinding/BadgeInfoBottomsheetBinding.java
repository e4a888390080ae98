/*
 * Abstract binding for a bottom sheet that exposes its close ImageView. The 0 passed to super
 * means it tracks no observable fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeInfoBottomsheetBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageView close;

    static {
        ZERO = 0;
    }

    public BadgeInfoBottomsheetBinding(View _root, ImageView close, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.close = close;
    }
}
