/*
 * Abstract base holding the error text view, the loading progress bar and the current PriceState,
 * which the generated subclass reads when it rebinds.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.PriceState;

public abstract class CoursePriceStateClpBinding extends ViewDataBinding {

    public final TextView errorView;
    public final ProgressBar loadingProgress;
    /**
     * Assigning this public field directly skips the dirty bits, so no rebind follows; the
     * subclass's setVariable does both.
     */
    public PriceState priceState;

    public CoursePriceStateClpBinding(Object _bindingComponent, View _root, TextView errorView, ProgressBar loadingProgress) {
        super(_bindingComponent, _root, 0);
        this.errorView = errorView;
        this.loadingProgress = loadingProgress;
    }
}
