/*
 * Declares the view fields and view-model holder for the zero-state courses screen: the app bar,
 * coordinator layout, image, card, action button, title, subtitle and caption texts, and a course
 * list. A subclass passes the inflated views to the constructor and implements setViewModel.
 * getViewModel returns whatever the subclass last stored there, and null before that.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.zerostate.ZeroStateCoursesViewModel;

public abstract class FragmentZeroStateCoursesBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final TextView titleText;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final MaterialButton actionButton;

    public final TextView subtitleText;

    public final TextView captionText;

    public final RecyclerView coursesList;

    /**
     * Null until a subclass stores a model through setViewModel.
     */
    protected ZeroStateCoursesViewModel viewModel;

    public ZeroStateCoursesViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Arguments are assigned by position. titleText, subtitleText and captionText share a type, so
     * passing them in the wrong order compiles but points each field at the wrong view.
     */
    public FragmentZeroStateCoursesBinding(Object component, View view, AppBarLayout appBarLayout,
            TextView titleText, CoordinatorLayout coordinatorLayout, ImageView imageView, MaterialCardView cardView,
            MaterialButton actionButton, TextView subtitleText, TextView captionText, RecyclerView coursesList) {
        // The 4 is the number of observable slots a subclass may register with updateRegistration.
        super(component, view, 4);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.coursesList = coursesList;
    }

    public abstract void setViewModel(ZeroStateCoursesViewModel viewModel);
}
