/*
 * Abstract data binding for the account options text layout, holding a message TextView and the
 * ConstraintLayout root. The static inflate methods inflate
 * R.layout.fragment_account_options_text_view through ViewDataBinding, which creates the concrete
 * binding; the three-argument form uses the default component.
 */
package com.veltaren.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class FragmentAccountOptionsTextViewBinding extends ViewDataBinding {

    public final TextView displayMessage;

    public final ConstraintLayout rootLayout;

    public FragmentAccountOptionsTextViewBinding(Object obj, View view, TextView displayMessage, ConstraintLayout rootLayout) {
        super(obj, view, 0);
        this.displayMessage = displayMessage;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     */
    public static FragmentAccountOptionsTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountOptionsTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAccountOptionsTextViewBinding>inflateInternal(inflater, R.layout.fragment_account_options_text_view, root, attachToRoot, component);
    }
}
