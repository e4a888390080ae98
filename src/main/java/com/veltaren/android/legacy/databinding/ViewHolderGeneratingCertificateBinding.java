/*
 * Plain holder, not a data binding, that keeps the root ConstraintLayout passed to its
 * constructor.
 */
package com.veltaren.android.legacy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewHolderGeneratingCertificateBinding {
    public final ConstraintLayout rootLayout;

    public ViewHolderGeneratingCertificateBinding(ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }
}
