/*
 * Declares an option row's icon and label views, and holds the icon drawable and label text that
 * the subclass's setters apply.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDueDateEditOptionItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    protected Drawable icon;

    public Drawable getIcon() {
      return icon;
    }
    protected String label;

    public String getLabel() {
      return label;
    }

    public LayoutDueDateEditOptionItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
        // No observable slots: both values change only through the abstract setters.
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setLabel(String str);
}
