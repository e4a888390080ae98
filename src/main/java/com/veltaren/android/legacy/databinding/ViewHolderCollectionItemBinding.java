/*
 * Keeps the text view and progress bar from the list item layout, plus the text, checked state and
 * click listener that the generated subclass binds into them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCollectionItemBinding extends ViewDataBinding {
    public String mText;
    public boolean mChecked;
    public View.OnClickListener mClickListener;
    public final TextView textView;
    public final ProgressBar progressBar;

    public ViewHolderCollectionItemBinding(Object component, View view
        , TextView textView
        , ProgressBar progressBar
    ) {
        // Passing 0 declares no observable fields for ViewDataBinding to watch.
        super(component, view, 0);
        this.textView = textView;
        this.progressBar = progressBar;
    }
}
