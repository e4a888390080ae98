/*
 * Binder for the video lecture fragment, layered on the base media binder. The constructor
 * requires the player, controller, subtitle layout, cast text, cast thumbnail and cast container
 * views and stores each in the fragment. Clicks on both the player view and the main video
 * container go to playerViewClicked through debouncing listeners. The two clicked views are kept
 * so that unbind can remove their listeners after nulling the fragment fields, before it delegates
 * to the base binder.
 */
package com.veltaren.android.view.coursetaking.lecture.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltaren.android.player.exoplayer.VideoControllerView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.video.player.UdemyExoplayerView;
import com.veltaren.android.view.coursetaking.lecture.BaseMediaLectureFragment_ViewBinding;

public class VideoLectureFragment_ViewBinding extends BaseMediaLectureFragment_ViewBinding {
  public VideoLectureFragment videoFragment;

  public View playerViewHolder;

  public View mainVideoContainerHolder;

  public VideoLectureFragment_ViewBinding(final VideoLectureFragment fragment, View source) {
    // The base binder runs first and also requires the main video container, which is looked up
    // again below for its click listener.
    super(fragment, source);
    this.videoFragment = fragment;

    View view = Utils.findRequiredView(source, R.id.playerView, "field 'playerView' and method 'playerViewClicked'");
    fragment.playerView = Utils.castView(view, R.id.playerView, "field 'playerView'", UdemyExoplayerView.class);
    // Kept so unbind can still detach the listener after the fragment's playerView field has been
    // nulled.
    playerViewHolder = view;
    // The debouncing listener ignores clicks that follow too quickly, so rapid repeated taps reach
    // playerViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.playerViewClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.video_control, "field 'videoController'");
    fragment.videoController = Utils.castView(view, R.id.video_control, "field 'videoController'", VideoControllerView.class);

    view = Utils.findRequiredView(source, R.id.subtitleLayout, "field 'subtitleLayout'");
    fragment.subtitleLayout = Utils.castView(view, R.id.subtitleLayout, "field 'subtitleLayout'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.chromecast_text, "field 'chromecastText'");
    fragment.chromecastText = Utils.castView(view, R.id.chromecast_text, "field 'chromecastText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.chromecast_thumbnail, "field 'chromecastThumbnail'");
    fragment.chromecastThumbnail = Utils.castView(view, R.id.chromecast_thumbnail, "field 'chromecastThumbnail'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.cast_container, "field 'castContainer'");
    // Stored as a plain View, so the cast container gets no type check.
    fragment.castContainer = view;

    // Held here rather than in a fragment field, because the container is bound only for its
    // click.
    mainVideoContainerHolder = Utils.findRequiredView(source, R.id.mainVideoContainer, "method 'playerViewClicked'");
    mainVideoContainerHolder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.playerViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled first; a second unbind finds it null and throws
    // before touching any view.
    VideoLectureFragment videoFragment = this.videoFragment;
    if (videoFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.videoFragment = null;

    videoFragment.playerView = null;
    videoFragment.videoController = null;
    videoFragment.subtitleLayout = null;
    videoFragment.chromecastText = null;
    videoFragment.chromecastThumbnail = null;
    videoFragment.castContainer = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    playerViewHolder.setOnClickListener(null);
    playerViewHolder = null;

    mainVideoContainerHolder.setOnClickListener(null);
    mainVideoContainerHolder = null;
    // Base unbind runs last and makes its own check against its own fragment reference.
    super.unbind();
  }
}
