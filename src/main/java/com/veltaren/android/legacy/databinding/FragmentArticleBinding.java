/*
 * Holds the article layout's frame container and web view; it passes 0 to the ViewDataBinding
 * constructor, so no observable fields are reserved.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentArticleBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final WebView webView;

    public FragmentArticleBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
