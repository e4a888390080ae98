/*
 * Base binding for the announcement screen. It holds the announcement view model, the error and
 * empty view stubs, a progress bar, the list and the swipe-refresh container, and it inflates the
 * announcement layout. The base binding is told to track six observed fields, and setViewModel is
 * left to the subclass.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.student.coursetaking.announcements.AnnouncementViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {

  protected AnnouncementViewModel viewModel;


  public AnnouncementViewModel getViewModel() {

    return viewModel;

  }

  public final ViewStubProxy emptyViewStub;

  public final ViewStubProxy errorViewStub;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final UdemySwipeRefreshLayout swipeRefreshLayout;

  public abstract void setViewModel(AnnouncementViewModel announcementViewModel);

  /**
   * The error stub comes before the empty stub in the parameter order, so callers must pass them
   * in that order.
   */
  public FragmentAnnouncementBinding(Object obj, View view, ViewStubProxy errorViewStub, ViewStubProxy emptyViewStub, ProgressBar progressBar, RecyclerView recyclerView, UdemySwipeRefreshLayout swipeRefreshLayout) {
    super(obj, view, 6);
    this.errorViewStub = errorViewStub;
    this.emptyViewStub = emptyViewStub;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses the default component held by DataBindingUtil.
   */
  public static FragmentAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object to inflateInternal, which inflates fragment_announcement
   * and returns its binding typed as this class.
   */
  public static FragmentAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }
}
