/*
 * Abstract binding for the certificate-preparation header: one action button and a view model that
 * a subclass sets through setViewModel and callers read through getViewModel.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.badging.CertificatePreparationViewModel;

public abstract class ViewHolderCertificatePreparationHeaderBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    protected CertificatePreparationViewModel viewModel;


    public CertificatePreparationViewModel getViewModel() {

      return viewModel;

    }

    public ViewHolderCertificatePreparationHeaderBinding(View _root, MaterialButton actionButton,
            Object _bindingComponent) {
        // The 1 reserves one observed-field slot in the base class for use by a subclass.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(CertificatePreparationViewModel viewModel);
}
