package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;

public abstract class FragmentSubscriptionsPromptBinding extends ViewDataBinding {
  public final TextView button;

  public View.OnClickListener mClickListener;


  public FragmentSubscriptionsPromptBinding(Object _bindingComponent, View _root, TextView button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FragmentSubscriptionsPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubscriptionsPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSubscriptionsPromptBinding>inflateInternal(inflater, R.layout.fragment_subscriptions_prompt, root, attachToRoot, component);
  }

  public static FragmentSubscriptionsPromptBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubscriptionsPromptBinding bind(View view, Object component) {
    return (FragmentSubscriptionsPromptBinding) bind(component, view, R.layout.fragment_subscriptions_prompt);
  }
}
