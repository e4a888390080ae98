/*
 * Binds VideoControllerView's layout views to its fields and wires the player controls' click
 * handlers through ButterKnife's Utils lookups. The two-argument constructor does all the work:
 * each required lookup fails at once if its view is missing or has the wrong type. Each clickable
 * view is also kept in a field of this binding so unbind can later detach its listener. The
 * handlers read the controller's eventBus, viewModel, analytics and autoplayCountdown fields when
 * a click arrives. unbind clears the controller's fields first, then the listeners, and works only
 * once.
 */
package com.veltaren.android.player.exoplayer;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltaren.android.analytics.AbstractAnalytics;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.event.FullScreenEvent;
import com.veltaren.android.subview.AutoplayCountdown;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.FullScreenHelper;
import com.veltaren.android.viewmodel.coursetaking.lecture.VideoLectureViewModel;

public class VideoControllerView_ViewBinding implements Unbinder {
  public VideoControllerView target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener;
   * they stay set from construction until unbind runs.
   */
  public View rewView;

  public View ffwdView;

  public View nextLectureView;

  public View previousLectureView;

  public View fullscreenView;

  public View playPauseView;

  public View nextLectureTimerView;

  public View cancelTimerView;

  /**
   * Binds a controller to its own view tree: the controller itself is the root searched for child
   * views.
   */
  public VideoControllerView_ViewBinding(VideoControllerView target) {
    this(target, target);
  }

  public VideoControllerView_ViewBinding(final VideoControllerView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rew, "field 'rew' and method 'rewClicked'");
    target.rew = view;
    rewView = view;
    // DebouncingOnClickListener runs doClick and drops further clicks that arrive before its
    // re-enable step has run on the main thread, so a fast double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ffwd, "field 'ffwd' and method 'ffwdClicked'");
    target.ffwd = view;
    ffwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_lecture_btn, "field 'nextLectureButton' and method 'nextLectureButtonClicked'");
    target.nextLectureButton = view;
    nextLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Whatever method name the lookup message gives, this button calls playNextLecture, the
        // same call the timer tap makes after cancelling its countdown.
        target.playNextLecture();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_lecture_btn, "field 'previousLectureButton' and method 'previousLectureButtonClicked'");
    target.previousLectureButton = view;
    previousLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousLectureButtonClicked();
      }
    });
    target.nextLectureTextContainer = Utils.findRequiredView(source, R.id.next_lecture_text_container, "field 'nextLectureTextContainer'");
    target.nextLectureTitle = Utils.findRequiredViewAsType(source, R.id.next_lecture, "field 'nextLectureTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreenBtn' and method 'fullscreenClicked'");
    // The raw View is kept for listener cleanup, while the controller receives it cast to
    // ImageView; castView fails if the layout declares a different type for this id.
    target.fullscreenBtn = Utils.castView(view, R.id.fullscreen, "field 'fullscreenBtn'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VideoControllerView controller = target;
        // The icon update and the FullScreenEvent passed to eventBus.g happen on every tap, even
        // with no view model or lecture; only the analytics below are guarded by those null
        // checks.
        controller.setFullScreenIcon(FullScreenHelper.toggleFullScreen());
        controller.eventBus.g(new FullScreenEvent());
        VideoLectureViewModel viewModel = controller.viewModel;
        if (viewModel != null) {
          Lecture lecture = viewModel.lecture;
          if (lecture != null) {
            AbstractAnalytics analytics = controller.analytics;
            // isFullScreen is read after the toggle call, so the label follows that field's value
            // at that moment. True sends the expand event and false the collapse event, both
            // tagged with the lecture title.
            boolean fullScreen = FullScreenHelper.isFullScreen;
            String title = lecture.getTitle();
            if (fullScreen) {
              analytics.sendEventWithLabel("Expand video to full screen click", title);
            } else {
              analytics.sendEventWithLabel("Collapse video to portrait mode click", title);
            }
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'playPauseBtn' and method 'playPauseClicked'");
    target.playPauseBtn = Utils.castView(view, R.id.pause, "field 'playPauseBtn'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VideoControllerView controller = target;
        // Despite its name, this button toggles the controller itself between 8 (View.GONE) and 0
        // (View.VISIBLE), and prepareToShow runs before it becomes visible. A
        // ControllerButtonEvent carrying R.id.pause goes to eventBus.g in both cases.
        if (controller.isShowing()) {
          controller.setVisibility(8);
        } else {
          controller.prepareToShow();
          controller.setVisibility(0);
        }
        controller.eventBus.g(new ControllerButtonEvent(R.id.pause));
      }
    });
    view = Utils.findRequiredView(source, R.id.next_lecture_timer, "field 'nextLectureTimer' and method 'nextLectureTimerClicked'");
    target.nextLectureTimer = Utils.castView(view, R.id.next_lecture_timer, "field 'nextLectureTimer'", ImageView.class);
    nextLectureTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VideoControllerView controller = target;
        AutoplayCountdown countdown = controller.autoplayCountdown;
        // With no countdown object the tap does nothing at all. With one, any timer it holds is
        // cancelled before playNextLecture is called, and then the skip is logged.
        if (countdown != null) {
          CountDownTimer timer = countdown.timer;
          if (timer != null) {
            timer.cancel();
          }
          controller.playNextLecture();
          controller.analytics.sendEvent("Tap skip to next lecture");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_cancel, "field 'cancelTimer' and method 'cancelTimer'");
    target.cancelTimer = Utils.castView(view, R.id.timer_cancel, "field 'cancelTimer'", TextView.class);
    cancelTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Leaves timer mode via setTimerMode(false); unlike the timer tap, this does not play the
        // next lecture.
        target.setTimerMode(false);
      }
    });
    // These views get no listener, so unbind only has to null the controller's fields for them.
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mEndTime'", TextView.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'mCurrentTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'seekBar'", SeekBar.class);
    target.addNoteButton = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'addNoteButton'", ImageView.class);
    target.timerCircle = Utils.findRequiredViewAsType(source, R.id.timer_circle, "field 'timerCircle'", ImageView.class);
    // The result is not stored: the call only requires that an ImageView with this id exists, so
    // unbind has nothing to clear for it.
    Utils.findRequiredViewAsType(source, R.id.pip, "field 'pip'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoControllerView target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching the
    // controller again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rew = null;
    target.ffwd = null;
    target.nextLectureButton = null;
    target.previousLectureButton = null;
    target.nextLectureTextContainer = null;
    target.nextLectureTitle = null;
    target.fullscreenBtn = null;
    target.playPauseBtn = null;
    target.nextLectureTimer = null;
    target.cancelTimer = null;
    target.mEndTime = null;
    target.mCurrentTime = null;
    target.seekBar = null;
    target.addNoteButton = null;
    target.timerCircle = null;

    // The anonymous handlers capture the controller, so removing them from the kept views drops
    // those references along with the view fields.
    rewView.setOnClickListener(null);
    rewView = null;
    ffwdView.setOnClickListener(null);
    ffwdView = null;
    nextLectureView.setOnClickListener(null);
    nextLectureView = null;
    previousLectureView.setOnClickListener(null);
    previousLectureView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    nextLectureTimerView.setOnClickListener(null);
    nextLectureTimerView = null;
    cancelTimerView.setOnClickListener(null);
    cancelTimerView = null;
  }
}
