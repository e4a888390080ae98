package com.veltaren.android.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.veltaren.android.shoppingcart.ShoppingCartSeeAllViewModel;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentShoppingCartSeeAllBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final EpoxyRecyclerView recyclerView;

  protected ShoppingCartSeeAllViewModel mViewModel;

  protected FragmentShoppingCartSeeAllBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefreshLayout, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ShoppingCartSeeAllViewModel viewModel);

  public ShoppingCartSeeAllViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentShoppingCartSeeAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartSeeAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShoppingCartSeeAllBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_see_all, root, attachToRoot, component);
  }

  public static FragmentShoppingCartSeeAllBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShoppingCartSeeAllBinding bind(View view, Object component) {
    return (FragmentShoppingCartSeeAllBinding) bind(component, view, R.layout.fragment_shopping_cart_see_all);
  }
}
