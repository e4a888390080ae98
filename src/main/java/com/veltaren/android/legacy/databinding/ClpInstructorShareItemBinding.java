/*
 * Declares the binding for a CLP instructor share row: one TextView plus three variables, a click
 * listener, an int resource value and the text, whose setters the implementation supplies. The
 * static inflate builds the clp_instructor_share_item layout with the default binding component
 * and returns its binding.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class ClpInstructorShareItemBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final TextView shareView;

    public View.OnClickListener mClickListener;
    /**
     * Stays 0 until setTextColorRes is called.
     */
    public int mTextColorRes;
    public String mText;

    public ClpInstructorShareItemBinding(Object bindingComponent, View root, TextView shareView) {
        super(bindingComponent, root, 0);
        this.shareView = shareView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTextColorRes(int textColorRes);

    public abstract void setText(String text);

    public static ClpInstructorShareItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any component-level adapters registered
        // there apply to this row.
        return ViewDataBinding.<ClpInstructorShareItemBinding>inflateInternal(inflater, R.layout.clp_instructor_share_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
