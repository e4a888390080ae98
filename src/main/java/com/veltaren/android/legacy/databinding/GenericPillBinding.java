/*
 * Declares a pill layout's container and text view and holds its label and click listener, which
 * the subclass's setters store and apply.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GenericPillBinding extends ViewDataBinding {


    public final FrameLayout pillContainer;


    public final TextView pillText;


    protected String label;



    public String getLabel() {


      return label;


    }
    protected View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
      return clickListener;
    }

    public GenericPillBinding(Object obj, View view, FrameLayout frameLayout, TextView textView) {
        // No observable slots: the label and listener are plain values that change only through
        // the setters.
        super(obj, view, 0);
        this.pillContainer = frameLayout;
        this.pillText = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLabel(String label);
}
