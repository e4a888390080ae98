package com.veltaren.android.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentShoppingCartEnrollmentBinding extends ViewDataBinding {
  public final EpoxyRecyclerView recyclerView;

  protected FragmentShoppingCartEnrollmentBinding(Object _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public static FragmentShoppingCartEnrollmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartEnrollmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShoppingCartEnrollmentBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_enrollment, root, attachToRoot, component);
  }

  public static FragmentShoppingCartEnrollmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartEnrollmentBinding bind(View view, Object component) {
    return (FragmentShoppingCartEnrollmentBinding) bind(component, view, R.layout.fragment_shopping_cart_enrollment);
  }
}
