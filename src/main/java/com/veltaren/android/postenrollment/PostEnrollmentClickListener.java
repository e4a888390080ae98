/*
 * Handles a click on a post-enrollment item by passing it to the click listener held by the
 * controller. Kind 0 opens the course by its id; any other kind shares the whole course object.
 */
package com.veltaren.android.postenrollment;

import android.view.View;

public final class PostEnrollmentClickListener implements View.OnClickListener {
    public final int kind;
    public final PostEnrollmentRvController controller;
    public final PostEnrollmentData data;

    public PostEnrollmentClickListener(PostEnrollmentRvController controller, PostEnrollmentData data, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        PostEnrollmentRvControllerClickListener listener = this.controller.getPostEnrollmentRvControllerClickListener();
        // The listener is read from the controller on each click rather than at construction, so
        // one set later is still used; with none set, the click does nothing.
        if (listener == null) return;
        switch (this.kind) {
            case 0:
                listener.onOpenCourse(this.data.getCourse().getId());
                return;
            default:
                listener.onShareCourse(this.data.getCourse());
                return;
        }
    }
}
