package com.veltaren.android.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

public abstract class ViewHolderCartSeeAllBinding extends ViewDataBinding {
  public final MaterialButton seeAllButton;

  protected String mContent;

  protected View.OnClickListener mClickListener;

  protected ViewHolderCartSeeAllBinding(Object _bindingComponent, View _root, MaterialButton seeAllButton) {
    super(_bindingComponent, _root, 0);
    this.seeAllButton = seeAllButton;
  }

  public static ViewHolderCartSeeAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderCartSeeAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewHolderCartSeeAllBinding>inflateInternal(inflater, R.layout.view_holder_cart_see_all, root, attachToRoot, component);
  }

  public static ViewHolderCartSeeAllBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderCartSeeAllBinding bind(View view, Object component) {
    return (ViewHolderCartSeeAllBinding) bind(component, view, R.layout.view_holder_cart_see_all);
  }
}
