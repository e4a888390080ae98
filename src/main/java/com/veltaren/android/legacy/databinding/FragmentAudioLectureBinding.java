/*
 * Holds the audio lecture layout's cover image, progress bar, root relative layout and player
 * view, together with the VideoLectureViewModel the subclass binds, and offers static inflate
 * helpers. The constructor reserves four local-field slots, which the subclass uses for isLoading,
 * the view model, isPlaybackError and isCasting.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;
import com.veltaren.android.video.player.UdemyExoplayerView;

public abstract class FragmentAudioLectureBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RelativeLayout layout;
    public final UdemyExoplayerView player;

    /**
     * Written by the subclass's setVariable; assigning the field directly stores the model without
     * requesting a rebind.
     */
    public VideoLectureViewModel viewModel;

    public FragmentAudioLectureBinding(Object _bindingComponent, View _root, ImageView imageView, ProgressBar progressBar, RelativeLayout layout, UdemyExoplayerView player) {
        super(_bindingComponent, _root, 4);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.layout = layout;
        this.player = player;
    }

    public static FragmentAudioLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAudioLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_audio_lecture and returns its binding;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<FragmentAudioLectureBinding>inflateInternal(inflater, R.layout.fragment_audio_lecture, root, attachToRoot, component);
    }
}
