/*
 * Declares the binding type for the your-answers layout. It exposes the progress bar and three
 * text views, and holds the four variables that the concrete class binds: career goal,
 * recommendations flag, profession and view model. The inflate overloads build it from
 * fragment_your_answers, the shorter one using the default binding component.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.student.occupationdata.answers.YourAnswersViewModel;

public abstract class FragmentYourAnswersBinding extends ViewDataBinding {
    public final TextView careerGoalView;
    public final TextView professionView;
    public final TextView saveButton;
    public final ProgressBar progressBar;
    public String mCareerGoal;
    public Boolean mRecommendationsEnabled;
    public String mProfession;
    public YourAnswersViewModel mViewModel;

    /**
     * The four MaterialButtons are accepted but not stored; only the progress bar and the three
     * TextViews become fields, with careerGoal kept as careerGoalView.
     */
    public FragmentYourAnswersBinding(Object _bindingComponent, View _root, MaterialButton editGoal,
                                         MaterialButton editProfession, MaterialButton getRecommendations, ProgressBar progressBar, MaterialButton saveChanges,
                                         TextView saveButton, TextView professionView, TextView careerGoal) {
        // Two observed slots: the view model and its progress flag.
        super(_bindingComponent, _root, 2);
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.professionView = professionView;
        this.careerGoalView = careerGoal;
    }

    public static FragmentYourAnswersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentYourAnswersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns the binding the library creates for it, cast to this
        // type.
        return ViewDataBinding.<FragmentYourAnswersBinding>inflateInternal(inflater, R.layout.fragment_your_answers, root, attachToRoot, component);
    }
}
