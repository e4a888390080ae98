package com.veltaren.android.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veltaren.android.commonui.databinding.ViewHolderLoadingBinding;
import com.veltaren.android.learningpath.details.viewmodel.LearningPathDetailsViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentLearningPathDetailsListBinding extends ViewDataBinding {
  public final RecyclerView rvLPDetails;
  public final ViewHolderLoadingBinding loadingState;

  protected LearningPathDetailsViewModel mViewModel;

  public FragmentLearningPathDetailsListBinding(Object _bindingComponent, View _root, RecyclerView rvLPDetails, ViewHolderLoadingBinding loadingState) {
    super(_bindingComponent, _root, 0);
    this.rvLPDetails = rvLPDetails;
    this.loadingState = loadingState;
  }

  public abstract void setViewModel(LearningPathDetailsViewModel viewModel);

  public LearningPathDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLearningPathDetailsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLearningPathDetailsListBinding>inflateInternal(inflater, R.layout.fragment_learning_path_details_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
