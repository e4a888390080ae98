/*
 * Binder that requires the course image view in the source, checks that it is an ImageView and
 * stores it in the fragment's courseImg. unbind nulls both its own fragment reference and that
 * field, and a second unbind throws.
 */
package com.veltaren.android.view.coursetaking.lecture.errorstate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class BaseErrorStateLectureFragment_ViewBinding implements Unbinder {
  public BaseErrorStateLectureFragment fragment;

  public BaseErrorStateLectureFragment_ViewBinding(BaseErrorStateLectureFragment fragment, View source) {
    this.fragment = fragment;

    View view = Utils.findRequiredView(source, R.id.courseImg, "field 'courseImg'");
    fragment.courseImg = Utils.castView(view, R.id.courseImg, "field 'courseImg'", ImageView.class);

  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view field, which is then reached
    // through the local.
    BaseErrorStateLectureFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    fragment.courseImg = null;
  }
}
