package com.veltaren.android.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veltaren.android.ufg.R;

public abstract class FragmentLearningPathEditorsBinding extends ViewDataBinding {
  public final RecyclerView rvEditors;

  public FragmentLearningPathEditorsBinding(Object _bindingComponent, View _root, RecyclerView rvEditors) {
    super(_bindingComponent, _root, 0);
    this.rvEditors = rvEditors;
  }

  public static FragmentLearningPathEditorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLearningPathEditorsBinding>inflateInternal(inflater, R.layout.fragment_learning_path_editors, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
