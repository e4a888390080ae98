/*
 * Declares the views and bindable variables of the course collection creation layout, along with
 * static entry points that create a binding for it or attach one. Its abstract setters are
 * implemented by FragmentCourseCollectionCreationBindingImpl, which reacts to the view model's
 * saving flag and to the click listener. inflate and bind both fall back to DataBindingUtil's
 * default component when none is passed.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.collections.CourseCollectionCreationViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentCourseCollectionCreationBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    protected View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
      return clickListener;
    }
    protected CourseCollectionCreationViewModel viewModel;

    public CourseCollectionCreationViewModel getViewModel() {
      return viewModel;
    }
    public final EditText nameEdit;
    public final ProgressBar progressBar;
    public final MaterialButton createButton;
    public final TextView titleView;

    public FragmentCourseCollectionCreationBinding(Object bindingComponent, View root, EditText nameEdit, ProgressBar progressBar, MaterialButton createButton, TextView titleView) {
        // The 2 is the number of observable slots the binding may register: the view model and its
        // saving flag.
        super(bindingComponent, root, 2);
        this.nameEdit = nameEdit;
        this.progressBar = progressBar;
        this.createButton = createButton;
        this.titleView = titleView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setViewModel(CourseCollectionCreationViewModel viewModel);

    /**
     * Inflates the layout with the default binding component; attachToRoot has its usual
     * LayoutInflater meaning.
     */
    public static FragmentCourseCollectionCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseCollectionCreationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCourseCollectionCreationBinding>inflateInternal(inflater, R.layout.fragment_course_collection_creation, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from
     * fragment_course_collection_creation, using the default component.
     */
    public static FragmentCourseCollectionCreationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseCollectionCreationBinding bind(View view, Object component) {
        return (FragmentCourseCollectionCreationBinding) bind(component, view, R.layout.fragment_course_collection_creation);
    }
}
