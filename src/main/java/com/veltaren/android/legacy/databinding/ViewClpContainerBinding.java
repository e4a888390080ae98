/*
 * Declares the binding for the view_clp_container layout. It holds final references to the app
 * bar, scroll container, header, buy-now view and course cards, plus eight bindable variables kept
 * in m-prefixed fields. The constructor sets the view references once. Each variable has an
 * abstract setter for a subclass to supply and a getter that returns its field. The static inflate
 * methods create the layout and its binding together, and they use DataBindingUtil's default
 * component when the caller gives none.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.shoppingcart.ShoppingCartManager;
import com.veltaren.android.view.VisibilityNestedScrollView;
import com.veltaren.android.view.clp.CertPrepView;
import com.veltaren.android.view.clp.ClpBuyNowView;
import com.veltaren.android.view.clp.ClpCertClickListener;
import com.veltaren.android.view.clp.ClpCurriculumView;
import com.veltaren.android.view.clp.ClpHeaderView;
import com.veltaren.android.view.clp.card.DescriptionClpCardView;
import com.veltaren.android.view.clp.card.StudentFeedbackClpCardView;
import com.veltaren.android.view.clp.card.ThisCourseIncludesClpCardView;
import com.veltaren.android.view.clp.card.TryFreeOrEnrollPaidCoursesCardView;
import com.veltaren.android.view.clp.card.WhatYouWillLearnAndRequirementsClpCardView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

public abstract class ViewClpContainerBinding extends ViewDataBinding {

  /**
   * The final view fields below are assigned once, by the constructor, from the views the subclass
   * finds in the inflated layout.
   */
  public final AppBarLayout appBar;

  public final ClpBuyNowView buyNowView;

  public final CertPrepView certPrepView;

  /**
   * The variable fields are public and not final. Nothing in this class writes them, so each
   * getter returns null until a subclass setter or a direct write assigns a value.
   */
  public ClpCertClickListener mCertClickListener;

  public ShoppingCartManager mShoppingCartManager;

  public ClpCurriculumViewModel mCurriculumViewModel;

  public String mTitle;

  public View.OnClickListener mPrimaryClickListener;

  public CLPViewModel mViewModel;

  public View.OnClickListener mSecondaryClickListener;

  /**
   * Boxed, so getEnabled can return null, not false, before a value is set.
   */
  public Boolean mEnabled;

  public final CoordinatorLayout coordinatorLayout;

  public final ClpCurriculumView curriculumView;

  public final DescriptionClpCardView descriptionCardView;

  public final TryFreeOrEnrollPaidCoursesCardView tryFreeOrEnrollCardView;

  public final ClpHeaderView headerView;

  public final LinearLayout contentLayout;

  public final StudentFeedbackClpCardView studentFeedbackCardView;

  public final ThisCourseIncludesClpCardView thisCourseIncludesCardView;

  public final OfflineNotificationBarView offlineNotificationBar;

  public final VisibilityNestedScrollView nestedScrollView;

  public final WhatYouWillLearnAndRequirementsClpCardView whatYouWillLearnCardView;

  /**
   * Same card class as whatYouWillLearnCardView, but a separate view in the layout.
   */
  public final WhatYouWillLearnAndRequirementsClpCardView requirementsCardView;

  public ViewClpContainerBinding(Object _bindingComponent, View _root, AppBarLayout appBar, ClpBuyNowView buyNowView, TryFreeOrEnrollPaidCoursesCardView tryFreeOrEnrollCardView, ClpCurriculumView curriculumView, ClpHeaderView headerView, CertPrepView certPrepView, CoordinatorLayout coordinatorLayout, VisibilityNestedScrollView nestedScrollView, StudentFeedbackClpCardView studentFeedbackCardView, DescriptionClpCardView descriptionCardView, OfflineNotificationBarView offlineNotificationBar, WhatYouWillLearnAndRequirementsClpCardView whatYouWillLearnCardView, LinearLayout contentLayout, ThisCourseIncludesClpCardView thisCourseIncludesCardView, WhatYouWillLearnAndRequirementsClpCardView requirementsCardView) {
    // 15 is the local field count given to ViewDataBinding, which sizes its table of observable
    // listeners, so a subclass's registration ids must stay below 15.
    super(_bindingComponent, _root, 15);
    this.appBar = appBar;
    this.buyNowView = buyNowView;
    this.tryFreeOrEnrollCardView = tryFreeOrEnrollCardView;
    this.curriculumView = curriculumView;
    this.headerView = headerView;
    this.certPrepView = certPrepView;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.studentFeedbackCardView = studentFeedbackCardView;
    this.descriptionCardView = descriptionCardView;
    this.offlineNotificationBar = offlineNotificationBar;
    this.whatYouWillLearnCardView = whatYouWillLearnCardView;
    this.contentLayout = contentLayout;
    this.thisCourseIncludesCardView = thisCourseIncludesCardView;
    this.requirementsCardView = requirementsCardView;
  }

  /**
   * Each abstract setter is the write side of the matching getter further down, which returns the
   * field the setter is expected to fill.
   */
  public abstract void setShoppingCartManager(ShoppingCartManager shoppingCartManager);

  public abstract void setTitle(String title);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setCertClickListener(ClpCertClickListener certClickListener);

  public abstract void setViewModel(CLPViewModel viewModel);

  public abstract void setCurriculumViewModel(ClpCurriculumViewModel curriculumViewModel);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  /**
   * Always 0, because the static initializer below assigns it once and it is final.
   */
  public static final int noVariableId;

  static {
    noVariableId = 0;
  }

	public ClpCertClickListener getCertClickListener() {
		return mCertClickListener;
	}

	public ShoppingCartManager getShoppingCartManager() {
		return mShoppingCartManager;
	}

	public ClpCurriculumViewModel getCurriculumViewModel() {
		return mCurriculumViewModel;
	}

	public String getTitle() {
		return mTitle;
	}

	public View.OnClickListener getPrimaryClickListener() {
		return mPrimaryClickListener;
	}

	public CLPViewModel getViewModel() {
		return mViewModel;
	}

	public View.OnClickListener getSecondaryClickListener() {
		return mSecondaryClickListener;
	}

	public Boolean getEnabled() {
		return mEnabled;
	}

	public static ViewClpContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Passes along whatever component DataBindingUtil holds as its default, which can be null
		// if none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates view_clp_container and adds it to root only when attachToRoot
		// is true. It returns the binding created for that layout, typed as this class.
		return ViewDataBinding.<ViewClpContainerBinding>inflateInternal(inflater, R.layout.view_clp_container, root, attachToRoot, component);
	}
}
