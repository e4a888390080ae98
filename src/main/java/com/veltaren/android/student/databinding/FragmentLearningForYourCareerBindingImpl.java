/*
 * Wires up the career goal screen's views with nothing to bind. Every view except the root is
 * found by its id through sViewsWithIds. Only the two buttons and the radio group are kept, by
 * handing them to the parent; the other views stay local to the constructor. The dirty flags serve
 * only to report a pending pass, which executeBindings ends by clearing them.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.veltaren.android.ufg.R;

public class FragmentLearningForYourCareerBindingImpl extends FragmentLearningForYourCareerBinding {

    public long mDirtyFlags = -1L;

    /**
     * Ids map to slots 1 to 10, with slot 0 the root layout; the next button's id comes from a
     * library's R class rather than the app's.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.learning_for_your_career, 1);
        sViewsWithIds.put(R.id.answer_two_quick_questions, 2);
        sViewsWithIds.put(R.id.whats_your_career_goal, 3);
        sViewsWithIds.put(R.id.radiogroup_goals, 4);
        sViewsWithIds.put(R.id.enter_a_new_field, 5);
        sViewsWithIds.put(R.id.advance_in_my_current_field, 6);
        sViewsWithIds.put(R.id.become_a_manager_in_my_field, 7);
        sViewsWithIds.put(R.id.advance_as_a_manager, 8);
        sViewsWithIds.put(R.id.skip, 9);
        sViewsWithIds.put(com.instabug.all.R.id.next, 10);
    }

    public FragmentLearningForYourCareerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentLearningForYourCareerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[10]
                , (RadioGroup) bindings[4]
                , (MaterialButton) bindings[9]
        );
        final MaterialRadioButton advanceAsAManager = (MaterialRadioButton) bindings[8];
        final MaterialRadioButton advanceInMyCurrentField = (MaterialRadioButton) bindings[6];
        final TextView answerTwoQuickQuestions = (TextView) bindings[2];
        final MaterialRadioButton becomeAManagerInMyField = (MaterialRadioButton) bindings[7];
        final MaterialRadioButton enterANewField = (MaterialRadioButton) bindings[5];
        final TextView learningForYourCareer = (TextView) bindings[1];
        final TextView whatsYourCareerGoal = (TextView) bindings[3];
        final ConstraintLayout wizardEncouragingLearningView = (ConstraintLayout) bindings[0];
        // The root is the one view found through its binding tag, so only its tag is cleared.
        wizardEncouragingLearningView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x1 so hasPendingBindings stays true until the first pass clears it.
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Reports any id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is handled.
        return false;
    }
}
