/*
 * Abstract base for lecture screens that show an error state instead of content. onCreate injects
 * dependencies, takes the lecture id from saved state or else from the arguments, stops the media
 * manager and then calls the subclass's setupLecture. onCreateView inflates the data-bound layout
 * with the injected view model, which onResume starts with this fragment as its view and then
 * binds again. The lecture id is saved under the same key it is read from. On phones, rotating to
 * landscape sets the model's error flag. The screen reports no video player and no description.
 */
package com.veltaren.android.view.coursetaking.lecture.errorstate;

import android.content.res.Configuration;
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

import javax.inject.Inject;

import com.veltaren.android.commonui.util.Device;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.di.Injector;
import com.veltaren.android.legacy.databinding.FragmentErrorStateBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.video.LectureMediaManager;
import com.veltaren.android.view.coursetaking.lecture.BaseLectureFragment;
import com.veltaren.android.viewmodel.coursetaking.lecture.errorstate.ErrorStateViewModel;

public abstract class BaseErrorStateLectureFragment extends BaseLectureFragment implements ErrorStateView
{
    @BindView public ImageView         courseImg;

    @Inject public ErrorStateViewModel viewModel;

    public LectureCompositeId         lectureId;
    public FragmentErrorStateBinding  binding;
    @Inject public LectureMediaManager        mediaManager;

    @Override
    @CallSuper public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(!Device.isTablet()) {
            // Configuration.ORIENTATION_LANDSCAPE is 2, so landscape sets the flag and any other
            // orientation clears it; tablets never change it here.
            viewModel.isError.set(newConfig.orientation == 2);
        }
    }

    @Override @CallSuper public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields, viewModel and mediaManager among them, stay null until this runs, so
        // it must come before mediaManager.stop below.
        Injector.getAppInjector().inject(this);

        // Saved state wins, so a recreated fragment keeps the id it wrote in onSaveInstanceState;
        // both sources use the key "lectureCompositeId".
        if (savedInstanceState != null) {
            lectureId = savedInstanceState.getParcelable("lectureCompositeId");
        } else {
            lectureId = getArguments().getParcelable("lectureCompositeId");
        }

        mediaManager.stop();

        setupLecture();
    }

    /**
     * Called at the end of onCreate, after lectureId is set and dependencies are injected, but
     * before any view exists.
     */
    public abstract void setupLecture();

    @Override
    @CallSuper public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_state, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @CallSuper
    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        courseTakingToolbar.hideMediaItems();
        courseTakingToolbar.updateItems();
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume with this fragment as the ErrorStateView; the binding is set again
        // afterwards so the layout shows the model's current state.
        viewModel.onCreate(this);
        binding.setViewModel(viewModel);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("lectureCompositeId", lectureId);
    }

    @Override
    public boolean hasVideoPlayer() {
        return false;
    }

    @Override
    public boolean isDescriptionEnabled() {
        return false;
    }
}
