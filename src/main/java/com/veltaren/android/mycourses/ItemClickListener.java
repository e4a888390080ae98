/*
 * Forwards a click to the controller's collection see-all handler, passing the model id captured
 * at construction and the clicked view.
 */
package com.veltaren.android.mycourses;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final MyCoursesRvController controller;
    public final long modelId;

    public ItemClickListener(MyCoursesRvController myCoursesRvController, long j) {
        this.controller = myCoursesRvController;
        this.modelId = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyCoursesRvController.onCollectionSeeAllClick(this.controller, this.modelId, view);
    }
}
