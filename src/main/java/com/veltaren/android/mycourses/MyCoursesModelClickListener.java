/*
 * Sends Epoxy model clicks to one of seven static handlers on MyCoursesRvController. The handler
 * is chosen by the index fixed at construction. That index also decides which model type the
 * clicked model is cast to. In every case the second argument is cast to a data-binding holder,
 * and the position is passed through unchanged.
 */
package com.veltaren.android.mycourses;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltaren.android.legacy.CertsMyLearningEmptyBindingModel_;
import com.veltaren.android.legacy.FeaturedMyCourseCardBindingModel_;
import com.veltaren.android.legacy.MyCourseBindingModel_;
import com.veltaren.android.legacy.MyListsCollectionBindingModel_;
import com.veltaren.android.legacy.MyListsHeaderBindingModel_;
import com.veltaren.android.legacy.SeeAllCertifcationsBindingModel_;

public final class MyCoursesModelClickListener implements OnModelClickListener {
    public final int index;
    public final MyCoursesRvController controller;

    public MyCoursesModelClickListener(MyCoursesRvController myCoursesRvController, int i) {
        this.index = i;
        this.controller = myCoursesRvController;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        // Index mapping: 0 is the lists-header add action, 1 the lists-collection more action, 2
        // the empty certifications state, 3 opening a course, 4 opening a course inside a
        // collection, and 5 a carousel course card. For example, index 4 with a
        // MyCourseBindingModel_ goes to onOpenCollectionCourseClick. A model of any other type
        // makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                MyCoursesRvController.onAddToListClick(this.controller, (MyListsHeaderBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 1:
                MyCoursesRvController.onMoreListClick(this.controller, (MyListsCollectionBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 2:
                MyCoursesRvController.onCertsEmptyClick(this.controller, (CertsMyLearningEmptyBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 3:
                MyCoursesRvController.onOpenCourseClick(this.controller, (MyCourseBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 4:
                MyCoursesRvController.onOpenCollectionCourseClick(this.controller, (MyCourseBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            case 5:
                MyCoursesRvController.onCarouselCourseClick(this.controller, (FeaturedMyCourseCardBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
            // Every index outside 0 to 5, negatives included, lands here. The model must then be a
            // SeeAllCertifcationsBindingModel_, or the cast throws.
            default:
                MyCoursesRvController.onSeeAllCertsClick(this.controller, (SeeAllCertifcationsBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, view, i);
                return;
        }
    }
}
