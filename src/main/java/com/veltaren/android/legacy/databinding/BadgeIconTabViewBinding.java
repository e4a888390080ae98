/*
 * Declares the abstract binding for an icon-and-label tab view, holding the Drawable and String
 * that subclasses set through setIcon and setText.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeIconTabViewBinding extends ViewDataBinding {
	public Drawable mIcon;
	public String mText;
	public final ImageView iconView;
	public final TextView textView;

	/**
	 * Unlike the other bindings here, the root comes first and the binding component last.
	 */
	public BadgeIconTabViewBinding(View _root, ImageView iconView, TextView textView,
			Object _bindingComponent) {
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.textView = textView;
	}

	public abstract void setIcon(Drawable icon);

	public abstract void setText(String text);
}
