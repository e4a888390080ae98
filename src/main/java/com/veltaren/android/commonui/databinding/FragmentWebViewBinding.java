/*
 * Abstract data binding for the web view fragment layout, exposing the WebView and a FrameLayout
 * named loading. Its inflate overloads inflate R.layout.fragment_web_view, and the shorter one
 * uses DataBindingUtil's default component.
 */
package com.veltaren.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class FragmentWebViewBinding extends ViewDataBinding {

    public final FrameLayout loading;

    public final WebView webView;

    public FragmentWebViewBinding(Object obj, View view, FrameLayout loading, WebView webView) {
        super(obj, view, 0);
        this.loading = loading;
        this.webView = webView;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the concrete binding created for that layout.
     */
    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }
}
