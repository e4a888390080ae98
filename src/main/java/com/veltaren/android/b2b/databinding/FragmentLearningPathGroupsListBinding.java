package com.veltaren.android.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veltaren.android.learningpath.group.viewmodel.LearningPathGroupsViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentLearningPathGroupsListBinding extends ViewDataBinding {
  public final RecyclerView rvLPGroups;

  protected LearningPathGroupsViewModel mVm;

  public FragmentLearningPathGroupsListBinding(Object _bindingComponent, View _root, RecyclerView rvLPGroups) {
    super(_bindingComponent, _root, 0);
    this.rvLPGroups = rvLPGroups;
  }

  public abstract void setVm(LearningPathGroupsViewModel vm);

  public LearningPathGroupsViewModel getVm() {
    return mVm;
  }

  public static FragmentLearningPathGroupsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLearningPathGroupsListBinding>inflateInternal(inflater, R.layout.fragment_learning_path_groups_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
