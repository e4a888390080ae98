/*
 * Binder for BaseMediaLectureFragment. Construction fails unless the source view contains the main
 * video container and it is a ViewGroup; unbind clears the fragment reference, so a second unbind
 * throws.
 */
package com.veltaren.android.view.coursetaking.lecture;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

import java.util.Objects;

public class BaseMediaLectureFragment_ViewBinding implements Unbinder {
  public BaseMediaLectureFragment fragment;

  public BaseMediaLectureFragment_ViewBinding(BaseMediaLectureFragment fragment, View source) {
    this.fragment = fragment;

    View view = Utils.findRequiredView(source, R.id.mainVideoContainer, "field 'mainVideoContainer'");
    ViewGroup mainVideoContainer = Utils.castView(view, R.id.mainVideoContainer, "field 'mainVideoContainer'", ViewGroup.class);
    // Runs after the lookups, so a null fragment fails here with a NullPointerException.
    Objects.requireNonNull(fragment);
  }

  @Override
  public void unbind() {
    // Subclass binders check and clear their own references first and call this last.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    fragment = null;

  }
}
