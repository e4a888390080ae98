/*
 * Typed holder for the certification badge classes layout: a root container, a progress bar, a
 * recycler view and a swipe-refresh layout. It has one variable, the badges view model. The static
 * inflate methods create the binding from fragment_certification_badge_classes, and the subclass
 * implements setViewModel to keep these views in step with that view model.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;

import com.veltaren.android.badging.CertificateBadgesViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentCertificationBadgeClassesBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final EpoxyRecyclerView recyclerView;

  public final UdemySwipeRefreshLayout swipeRefresh;

  protected CertificateBadgesViewModel viewModel;


  public CertificateBadgesViewModel getViewModel() {

    return viewModel;

  }

  public FragmentCertificationBadgeClassesBinding(Object obj, View view, ConstraintLayout constraintLayout, ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView, UdemySwipeRefreshLayout udemySwipeRefreshLayout) {
    // Four observer slots: one for the view model and one for each of its three observable
    // booleans.
    super(obj, view, 4);
    this.container = constraintLayout;
    this.progressBar = progressBar;
    this.recyclerView = epoxyRecyclerView;
    this.swipeRefresh = udemySwipeRefreshLayout;
  }

  public abstract void setViewModel(CertificateBadgesViewModel certificateBadgesViewModel);

    /**
     * Uses the default binding component; root and attachToRoot keep their LayoutInflater meaning.
     */
    public static FragmentCertificationBadgeClassesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component becomes the binding component that binding adapters are resolved from.
     */
    public static FragmentCertificationBadgeClassesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCertificationBadgeClassesBinding>inflateInternal(inflater, R.layout.fragment_certification_badge_classes, root, attachToRoot, component);
    }
}
