package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentGetStartedBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final Button button;

  public final TextView titleText;

  public final TextView descriptionText;

  protected GetStartedViewModel mViewModel;

  protected FragmentGetStartedBinding(Object _bindingComponent, View _root, ImageView imageView, Button button, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.button = button;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(GetStartedViewModel viewModel);

  public GetStartedViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentGetStartedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetStartedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGetStartedBinding>inflateInternal(inflater, R.layout.fragment_get_started, root, attachToRoot, component);
  }

  public static FragmentGetStartedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetStartedBinding bind(View view, Object component) {
    return (FragmentGetStartedBinding) bind(component, view, R.layout.fragment_get_started);
  }
}
