/*
 * Serves as both the unbind listener and the click listener for curriculum Epoxy rows, forwarding
 * each event with its controller to a static CurriculumRvController handler. The int type picks
 * the handler, and the two callbacks read it differently. A type that selects a chapter path in
 * one callback can therefore select a lecture path in the other.
 */
package com.veltaren.android.coursetaking.curriculum;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.veltaren.android.legacy.CurriculumChapterBindingModel_;
import com.veltaren.android.legacy.CurriculumLectureBindingModel_;

public final class CurriculumClickListener implements OnModelUnboundListener, OnModelClickListener {
  public final int type;

  public final CurriculumRvController controller;

  public CurriculumClickListener(CurriculumRvController curriculumRvController,
      int i) {
    this.type = i;
    this.controller = curriculumRvController;
  }

  /**
   * Type 0 unbinds a chapter. Every other type, including 2 and 3 used for clicks, unbinds a
   * lecture.
   */
  public final void onModelUnbound(EpoxyModel epoxyModel, Object obj) {
    switch (this.type) {
      case 0:
        CurriculumRvController.onChapterUnbound(this.controller, (CurriculumChapterBindingModel_)epoxyModel, (DataBindingEpoxyModel.DataBindingHolder)obj);
        return;
      default:
        CurriculumRvController.onLectureUnbound(this.controller, (CurriculumLectureBindingModel_)epoxyModel, (DataBindingEpoxyModel.DataBindingHolder)obj);
        return;
    }
  }

  /**
   * Type 2 goes to onLectureClick and 3 to onDownloadLectureClick. Any other value, including 0
   * and 1, is treated as a chapter download click. Each cast must match the model the listener was
   * attached to, or it throws ClassCastException.
   */
  @Override
  public final void onClick(EpoxyModel epoxyModel, Object obj, View view,
      int i) {
    switch (this.type) {
      case 2:
        CurriculumRvController.onLectureClick(this.controller, (CurriculumLectureBindingModel_)epoxyModel, (DataBindingEpoxyModel.DataBindingHolder)obj, view, i);
        return;
      case 3:
        CurriculumRvController.onDownloadLectureClick(this.controller, (CurriculumLectureBindingModel_)epoxyModel, (DataBindingEpoxyModel.DataBindingHolder)obj, view, i);
        return;
      default:
        CurriculumRvController.onDownloadChapterClick(this.controller, (CurriculumChapterBindingModel_)epoxyModel, (DataBindingEpoxyModel.DataBindingHolder)obj, view, i);
        return;
    }
  }
}
