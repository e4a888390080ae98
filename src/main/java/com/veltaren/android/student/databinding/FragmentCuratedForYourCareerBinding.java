/*
 * Base binding for the curated-for-your-career screen. It exposes the done button and recycler
 * view, inflates the fragment_curated_for_your_career layout, and observes no fields.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentCuratedForYourCareerBinding extends ViewDataBinding {

  public final MaterialButton doneButton;

  public final RecyclerView recyclerView;

  public FragmentCuratedForYourCareerBinding(Object obj, View view, MaterialButton doneButton, RecyclerView recyclerView) {
    super(obj, view, 0);
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
  }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentCuratedForYourCareerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id and component to inflateInternal, which inflates the layout and returns
     * its binding typed as this class.
     */
    public static FragmentCuratedForYourCareerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCuratedForYourCareerBinding>inflateInternal(inflater, R.layout.fragment_curated_for_your_career, root, attachToRoot, component);
    }
}
