/*
 * Routes item clicks from an Epoxy badge list back to static handlers on a
 * BadgeExploreRvController, so one listener class can serve several kinds of model. The int given
 * at construction picks the handler once. Each click then casts the model and holder to the types
 * that handler expects, and passes the controller, view and position through unchanged.
 */
package com.veltaren.android.badging;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltaren.android.legacy.BadgeShowMoreBindingModel_;
import com.veltaren.android.legacy.ViewBadgeDetailsBindingModel_;

public final class BadgeExploreModelClickListener implements OnModelClickListener {
    /**
     * Picks the handler: 0 means show-more and 1 means badge details. Any other value falls to the
     * badge details item handler, so a model of the wrong type for the chosen case fails its cast
     * with a ClassCastException.
     */
    public final int switchCase;
    public final BadgeExploreRvController controller;

    public BadgeExploreModelClickListener(BadgeExploreRvController controller, int i) {
        this.switchCase = i;
        this.controller = controller;
    }

    // Dispatches the click to the controller handler selected at construction.
    @Override
    public final void h(EpoxyModel epoxyModel, Object obj, View view, int i) {
        switch (this.switchCase) {
            case 0:
                BadgeExploreRvController.onShowMoreClick(this.controller, (BadgeShowMoreBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 1:
                BadgeExploreRvController.onBadgeDetailsClick(this.controller, (ViewBadgeDetailsBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            default:
                BadgeExploreRvController.onBadgeDetailsItemClick(this.controller, (ViewBadgeDetailsBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
        }
    }
}
