package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentCuratedForYourCareerBinding extends ViewDataBinding {

  public final MaterialButton doneButton;

  public final RecyclerView recyclerView;

  public FragmentCuratedForYourCareerBinding(Object obj, View view, MaterialButton doneButton, RecyclerView recyclerView) {
    // No observable slots. The done button and recycler view are exposed only for code to wire up
    // directly.
    super(obj, view, 0);
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
  }
}
