package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.coursetaking.lecture.errorstate.AbstractErrorStateViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentErrorStateBinding extends ViewDataBinding {
  public final ImageView courseImg;

  public final TextView messageText;

  public final MaterialButton actionButton;

  protected AbstractErrorStateViewModel mViewModel;

  protected FragmentErrorStateBinding(Object _bindingComponent, View _root, ImageView courseImg, TextView messageText, MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.courseImg = courseImg;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(AbstractErrorStateViewModel viewModel);

  public AbstractErrorStateViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentErrorStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentErrorStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentErrorStateBinding>inflateInternal(inflater, R.layout.fragment_error_state, root, attachToRoot, component);
  }

  public static FragmentErrorStateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentErrorStateBinding bind(View view, Object component) {
    return (FragmentErrorStateBinding) bind(component, view, R.layout.fragment_error_state);
  }
}
