package com.veltaren.android.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.veltaren.android.shoppingcart.ShoppingCartViewModel;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final EpoxyRecyclerView recyclerView;

  protected ShoppingCartViewModel mViewModel;

  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefreshLayout, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ShoppingCartViewModel viewModel);

  public ShoppingCartViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  public static FragmentShoppingCartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartBinding bind(View view, Object component) {
    return (FragmentShoppingCartBinding) bind(component, view, R.layout.fragment_shopping_cart);
  }
}
