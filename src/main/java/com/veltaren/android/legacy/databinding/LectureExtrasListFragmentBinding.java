package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.coursetaking.LectureExtrasViewModel;

public abstract class LectureExtrasListFragmentBinding extends ViewDataBinding {
  public final RecyclerView extrasListView;

  protected LectureExtrasViewModel mViewModel;

  protected LectureExtrasListFragmentBinding(Object _bindingComponent, View _root, RecyclerView extrasListView) {
    super(_bindingComponent, _root, 0);
    this.extrasListView = extrasListView;
  }

  public abstract void setViewModel(LectureExtrasViewModel viewModel);

  public LectureExtrasViewModel getViewModel() {
    return mViewModel;
  }

  public static LectureExtrasListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LectureExtrasListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LectureExtrasListFragmentBinding>inflateInternal(inflater, R.layout.lecture_extras_list_fragment, root, attachToRoot, component);
  }

  public static LectureExtrasListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LectureExtrasListFragmentBinding bind(View view, Object component) {
    return (LectureExtrasListFragmentBinding) bind(component, view, R.layout.lecture_extras_list_fragment);
  }
}
