/*
 * Click listener that forwards a click on a learning path group to LearningPathGroupsRvController,
 * choosing the handler by an int given at construction.
 */
package com.veltaren.android.learningpath.group.controller;

import android.view.View;

public final class LearningPathGroupsClickListener
implements View.OnClickListener {
    public final int kind;
    public final LearningPathGroupsRvController controller;

    public LearningPathGroupsClickListener(LearningPathGroupsRvController learningPathGroupsRvController, int n) {
        this.kind = n;
        this.controller = learningPathGroupsRvController;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls out of the switch to onAllPathsGroupClick; every other value goes to
        // onEditedPathsGroupClick.
        switch (this.kind) {
            default: {
                LearningPathGroupsRvController.onEditedPathsGroupClick(this.controller, view);
                return;
            }
            case 0: 
        }
        LearningPathGroupsRvController.onAllPathsGroupClick(this.controller, view);
    }
}
