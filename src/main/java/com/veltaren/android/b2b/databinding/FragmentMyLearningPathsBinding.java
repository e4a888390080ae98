package com.veltaren.android.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veltaren.android.learningpath.group.viewmodel.LearningPathsViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentMyLearningPathsBinding extends ViewDataBinding {
  public final RecyclerView rv;

  protected LearningPathsViewModel mVm;

  public FragmentMyLearningPathsBinding(Object _bindingComponent, View _root, RecyclerView rv) {
    super(_bindingComponent, _root, 0);
    this.rv = rv;
  }

  public abstract void setVm(LearningPathsViewModel vm);

  public LearningPathsViewModel getVm() {
    return mVm;
  }

  public static FragmentMyLearningPathsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyLearningPathsBinding>inflateInternal(inflater, R.layout.fragment_my_learning_paths, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
