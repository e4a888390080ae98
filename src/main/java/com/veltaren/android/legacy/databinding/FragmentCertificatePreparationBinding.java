/*
 * Typed holder for the certificate-preparation layout: the app bar, the collapsing toolbar, the
 * container, the pager and the binding of the included tab layout. It carries two binding
 * variables, the view model and a nullable showHeader flag. Both setters are left to the concrete
 * subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.veltaren.android.badging.CertificatePreparationViewModel;

public abstract class FragmentCertificatePreparationBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ConstraintLayout container;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CertsTabLayoutBinding tabLayout;

  public final ViewPager2 viewPager;

  protected CertificatePreparationViewModel viewModel;


  public CertificatePreparationViewModel getViewModel() {

    return viewModel;

  }

  /**
   * Boxed, so it may be null; the subclass unboxes null as false.
   */
  protected Boolean showHeader;

  public Boolean getShowHeader() {
    return showHeader;
  }

  public FragmentCertificatePreparationBinding(Object obj, View view, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, CollapsingToolbarLayout collapsingToolbarLayout, CertsTabLayoutBinding certsTabLayoutBinding, ViewPager2 viewPager2) {
    // Two observer slots, which the subclass uses for the tab layout binding and the view model.
    super(obj, view, 2);
    this.appBar = appBarLayout;
    this.container = constraintLayout;
    this.collapsingToolbar = collapsingToolbarLayout;
    this.tabLayout = certsTabLayoutBinding;
    this.viewPager = viewPager2;
  }

  public abstract void setShowHeader(Boolean bool);

  public abstract void setViewModel(CertificatePreparationViewModel certificatePreparationViewModel);
}
