package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ViewClpBuyNowBinding extends ViewDataBinding {
    public final MaterialButton buyNowButton;

    public CLPViewModel mViewModel;

    public ViewClpBuyNowBinding(Object _bindingComponent, View _root, MaterialButton buyNowButton) {
        // 11 observable slots are reserved for the implementation's registrations on the view
        // model.
        super(_bindingComponent, _root, 11);
        this.buyNowButton = buyNowButton;
    }

    public abstract void setViewModel(CLPViewModel viewModel);
}
