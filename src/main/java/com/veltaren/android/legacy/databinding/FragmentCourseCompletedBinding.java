/*
 * Declares the course completed layout's button, its message text and a plain boolean completed
 * flag set through setCompleted; the 0 passed to the superclass means no observable slots, so
 * changes reach the views only through that setter.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCourseCompletedBinding extends ViewDataBinding {

    protected boolean completed;


    public boolean getCompleted() {

      return completed;

    }
    public final Button completedButton;
    public final TextView messageText;

    public FragmentCourseCompletedBinding(Object bindingComponent, View root, Button completedButton, TextView messageText) {
        super(bindingComponent, root, 0);
        this.completedButton = completedButton;
        this.messageText = messageText;
    }
    public abstract void setCompleted(boolean completed);
}
