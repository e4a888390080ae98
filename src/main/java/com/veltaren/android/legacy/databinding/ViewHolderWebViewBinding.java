package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the web view; mUrl is a plain field with no change tracking here.
 */
public abstract class ViewHolderWebViewBinding extends ViewDataBinding {
  public ViewHolderWebViewBinding(Object _bindingComponent, View _root, WebView webView) {
    super(0, _root, _bindingComponent);
    this.webView = webView;
  }

  public String mUrl;

  public final WebView webView;
}
