package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.viewmodel.MiniPlayerViewModel;

public abstract class MiniPlayerLayoutBinding extends ViewDataBinding {
  public final FrameLayout videoContainer;

  public final TextView courseTitleView;

  public final TextView lectureTitleView;

  public final RelativeLayout container;

  public final ProgressBar progressBar;

  public final ImageButton playButton;

  public final ImageButton pauseButton;

  public final ImageView backgroundImage;

  protected MiniPlayerViewModel viewModel;


  public MiniPlayerViewModel getViewModel() {

    return viewModel;

  }

  public MiniPlayerLayoutBinding(Object _bindingComponent, View _root, FrameLayout videoContainer, TextView courseTitleView, TextView lectureTitleView, RelativeLayout container, ProgressBar progressBar, ImageButton playButton, ImageButton pauseButton, ImageView backgroundImage) {
    super(_bindingComponent, _root, 12);
    this.videoContainer = videoContainer;
    this.courseTitleView = courseTitleView;
    this.lectureTitleView = lectureTitleView;
    this.container = container;
    this.progressBar = progressBar;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.backgroundImage = backgroundImage;
  }

  public abstract void setViewModel(MiniPlayerViewModel viewModel);
}
