package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the web view fragment layout, exposing the WebView and its loading overlay
 * container.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {

    public final FrameLayout loadingContainer;

    public final WebView webView;

    public FragmentWebViewBinding(Object obj, View view, FrameLayout loadingContainer, WebView webView) {
        super(obj, view, 0);
        this.loadingContainer = loadingContainer;
        this.webView = webView;
    }
}
