package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the learning streak bottom sheet. Only the jump back in button is exposed.
 */
public abstract class FragmentLearningStreakBottomSheetBinding extends ViewDataBinding {
    public final MaterialButton jumpBackInButton;

    public FragmentLearningStreakBottomSheetBinding(Object bindingComponent, View root, MaterialButton jumpBackInButton) {
        // 0 observables: this layout watches nothing.
        super(bindingComponent, root, 0);
        this.jumpBackInButton = jumpBackInButton;
    }
    public static final int sBindingVersion = 0;
}
