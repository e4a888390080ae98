/*
 * Binds LectureContainerFragment's toolbar and background image from a caller-supplied root view,
 * failing during construction if either is missing or has the wrong type. unbind nulls both fields
 * and may be called only once.
 */
package com.veltaren.android.view.coursetaking;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class LectureContainerFragment_ViewBinding implements Unbinder {
  public LectureContainerFragment target;

  public LectureContainerFragment_ViewBinding(LectureContainerFragment target, View source) {
    this.target = target;

    // The layout's view must be the androidx appcompat Toolbar for this typed lookup to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LectureContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backgroundImage = null;
  }
}
