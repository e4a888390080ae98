/*
 * Forwards a click on a view to one of two static callbacks on ShoppingCartEnrollmentRvController.
 * It passes the controller, course and clicked view captured at construction, and the kind field
 * picks which callback runs.
 */
package com.veltaren.android.shoppingcart.enrollment;

import android.view.View;

import com.veltaren.android.data.model.Course;

public final class EnrollmentClickListener implements View.OnClickListener {
    // Selects which controller callback runs: 0 for one, any other value for the other.
    public final int kind;
    public final ShoppingCartEnrollmentRvController controller;
    public final Course course;

    /**
     * Stores the three values as given, with no null check.
     */
    public EnrollmentClickListener(ShoppingCartEnrollmentRvController shoppingCartEnrollmentRvController, Course course, int i) {
        this.kind = i;
        this.controller = shoppingCartEnrollmentRvController;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Course course = this.course;
        ShoppingCartEnrollmentRvController shoppingCartEnrollmentRvController = this.controller;
        // Only 0 goes to onShareCourseClick; every other value, negative included, falls to
        // onCourseActionClick.
        switch (i) {
            case 0:
                ShoppingCartEnrollmentRvController.onShareCourseClick(shoppingCartEnrollmentRvController, course, view);
                return;
            default:
                ShoppingCartEnrollmentRvController.onCourseActionClick(shoppingCartEnrollmentRvController, course, view);
                return;
        }
    }
}
