/*
 * Extends the video binder so it also requires the course image view and stores it in the audio
 * fragment's courseImg. unbind clears its own reference and that field, then calls the parent
 * unbind, which clears the video and base fields. A second call throws at this level first.
 */
package com.veltaren.android.view.coursetaking.lecture.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class AudioLectureFragment_ViewBinding extends VideoLectureFragment_ViewBinding {
  public AudioLectureFragment audioFragment;

  public AudioLectureFragment_ViewBinding(AudioLectureFragment fragment, View source) {
    // The parent binds every video view first, so the audio layout must contain them all or
    // construction fails.
    super(fragment, source);
    this.audioFragment = fragment;

    View view = Utils.findRequiredView(source, R.id.courseImg, "field 'courseImg'");
    fragment.courseImg = Utils.castView(view, R.id.courseImg, "field 'courseImg'", ImageView.class);

  }

  @Override
  public void unbind() {
    AudioLectureFragment audioFragment = this.audioFragment;
    if (audioFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.audioFragment = null;

    audioFragment.courseImg = null;

    super.unbind();
  }
}
