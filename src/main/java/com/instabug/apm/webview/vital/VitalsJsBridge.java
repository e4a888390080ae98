/*
 * Page scripts in a WebView can call the three annotated methods by name, each with one double.
 * The static initializer creates a single Companion when the class loads and keeps no reference to
 * it.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;

/**
 * JavaScript interface exposed to WebView pages to report their vitals.
 */
public final class VitalsJsBridge {

    static {
        new Companion(0);
    }

    @JavascriptInterface
    public void onLCP(double delay) {
    }

    @JavascriptInterface
    public void onFid(double duration) {
    }

    @JavascriptInterface
    public void onCls(double clsValue) {
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
