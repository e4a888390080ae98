/*
 * Declares the views and view-model holder for the mashup video lecture layout, which has a
 * presentation image alongside the player, the progress bar and the root. A subclass supplies the
 * views and implements setViewModel. The inflate overloads inflate fragment_video_mashup_lecture
 * through inflateInternal, and the shorter overload uses the library's default component.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.veltaren.android.coursetaking.lecture.VideoMashupLectureViewModel;
import com.veltaren.android.video.player.UdemyExoplayerView;

public abstract class FragmentVideoMashupLectureBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final PercentRelativeLayout rootLayout;

    public final UdemyExoplayerView exoplayerView;

    /**
     * Passed from the binding slot filled through the presentationView id; no bound expression
     * writes to it.
     */
    public final ImageView presentationView;

    /**
     * Holds the model last passed to setViewModel; it is null until then.
     */
    protected VideoMashupLectureViewModel viewModel;

    public VideoMashupLectureViewModel getViewModel() {
      return viewModel;
    }

    public FragmentVideoMashupLectureBinding(Object component, View view, ProgressBar progressBar,
            PercentRelativeLayout rootLayout, UdemyExoplayerView exoplayerView, ImageView presentationView) {
        // The 3 is the number of observable slots: the playback-error flag, the loading flag and
        // the view model.
        super(component, view, 3);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.exoplayerView = exoplayerView;
        this.presentationView = presentationView;
    }

    public abstract void setViewModel(VideoMashupLectureViewModel viewModel);

    public static FragmentVideoMashupLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the returned binding's
     * root view is not added to it.
     */
    public static FragmentVideoMashupLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentVideoMashupLectureBinding>inflateInternal(inflater, R.layout.fragment_video_mashup_lecture, root, attachToRoot, component);
    }
}
