/*
 * Abstract data binding for the bottom sheet menu layout; it exposes one LinearLayout, menuLayout,
 * and registers no observed fields.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetMenuBinding extends ViewDataBinding {

    public final LinearLayout menuLayout;

    public BottomSheetMenuBinding(Object obj, View view, LinearLayout menuLayout) {
        super(obj, view, 0);
        this.menuLayout = menuLayout;
    }
}
