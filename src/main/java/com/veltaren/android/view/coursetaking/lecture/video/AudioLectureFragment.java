/*
 * Audio lecture screen built on the video lecture fragment. onCreate creates an
 * AudioLectureViewModel for the current lecture id and installs it through setViewModel.
 * onCreateView inflates the audio layout and binds baseViewModel to it, and onResume refreshes the
 * model. A feature flag either hides the whole menu or lets the menu be set up with the playback
 * item hidden. The course image is loaded into courseImg only while the fragment has an activity.
 */
package com.veltaren.android.view.coursetaking.lecture.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.veltaren.android.commonui.util.CoilImageListener;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.legacy.databinding.FragmentAudioLectureBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.coursetaking.lecture.nonvideo.NonVideoLectureCallbacks;
import com.veltaren.android.viewmodel.coursetaking.lecture.nonvideo.AudioLectureViewModel;

public class AudioLectureFragment extends VideoLectureFragment implements NonVideoLectureCallbacks
{

    @BindView public ImageView courseImg;

    @Override
    public void bindViewModel() {
        binding.setViewModel(baseViewModel);
    }

    public FragmentAudioLectureBinding binding;
    public AudioLectureViewModel viewModel;

    @CallSuper @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses lectureCompositeId as it stands once super.onCreate has returned; this fragment is
        // passed to the model as its callback object.
        viewModel = new AudioLectureViewModel(lectureCompositeId, this);
        setViewModel(viewModel);
    }

    @Nullable @Override
    @CallSuper
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_audio_lecture, container, false);
        // DataBindingUtil.bind attaches a binding to the view that was just inflated, so the
        // returned root is that same view.
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(baseViewModel);
        return binding.getRoot();
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        // super.onPrepareOptionsMenu is not called, so the toolbar state comes only from these two
        // branches.
        if (featureFlags.isMenuDisabled())
        {
            courseTakingToolbar.hideAllItems();
        } else {
            courseTakingToolbar.setupMenu(this);
            // Hiding comes after setupMenu, so the playback item ends up hidden whatever state
            // setupMenu left it in.
            courseTakingToolbar.playbackItem.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @CallSuper @Override public void bindCourseImage(Course course, Lecture lecture) {
        // Does nothing when the fragment has no activity; otherwise it builds an image request
        // from getContext() using the course's 480x270 image.
        if(getActivity() != null) {
            coil.request.g.a builder = new coil.request.g.a(getContext());
            builder.c_3 = course.getImage480x270();
            builder.c(new CoilImageListener());
            builder.b(courseImg);
            coil.a.a(builder.a());
        }
    }

    @Override
    public void openLectureContainer(long l) {

    }
}
