/*
 * Dispatches Epoxy model clicks for the see-all screen and the success screen. It picks the static
 * handler by kind and casts the stored RvController to the controller class that handler expects.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltaren.android.commonui.core.recyclerview.RvController;

public final class SeeAllClickListener implements OnModelClickListener {
    public final int kind;
    public final RvController controller;

    public SeeAllClickListener(RvController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View child, int index) {
        // Kinds 0 and 1 both expect a ShoppingCartSeeAllRvController with a
        // ShoppingCartSeeAllItemBindingModel_, and any other kind expects a
        // ShoppingCartSuccessRvController with a ShoppingCartContinueToCartBindingModel_. Because
        // the controller field is typed as the base RvController, a kind paired with the wrong
        // controller or model fails with ClassCastException only at click time.
        switch (kind) {
            case 0:
                ShoppingCartSeeAllRvController.onSavedOrWishListClick(
                        (ShoppingCartSeeAllRvController) controller,
                        (ShoppingCartSeeAllItemBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            case 1:
                ShoppingCartSeeAllRvController.onEnrollmentClick(
                        (ShoppingCartSeeAllRvController) controller,
                        (ShoppingCartSeeAllItemBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;
            default:
                ShoppingCartSuccessRvController.onContinueToCartClick(
                        (ShoppingCartSuccessRvController) controller,
                        (ShoppingCartContinueToCartBindingModel_) model,
                        (DataBindingEpoxyModel.DataBindingHolder) view,
                        child,
                        index);
                break;

        }
    }
}
