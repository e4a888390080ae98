/*
 * Abstract binding for the quiz layout that exposes its WebView and registers no observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuizBinding extends ViewDataBinding {
  public final WebView webView;

  public FragmentQuizBinding(Object _bindingComponent, View _root,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    // Keeps the WebView so callers can reach it through the binding.
    this.webView = webView;
  }
}
