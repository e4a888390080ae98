package com.veltaren.android.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.shoppingcart.ShoppingCartSuccessViewModel;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentShoppingCartSuccessBinding extends ViewDataBinding {
  public final EpoxyRecyclerView recyclerView;

  protected ShoppingCartSuccessViewModel mVm;

  protected FragmentShoppingCartSuccessBinding(Object _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(ShoppingCartSuccessViewModel vm);

  public ShoppingCartSuccessViewModel getVm() {
    return mVm;
  }

  public static FragmentShoppingCartSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShoppingCartSuccessBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_success, root, attachToRoot, component);
  }

  public static FragmentShoppingCartSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartSuccessBinding bind(View view, Object component) {
    return (FragmentShoppingCartSuccessBinding) bind(component, view, R.layout.fragment_shopping_cart_success);
  }
}
