/*
 * Epoxy bound-listener that forwards each bind to one of two static RvController handlers, chosen
 * by a kind fixed at construction.
 */
package com.veltaren.android.commonui.core.recyclerview;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.featured.DynamicWidthCarousel;
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_;

public final class RvBoundListener implements OnModelBoundListener {
    /**
     * Selects the handler; it is set once, in the constructor.
     */
    public final int kind;

    public final RvController controller;

    @Override
    public final void onModelBound(EpoxyModel model, Object any, int position) {
        // Kind 0 expects a DynamicWidthCarouselModel_ bound to a DynamicWidthCarousel, and any
        // other kind expects a data-binding holder. A mismatch throws ClassCastException at the
        // casts.
        switch (this.kind) {
            case 0:
                RvController.onCarouselBound(
                        this.controller,
                        (DynamicWidthCarouselModel_) model,
                        (DynamicWidthCarousel) any,
                        position);
                return;
            default:
                RvController.onDataBindingModelBound(
                        this.controller,
                        model,
                        (DataBindingEpoxyModel.DataBindingHolder) any,
                        position);
                return;
        }
    }

    public RvBoundListener(RvController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
}
