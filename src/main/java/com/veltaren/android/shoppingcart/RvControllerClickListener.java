/*
 * Dispatches an Epoxy model click to one of six static handlers on ShoppingCartRvController,
 * chosen by the kind fixed at construction. Cart rows, saved-for-later rows, the empty state's
 * browse action and the see-all row each have their own handler. The controller passed in is the
 * first argument of every handler, so one listener instance always acts on the controller it was
 * created for.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class RvControllerClickListener implements OnModelClickListener {
    public final int kind;
    public final ShoppingCartRvController controller;

    public RvControllerClickListener(ShoppingCartRvController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View child, int index) {
        // Kinds 0 and 1 expect a ShoppingCourseItemBindingModel_, 2 and 3 a
        // SavedForLaterCourseOrWishlistBindingModel_, 4 an AllShoppingEmptyBindingModel_, and any
        // other value a CartSeeAllBindingModel_. Pairing a kind with a model of another class
        // throws ClassCastException only when the click happens. The view argument is cast to the
        // data binding holder, and the clicked child view and index are passed through as
        // received.
        switch (kind) {
            case 0:
                ShoppingCartRvController.onCartItemClick(controller,
                        (ShoppingCourseItemBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            case 1:
                ShoppingCartRvController.onEnrollmentCartClick(
                        controller,
                        (ShoppingCourseItemBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            case 2:
                ShoppingCartRvController.onEnrollmentSavedClick(
                        controller,
                        (SavedForLaterCourseOrWishlistBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            case 3:
                ShoppingCartRvController.onSavedForLaterOrWishlistClick(
                        controller,
                        (SavedForLaterCourseOrWishlistBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            case 4:
                ShoppingCartRvController.onBrowseCoursesClick(
                        controller,
                        (AllShoppingEmptyBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            default:
                ShoppingCartRvController.onSeeAllClick(
                        controller,
                        (CartSeeAllBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;

        }
    }
}
