/*
 * Base binding for the non-video lecture layout. It keeps the full-screen button image, the
 * lecture button container and the text view as final fields, plus the view model that a subclass
 * sets through setViewModel.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureViewModel;

public abstract class FragmentNonVideoBinding extends ViewDataBinding {

    public final ImageView fullScreenButton;
    public final LinearLayout lectureButtonContainer;
    public final TextView textView;
    public NonVideoLectureViewModel mViewModel;

    public abstract void setViewModel(NonVideoLectureViewModel viewModel);


    public NonVideoLectureViewModel getViewModel() {

    
    return mViewModel;

    }

    public FragmentNonVideoBinding(Object bindingComponent, View root,
                                   ImageView fullScreenButton, LinearLayout lectureButtonContainer, TextView textView) {
        // Reserves three observable slots for subclasses to register observables in.
        super(bindingComponent, root, 3);
        this.fullScreenButton = fullScreenButton;
        this.lectureButtonContainer = lectureButtonContainer;
        this.textView = textView;
    }

    /**
     * Inflates R.layout.fragment_non_video with the default binding component; unlike the other
     * bindings here, no overload takes a custom component.
     */
    public static FragmentNonVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNonVideoBinding>inflateInternal(inflater, com.veltaren.android.ufg.R.layout.fragment_non_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
