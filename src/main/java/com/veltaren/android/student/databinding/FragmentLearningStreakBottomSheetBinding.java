/*
 * Exposes the jump-back-in button of the learning streak bottom sheet and offers inflate helpers
 * that build this binding from the fragment_learning_streak_bottom_sheet layout.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

public abstract class FragmentLearningStreakBottomSheetBinding extends ViewDataBinding {
    public final MaterialButton jumpBackInButton;

    public FragmentLearningStreakBottomSheetBinding(Object bindingComponent, View root, MaterialButton jumpBackInButton) {
        // 0 observed fields.
        super(bindingComponent, root, 0);
        this.jumpBackInButton = jumpBackInButton;
    }
    public static final int sBindingVersion = 0;

    /**
     * Uses DataBindingUtil's default component; as with LayoutInflater, when attachToRoot is false
     * the root only supplies layout parameters.
     */
    public static FragmentLearningStreakBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLearningStreakBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root.
        return ViewDataBinding.<FragmentLearningStreakBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_learning_streak_bottom_sheet, root, attachToRoot, component);
    }
}
