package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;

public abstract class MediaControllerBinding extends ViewDataBinding {
  public final ImageButton playPauseButton;

  public final ImageButton rewindButton;

  public final ImageButton fastForwardButton;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageButton fullScreenButton;

  public final TextView currentTime;

  public final SeekBar progressBar;

  public final TextView endTime;

  public final View nextLectureButton;

  public final TextView nextLectureTitle;

  public final ImageView timerImage;

  public final Button cancelTimerButton;

  public final Button upNextButton;

  public final Group timerGroup;

  protected VideoLectureViewModel mLectureViewModel;

  protected MediaControllerBinding(Object _bindingComponent, View _root, ImageButton playPauseButton, ImageButton rewindButton, ImageButton fastForwardButton, ImageButton previousButton, ImageButton nextButton, ImageButton fullScreenButton, TextView currentTime, SeekBar progressBar, TextView endTime, View nextLectureButton, TextView nextLectureTitle, ImageView timerImage, Button cancelTimerButton, Button upNextButton, Group timerGroup) {
    super(_bindingComponent, _root, 0);
    this.playPauseButton = playPauseButton;
    this.rewindButton = rewindButton;
    this.fastForwardButton = fastForwardButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.fullScreenButton = fullScreenButton;
    this.currentTime = currentTime;
    this.progressBar = progressBar;
    this.endTime = endTime;
    this.nextLectureButton = nextLectureButton;
    this.nextLectureTitle = nextLectureTitle;
    this.timerImage = timerImage;
    this.cancelTimerButton = cancelTimerButton;
    this.upNextButton = upNextButton;
    this.timerGroup = timerGroup;
  }

  public abstract void setLectureViewModel(VideoLectureViewModel lectureViewModel);

  public VideoLectureViewModel getLectureViewModel() {
    return mLectureViewModel;
  }

  public static MediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MediaControllerBinding>inflateInternal(inflater, R.layout.media_controller, root, attachToRoot, component);
  }

  public static MediaControllerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MediaControllerBinding bind(View view, Object component) {
    return (MediaControllerBinding) bind(component, view, R.layout.media_controller);
  }
}
