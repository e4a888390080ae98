/*
 * Maps the streak bottom sheet's views. The modal frame, the jump-back-in button and the animation
 * view are found by id into slots 1 to 3, and the root sits in slot 0. Only the button is passed
 * on to the parent. No values are bound, so the dirty flag only marks the pass that
 * executeBindings clears.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

public class FragmentLearningStreakBottomSheetBindingImpl extends FragmentLearningStreakBottomSheetBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.modal_frame, 1);
        sViewsWithIds.put(R.id.buttonJumpBackIn, 2);
        sViewsWithIds.put(R.id.animationView, 3);
    }

    public FragmentLearningStreakBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLearningStreakBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[2]
        );
        final LottieAnimationView bottomsheetLottieAnimation = (LottieAnimationView) bindings[3];
        final LinearLayout modalFrame = (LinearLayout) bindings[1];
        final ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        // The root is found through its binding tag, so that tag is cleared.
        root1.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
