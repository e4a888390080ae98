/*
 * Dispatches Epoxy model clicks on the featured list to fourteen static handlers on
 * FeaturedRvController, selected by an integer type fixed at construction. Each case casts the
 * clicked model to the binding model class its handler expects and the holder to a
 * DataBindingHolder, then forwards the controller, view and position unchanged. One listener class
 * thus serves the upsell, certificates, study session, career goal, categories and occupation
 * header rows, and the type passed in must match the row the listener is attached to.
 */
package com.veltaren.android.featured;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltaren.android.legacy.FeaturedCareerGoalEntryBindingModel_;
import com.veltaren.android.legacy.FeaturedCategoriesTitleBindingModel_;
import com.veltaren.android.legacy.FeaturedCertificatesBindingModel_;
import com.veltaren.android.legacy.FeaturedHeaderOccupationDataBindingModel_;
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_;
import com.veltaren.android.legacy.FeaturedStudySessionBindingModel_;
import com.veltaren.android.legacy.SubsUpsellBindingModel_;

public final class FeaturedRvClickListener implements OnModelClickListener {
    public final FeaturedRvController controller;
    /**
     * Values 0 to 12 each pick one handler; every other value, including negatives, goes to the
     * occupation header handler.
     */
    public final int type;

    public FeaturedRvClickListener(FeaturedRvController controller, int i) {
        this.type = i;
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        int i2 = this.type;
        FeaturedRvController controller = this.controller;
        // The type picks which controller handler receives the click.
        switch (i2) {
            // A wrong pairing of type and model, such as type 0 on a certificates row, throws a
            // ClassCastException at the cast before any handler runs.
            case 0:
                FeaturedRvController.onNativeUpsellLearnMoreClick(controller, (SubsUpsellBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            // Types 1, 2, 8 and 9 all expect a FeaturedCertificatesBindingModel_, and 4 to 7 a
            // FeaturedStudySessionBindingModel_; within a group only the type decides the handler,
            // for example type 5 reaches onStudySessionStartClick and type 4
            // onStudySessionCancelClick.
            case 1:
                FeaturedRvController.onCertificationExploreClick(controller, (FeaturedCertificatesBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 2:
                FeaturedRvController.dismissCertificationsHeader(controller, (FeaturedCertificatesBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 3:
                FeaturedRvController.onCertificationsSeeAllClick(controller, (FeaturedSeeAllBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 4:
                FeaturedRvController.onStudySessionCancelClick(controller, (FeaturedStudySessionBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 5:
                FeaturedRvController.onStudySessionStartClick(controller, (FeaturedStudySessionBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 6:
                FeaturedRvController.onStudySessionSecondaryClick(controller, (FeaturedStudySessionBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 7:
                FeaturedRvController.onStudySessionPermissionClick(controller, (FeaturedStudySessionBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 8:
                FeaturedRvController.onNoActiveBadgesExploreClick(controller, (FeaturedCertificatesBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 9:
                FeaturedRvController.dismissNoActiveBadgesHeader(controller, (FeaturedCertificatesBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 10:
                FeaturedRvController.onCareerGoalPlaceHolderClick(controller, (FeaturedCareerGoalEntryBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 11:
                FeaturedRvController.dismissCareerGoalPlaceHolder(controller, (FeaturedCareerGoalEntryBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 12:
                FeaturedRvController.onSeeAllCategoriesClick(controller, (FeaturedCategoriesTitleBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            // The fallback covers 13 as well as any unknown type, and it still casts the model to
            // FeaturedHeaderOccupationDataBindingModel_.
            default:
                FeaturedRvController.onOccupationHeaderClick(controller, (FeaturedHeaderOccupationDataBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
        }
    }
}
