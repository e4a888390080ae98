/*
 * Routes Epoxy bind callbacks for curriculum rows to static handlers on CurriculumRvController.
 * The handler is chosen by the int type set at construction: 0 handles chapter models, and any
 * other value handles lecture models.
 */
package com.veltaren.android.coursetaking.curriculum;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.legacy.CurriculumChapterBindingModel_;
import com.veltaren.android.legacy.CurriculumLectureBindingModel_;

public final class CurriculumBindListener implements OnModelBoundListener {
  public final int type;

  public final CurriculumRvController controller;

  public CurriculumBindListener(CurriculumRvController curriculumRvController, int i) {
    this.type = i;
    this.controller = curriculumRvController;
  }

  /**
   * The model and holder are cast to the chapter or lecture classes, so a listener attached to the
   * wrong model kind fails with ClassCastException. The position moves from the first argument to
   * the last.
   */
  @Override
  public final void a(int i, EpoxyModel epoxyModel, Object obj) {
    switch (this.type) {
      case 0:
        CurriculumRvController.onChapterBound(this.controller, (CurriculumChapterBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
        return;
      default:
        CurriculumRvController.onLectureBound(this.controller, (CurriculumLectureBindingModel_) epoxyModel, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
        return;
    }
  }
}
