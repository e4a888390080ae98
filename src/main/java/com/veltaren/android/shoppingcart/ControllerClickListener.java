/*
 * Forwards a plain view click to the shopping cart controller's warning handler, passing the
 * stored controller and the clicked view.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
    public final Object controller;

    public ControllerClickListener(Object controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The controller is stored as Object and cast only here, so a controller of another class
        // fails with ClassCastException at click time, not at construction.
        ShoppingCartRvController.onWarningClick((ShoppingCartRvController) this.controller, view);
    }
}
