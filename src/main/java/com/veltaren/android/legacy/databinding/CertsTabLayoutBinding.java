/*
 * Abstract binding for a TabLayout inside a container. It declares two Boolean inputs, visible and
 * paddingEnabled, which implementations store through their setters.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class CertsTabLayoutBinding extends ViewDataBinding {
    /**
     * Both inputs are null until their setters run. Implementations treat null as false when
     * binding.
     */
    public Boolean mVisible;
    public Boolean mPaddingEnabled;
    public final TabLayout tabLayout;

    public CertsTabLayoutBinding(Object _bindingComponent, View _root
        , TabLayout tabLayout) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setPaddingEnabled(Boolean paddingEnabled);
}
