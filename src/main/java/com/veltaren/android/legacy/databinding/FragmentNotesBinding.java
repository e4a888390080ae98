/*
 * Abstract base binding for the notes layout. It holds the close button, the dropdown label, the
 * two spinners, the progress bar and the note list, plus the current NotesViewModel, whose setter
 * a subclass supplies.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.notes.NotesViewModel;

public abstract class FragmentNotesBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView dateDropdown;

  public final Spinner lectureSpinner;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Spinner dateSpinner;

  public NotesViewModel mViewModel;

  public FragmentNotesBinding(Object _bindingComponent, View _root,
      ImageView closeButton, TextView dateDropdown, Spinner lectureSpinner, ProgressBar progressBar,
      RecyclerView recyclerView, Spinner dateSpinner) {
    // 4 is the number of observable slots the subclass registers: showContent, showEmpty, the view
    // model and showProgress.
    super(_bindingComponent, _root, 4);
    this.closeButton = closeButton;
    this.dateDropdown = dateDropdown;
    this.lectureSpinner = lectureSpinner;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.dateSpinner = dateSpinner;
  }

  public abstract void setViewModel(NotesViewModel viewModel);


  public NotesViewModel getViewModel() {

  
  // Returns the last model given to setViewModel, or null before any model is set.
  return mViewModel;

  }

  public static FragmentNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.fragment_notes with the default component and returns the
    // concrete binding tied to that layout.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
