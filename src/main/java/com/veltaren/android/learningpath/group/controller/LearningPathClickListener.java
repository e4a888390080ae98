/*
 * Click listener that hands the clicked learning path and the view to one of two static handlers
 * on LearningPathRvController, picked by an int given at construction.
 */
package com.veltaren.android.learningpath.group.controller;

import android.view.View;

import com.veltaren.android.data.model.LearningPath;

public final class LearningPathClickListener
implements View.OnClickListener {
    public final int kind;
    public final LearningPathRvController controller;
    public final LearningPath path;

    public LearningPathClickListener(LearningPathRvController learningPathRvController, LearningPath learningPath, int n) {
        this.kind = n;
        this.controller = learningPathRvController;
        this.path = learningPath;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches handleMyPathClick below. Any other value, such as 1 or 2, takes the
        // default branch to handleDiscoveryPathClick.
        switch (this.kind) {
            default: {
                LearningPathRvController.handleDiscoveryPathClick(this.controller, this.path, view);
                return;
            }
            case 0: 
        }
        LearningPathRvController.handleMyPathClick(this.controller, this.path, view);
    }
}
