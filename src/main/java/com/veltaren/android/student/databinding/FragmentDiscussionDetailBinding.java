/*
 * Base binding for the discussion-detail screen. It exposes the recycler view and toolbar, and
 * holds a selected flag whose setter, like the parameterless setListener, is left to the subclass.
 * It inflates the fragment_discussion_detail layout with the default component.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.ufg.R;

public abstract class FragmentDiscussionDetailBinding extends ViewDataBinding {

  protected boolean selected;


  public boolean getSelected() {

    return selected;

  }

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public abstract void setListener();

  public abstract void setSelected(boolean selected);

  public static FragmentDiscussionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDiscussionDetailBinding>inflateInternal(inflater, R.layout.fragment_discussion_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public FragmentDiscussionDetailBinding(Object obj, View view, RecyclerView recyclerView, MaterialToolbar toolbar) {
    // The base binding tracks one observed field.
    super(obj, view, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
