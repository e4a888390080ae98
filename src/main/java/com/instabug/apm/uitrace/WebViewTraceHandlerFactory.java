/*
 * Creates a web view trace handler for a trace id, but only while web view tracing is enabled.
 * create() reads the settings from its provider on every call and delegates construction to the
 * injected handler factory with the id. Any handler it gets is registered with the listener
 * registry before being returned. When the settings are missing or the feature is off, it returns
 * null without calling the handler factory or touching the registry.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.di.Provider;
import com.instabug.apm.di.UiTraceSettingsProvider;
import com.instabug.apm.uitrace.di.AppStateProvider;
import com.instabug.apm.uitrace.di.ConfigurationProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceListenerRegistry;
import com.instabug.library.factory.ParameterizedFactory;

public final class WebViewTraceHandlerFactory implements ParameterizedFactory {

    public final ParameterizedFactory handlerFactory;
    public final Provider<WebViewTraceSettings> webViewTraceConfigurationProvider;
    public final Provider<WebViewTraceListenerRegistry> webViewTraceManagerProvider;

    public WebViewTraceHandlerFactory(
            UiTraceSettingsProvider handlerFactory,
            AppStateProvider webViewTraceConfigurationProvider,
            ConfigurationProvider webViewTraceManagerProvider) {
        this.handlerFactory = handlerFactory;
        this.webViewTraceConfigurationProvider = webViewTraceConfigurationProvider;
        this.webViewTraceManagerProvider = webViewTraceManagerProvider;
    }

    @Override
    public WebViewTraceHandler create(Object traceId) {
        // Integer and Long ids both become a long; any non-Number throws ClassCastException.
        long id = ((Number) traceId).longValue();
        WebViewTraceSettings settings = webViewTraceConfigurationProvider.invoke();

        // Settings are fetched per call, so turning the feature on or off applies to the next
        // handler created, not to ones already made.
        boolean isFeatureEnabled = settings != null && settings.isFeatureEnabled();
        ParameterizedFactory webViewFactory = isFeatureEnabled
                ?
                handlerFactory :
                null;

        WebViewTraceHandler webViewTraceHandler = webViewFactory != null ? (WebViewTraceHandler) webViewFactory.create(Long.valueOf(id)) : null;
        if (webViewTraceHandler != null) {
            WebViewTraceListenerRegistry webViewTraceListenerRegistry = webViewTraceManagerProvider.invoke();
            // A missing registry leaves the handler unregistered, but it is still returned to the
            // caller.
            if (webViewTraceListenerRegistry != null) {
                webViewTraceListenerRegistry.register(webViewTraceHandler);
            }
        }

        return webViewTraceHandler;
    }
}
