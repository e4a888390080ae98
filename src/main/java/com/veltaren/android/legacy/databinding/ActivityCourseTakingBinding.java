package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCourseTakingBinding extends ViewDataBinding {
  public final ViewStubProxy castMiniControllerStub;

  public final FrameLayout courseInfoContainer;

  public final View scrim;

  public final FrameLayout lectureContainer;

  public final FloatingActionButton notesFab;

  public final FrameLayout notesFragmentContainer;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout contentContainer;


  public ActivityCourseTakingBinding(Object _bindingComponent, View _root, ViewStubProxy castMiniControllerStub, FrameLayout courseInfoContainer, View scrim, FrameLayout lectureContainer, FloatingActionButton notesFab, FrameLayout notesFragmentContainer, CoordinatorLayout coordinatorLayout, LinearLayout contentContainer) {
    super(_bindingComponent, _root, 0);
    this.castMiniControllerStub = castMiniControllerStub;
    this.courseInfoContainer = courseInfoContainer;
    this.scrim = scrim;
    this.lectureContainer = lectureContainer;
    this.notesFab = notesFab;
    this.notesFragmentContainer = notesFragmentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.contentContainer = contentContainer;
  }
}
