/*
 * A radio button whose toggle flips the checked state both ways, so tapping a checked button
 * unchecks it, whereas a plain RadioButton only ever becomes checked on toggle.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ToggleableRadioButton extends AppCompatRadioButton {

    public ToggleableRadioButton(Context context) {
        super(context);
    }

    public ToggleableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleableRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void toggle() {
        setChecked(!isChecked());
    }

}
