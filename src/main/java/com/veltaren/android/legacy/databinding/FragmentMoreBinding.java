package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.coursetaking.more.CertPrepCtxView;
import com.veltaren.android.coursetaking.more.MoreViewModel;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  public final TextView mAboutView;

  public final TextView mAnnouncementsView;

  public final TextView mArchiveView;

  public final TextView mCertificateView;

  public final CertPrepCtxView certPrepCtxView;

  public final LinearLayout mLayout;

  public final TextView mFavoriteView;

  public final TextView mNotesView;

  public final TextView mDiscussionView;

  public final TextView mReportProblemView;

  public final TextView mResourcesView;

  public final TextView mCollectionView;

  public final TextView mShareView;

  public final TextView mUnenrollView;

  protected MoreViewModel viewModel;


  public MoreViewModel getViewModel() {

    return viewModel;

  }

  public FragmentMoreBinding(Object _bindingComponent, View _root, TextView mAboutView, TextView mAnnouncementsView, TextView mArchiveView, TextView mCertificateView, CertPrepCtxView certPrepCtxView, LinearLayout mLayout, TextView mFavoriteView, TextView mNotesView, TextView mDiscussionView, TextView mReportProblemView, TextView mResourcesView, TextView mCollectionView, TextView mShareView, TextView mUnenrollView) {
    super(_bindingComponent, _root, 13);
    this.mAboutView = mAboutView;
    this.mAnnouncementsView = mAnnouncementsView;
    this.mArchiveView = mArchiveView;
    this.mCertificateView = mCertificateView;
    this.certPrepCtxView = certPrepCtxView;
    this.mLayout = mLayout;
    this.mFavoriteView = mFavoriteView;
    this.mNotesView = mNotesView;
    this.mDiscussionView = mDiscussionView;
    this.mReportProblemView = mReportProblemView;
    this.mResourcesView = mResourcesView;
    this.mCollectionView = mCollectionView;
    this.mShareView = mShareView;
    this.mUnenrollView = mUnenrollView;
  }

  public abstract void setViewModel(MoreViewModel viewModel);

  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }
}
