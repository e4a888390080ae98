/*
 * Abstract base holding a WebView and a URL string variable for a subclass to apply; super is told
 * of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderWebViewBinding extends ViewDataBinding {
  public ViewHolderWebViewBinding(Object _bindingComponent, View _root, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  public String mUrl;

  public final WebView webView;
}
