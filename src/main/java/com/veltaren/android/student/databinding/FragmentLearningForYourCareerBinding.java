/*
 * Holds the next button, goals radio group and skip button of the career goal screen; no observed
 * fields are registered, hence the 0 passed to the parent.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentLearningForYourCareerBinding extends ViewDataBinding {
    public final MaterialButton nextButton;
    public final RadioGroup goalsRadioGroup;
    public final MaterialButton skipButton;

    public FragmentLearningForYourCareerBinding(Object bindingComponent, View root, MaterialButton nextButton, RadioGroup goalsRadioGroup, MaterialButton skipButton) {
        super(bindingComponent, root, 0);
        this.nextButton = nextButton;
        this.goalsRadioGroup = goalsRadioGroup;
        this.skipButton = skipButton;
    }
}
