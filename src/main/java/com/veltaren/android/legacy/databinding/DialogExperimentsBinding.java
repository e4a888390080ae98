/*
 * Abstract base exposing the two LinearLayout containers of an experiments dialog; it has no bound
 * variables and observes no fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogExperimentsBinding extends ViewDataBinding {

    public final LinearLayout experimentContainer;
    public final LinearLayout variablesContainer;

    public DialogExperimentsBinding(Object _bindingComponent, View _root, LinearLayout experimentContainer, LinearLayout variablesContainer) {
        super(_bindingComponent, _root, 0);
        this.experimentContainer = experimentContainer;
        this.variablesContainer = variablesContainer;
    }
}
