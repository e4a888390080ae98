/*
 * Click listener for the learning path details list that routes a click to one of two static
 * handlers on LearningPathDetailsRvController. The handler is chosen by which constructor built
 * the listener.
 */
package com.veltaren.android.learningpath.details.controller;

import android.view.View;

import com.veltaren.android.data.model.LearningPath;

public final class LearningPathDetailsViewClickListener
implements View.OnClickListener {
    /**
     * Set to 0 by the (path, controller) constructor, which selects the enroll handler. Set to 1
     * by the (controller, path) constructor, which selects the header path handler.
     */
    public final int kind;
    public final LearningPath path;
    public final LearningPathDetailsRvController controller;

    public LearningPathDetailsViewClickListener(LearningPath learningPath, LearningPathDetailsRvController learningPathDetailsRvController) {
        this.kind = 0;
        this.path = learningPath;
        this.controller = learningPathDetailsRvController;
    }

    public LearningPathDetailsViewClickListener(LearningPathDetailsRvController learningPathDetailsRvController, LearningPath learningPath) {
        this.kind = 1;
        this.controller = learningPathDetailsRvController;
        this.path = learningPath;
    }

    @Override
    public final void onClick(View view) {
        // Case 1 breaks out of the switch to the header call below; kind 0 lands in default and
        // returns after the enroll call.
        switch (this.kind) {
            default: {
                LearningPathDetailsRvController.onEnrollClick(this.path, this.controller, view);
                return;
            }
            case 1: 
        }
        LearningPathDetailsRvController.onHeaderPathClick(this.path, this.controller, view);
    }
}
