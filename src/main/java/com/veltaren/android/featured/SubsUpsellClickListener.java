/*
 * Click listener for a web checkout upsell row that carries the upsell item along with the
 * controller, so the static handler receives the upsell that was clicked.
 */
package com.veltaren.android.featured;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltaren.android.discover.DiscoverySubsUpsell;
import com.veltaren.android.legacy.SubsUpsellBindingModel_;

public final class SubsUpsellClickListener implements OnModelClickListener {
    public final FeaturedRvController controller;
    public final int type;
    public final DiscoverySubsUpsell upsell;

    public SubsUpsellClickListener(DiscoverySubsUpsell discoverySubsUpsell, FeaturedRvController controller, int i) {
        this.type = i;
        this.upsell = discoverySubsUpsell;
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        switch (this.type) {
            case 0:
                FeaturedRvController.onWebcheckoutUpsellLearnMoreClick(this.upsell, this.controller, (SubsUpsellBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            // Type 0 goes to the learn-more handler and every other value to the CTA handler; both
            // cast the model to SubsUpsellBindingModel_, so a different model class throws
            // ClassCastException.
            default:
                FeaturedRvController.onWebcheckoutUpsellCtaClick(this.upsell, this.controller, (SubsUpsellBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
        }
    }
}
