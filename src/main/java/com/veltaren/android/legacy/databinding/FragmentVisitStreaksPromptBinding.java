/*
 * Holds three view references for the visit streak prompt layout: the visit indicator image, its
 * title and its info text.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentVisitStreaksPromptBinding extends ViewDataBinding {
    
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }
    
    public final ImageView visitIndicator;

    public final TextView visitInfoText;

    public final TextView visitTitle;

    public FragmentVisitStreaksPromptBinding(Object component, View view, ImageView indicator, TextView infoText,
            TextView title) {
        // Zero observable slots, since this binding tracks no variables or fields.
        super(component, view, 0);
        this.visitIndicator = indicator;
        this.visitInfoText = infoText;
        this.visitTitle = title;
    }
}
