/*
 * Video lecture screen whose view model is a VideoMashupViewModel, restored from saved state when
 * one is present. onCreateView binds the model and subscribes a MashupUpdateConsumer for this
 * fragment to the media controller's events, and onDestroyView disposes that subscription.
 * Playback follows visibility: onResume and a true visible hint resume the model with this
 * fragment as its view, onStart does so only for the visible lecture, and onPause or a false hint
 * pauses it.
 */
package com.veltaren.android.view.coursetaking.lecture.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.legacy.databinding.FragmentVideoMashupLectureBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.coursetaking.lecture.video.VideoMashupViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public class VideoMashupLectureFragment extends VideoLectureFragment implements VideoMashupView
{
    @BindView public ImageView             presentationView;
    public    VideoMashupViewModel          viewModel;
    public    FragmentVideoMashupLectureBinding                   binding;
    public    Disposable                    disposable;

    @Override
    public void createViewModel(@Nullable final Bundle savedInstanceState) {
        // A model saved under the key "view model" takes precedence; it goes through copyOf and
        // lectureCompositeId is not reread from the arguments.
        VideoMashupViewModel v = null;
        if (savedInstanceState != null) {
            v = savedInstanceState.getParcelable("view model");
        }
        if (v != null) {
            viewModel = VideoMashupViewModel.copyOf(v);
        } else {
            // Only on a fresh start are the lecture id and preview flag read from the arguments;
            // isPreview is false when the argument is absent.
            lectureCompositeId = getArguments().getParcelable("lectureCompositeId");
            boolean isPreview = getArguments().getBoolean("isPreview", false);
            viewModel = new VideoMashupViewModel(lectureCompositeId, isPreview);
        }
        // baseViewModel must point at the same model, because onStart attaches through it and
        // setUserVisibleHint treats null as not yet created.
        baseViewModel = viewModel;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_video_mashup_lecture, container, false));
        binding.setViewModel(viewModel);

        // One subscription per view: each onCreateView replaces disposable and onDestroyView
        // disposes it, so events stop reaching the consumer once the view is gone.
        disposable = mediaController.observeEvents()
                                       .p(RxSchedulers.ui())
                                       .subscribe(new MashupUpdateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        return binding.getRoot();
    }

    @CallSuper @Override public void onDestroyView() {
        super.onDestroyView();
        // The check covers a disposable that was never assigned.
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Only the visible lecture is paused here, as onStart resumes only that one; a hidden
        // lecture was already paused when it lost its visible hint.
        if(isLectureVisible()) {
            viewModel.pause(null);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The view is set before each resume, so resume always sees this instance as its view.
        viewModel.view = this;
        viewModel.resume();
    }

    @Override public void onStart() {
        super.onStart();
        // Hidden lectures are neither attached nor resumed here; setUserVisibleHint resumes them
        // once they become visible.
        if(isLectureVisible()) {
            baseViewModel.attach(this);
            viewModel.view = this;
            viewModel.resume();
        }
    }

    @CallSuper @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the fragment is attached; then neither super nor the model is
        // touched.
        if (getFragmentManager() == null) {    // not attached
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);

        if (baseViewModel == null) {
            // view model not created yet
            return;
        }

        // True resumes with this fragment as the view and false pauses with a null argument,
        // matching onResume and onPause.
        if (isVisibleToUser) {
            viewModel.view = this;
            viewModel.resume();
        } else {
            viewModel.pause(null);
        }
    }

}
