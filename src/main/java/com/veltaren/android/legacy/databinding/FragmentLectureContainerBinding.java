/*
 * Base binding for the lecture container layout. It keeps the content frame, the progress bar and
 * the view model field, and provides static inflate helpers that build the binding from
 * R.layout.fragment_lecture_container.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.coursetaking.lecture.LectureContainerViewModel;

public abstract class FragmentLectureContainerBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public LectureContainerViewModel mViewModel;

    public abstract void setViewModel(LectureContainerViewModel viewModel);


    public LectureContainerViewModel getViewModel() {

    
    return mViewModel;

    }

    public FragmentLectureContainerBinding(Object bindingComponent, View root,
                                           FrameLayout frameLayout, ProgressBar progressBar) {
        // Reserves two observable slots; the implementation uses them for the loading state and
        // the view model.
        super(bindingComponent, root, 2);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
    }

    /**
     * Uses the default binding component; the four-argument form lets a caller supply its own
     * component.
     */
    public static FragmentLectureContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLectureContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLectureContainerBinding>inflateInternal(inflater, R.layout.fragment_lecture_container, root, attachToRoot, component);
    }
}
