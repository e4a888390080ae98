/*
 * Declares the binding for a CLP instructor card item: it holds the InstructorClpCardView from the
 * layout and two bound variables, an Instructor and a nullable Boolean stats flag, whose setters
 * the implementation defines.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.Instructor;
import com.veltaren.android.view.clp.card.InstructorClpCardView;

public abstract class ClpInstructorCardItemBinding extends ViewDataBinding {

    public final InstructorClpCardView cardView;

    public Instructor mInstructor;

    public Boolean mShowInstructorStats;

    public ClpInstructorCardItemBinding(Object bindingComponent, View root, InstructorClpCardView cardView) {
        // The 0 tells the runtime this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
    }

    public abstract void setInstructor(Instructor instructor);

    public abstract void setShowInstructorStats(Boolean showInstructorStats);

}
