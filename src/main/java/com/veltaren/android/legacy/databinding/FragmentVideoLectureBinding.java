/*
 * Declares the view fields and view-model holder for the video lecture layout. A subclass fills
 * the fields from the inflated views and implements setViewModel. Both inflate overloads go
 * through inflateInternal with the fragment_video_lecture layout, and the shorter overload uses
 * the library's default binding component.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;
import com.veltaren.android.video.player.UdemyExoplayerView;

public abstract class FragmentVideoLectureBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RelativeLayout rootLayout;

    public final UdemyExoplayerView exoplayerView;

    /**
     * Holds the model last passed to setViewModel; it is null before the first call.
     */
    protected VideoLectureViewModel viewModel;

    public VideoLectureViewModel getViewModel() {
      return viewModel;
    }

    public FragmentVideoLectureBinding(Object component, View view, ProgressBar progressBar,
            RelativeLayout rootLayout, UdemyExoplayerView exoplayerView) {
        // The 3 is the number of observable slots the subclass registers: the playback-error flag,
        // the loading flag and the view model itself.
        super(component, view, 3);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.exoplayerView = exoplayerView;
    }

    public abstract void setViewModel(VideoLectureViewModel viewModel);

    public static FragmentVideoLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentVideoLectureBinding>inflateInternal(inflater, R.layout.fragment_video_lecture, root, attachToRoot, component);
    }
}
