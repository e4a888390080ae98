/*
 * Extends the video binder so it also requires the presentation image view and stores it in the
 * mashup fragment. unbind nulls its own reference and presentationView, then defers to the video
 * binder, so the video fields are cleared too. A repeated call throws here before it reaches the
 * parent.
 */
package com.veltaren.android.view.coursetaking.lecture.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class VideoMashupLectureFragment_ViewBinding extends VideoLectureFragment_ViewBinding {
  public VideoMashupLectureFragment mashupFragment;

  public VideoMashupLectureFragment_ViewBinding(VideoMashupLectureFragment fragment, View source) {
    // Video views are bound first, so the mashup layout must also contain every view the video
    // binder requires.
    super(fragment, source);
    this.mashupFragment = fragment;

    View view = Utils.findRequiredView(source, R.id.presentationView, "field 'presentationView'");
    fragment.presentationView = Utils.castView(view, R.id.presentationView, "field 'presentationView'", ImageView.class);

  }

  @Override
  public void unbind() {
    VideoMashupLectureFragment mashupFragment = this.mashupFragment;
    if (mashupFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.mashupFragment = null;

    mashupFragment.presentationView = null;

    super.unbind();
  }
}
