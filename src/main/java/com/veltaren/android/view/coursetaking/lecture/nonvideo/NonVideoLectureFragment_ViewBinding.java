/*
 * Binder for NonVideoLectureFragment that requires three views in the source. It stores the course
 * image and the get-started button in the fragment, and only checks that the full-screen view
 * exists and is an ImageView, without storing it. unbind clears the two stored fields and its own
 * reference; calling it twice throws.
 */
package com.veltaren.android.view.coursetaking.lecture.nonvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class NonVideoLectureFragment_ViewBinding implements Unbinder {
  public NonVideoLectureFragment fragment;

  public NonVideoLectureFragment_ViewBinding(NonVideoLectureFragment fragment, View source) {
    this.fragment = fragment;

    View view = Utils.findRequiredView(source, R.id.courseImg, "field 'courseImg'");
    fragment.courseImg = Utils.castView(view, R.id.courseImg, "field 'courseImg'", ImageView.class);

    // Stored as a plain View, so the action button gets no type check.
    view = Utils.findRequiredView(source, R.id.getStartedBtn, "field 'actionButton'");
    fragment.actionButton = view;

    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreenBtn'");
    ImageView fullscreenBtn = Utils.castView(view, R.id.fullscreen, "field 'fullscreenBtn'", ImageView.class);

  }

  @Override
  public void unbind() {
    NonVideoLectureFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    fragment.courseImg = null;
    fragment.actionButton = null;
  }
}
