/*
 * Routes an Epoxy visibility change for one course row to a static handler on
 * ShoppingCartRvController, together with the course and position captured when the listener was
 * built. The kind chosen at construction decides whether the row is handled as a cart item or as a
 * saved-for-later item, and it never changes afterwards.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.veltaren.android.data.model.Course;

public final class CourseVisibilityListener implements OnModelVisibilityChangedListener {
    public final int kind;
    public final ShoppingCartRvController controller;
    public final Course course;
    public final int position;

    public CourseVisibilityListener(ShoppingCartRvController controller, Course course,
                                    int position, int kind) {
        this.kind = kind;

        this.controller = controller;
        this.course = course;
        this.position = position;
    }

    @Override
    public final void onVisibilityChanged(EpoxyModel model, Object view,
                                    float percentOfViewVisible, float percentOfModelVisible, int offsetPx, int deltaPx) {

        // Kind 0 means a cart row; any other value goes to the saved-for-later handler, so the
        // model must then be a SavedForLaterCourseOrWishlistBindingModel_ or the cast throws
        // ClassCastException. The four numbers are passed on unchanged, in the order the model
        // reported them.
        switch (kind) {
            case 0:
                ShoppingCartRvController.onCartCourseImpression(controller, course, position, (ShoppingCourseItemBindingModel_) model, (DataBindingEpoxyModel.DataBindingHolder) view, percentOfViewVisible, percentOfModelVisible, offsetPx, deltaPx);
                break;
            default:
                ShoppingCartRvController.onSavedForLaterImpression(controller, course, position, (SavedForLaterCourseOrWishlistBindingModel_) model, (DataBindingEpoxyModel.DataBindingHolder) view, percentOfViewVisible, percentOfModelVisible, offsetPx, deltaPx);
                break;
        }

    }
}
