/*
 * Assembles the per-trace dependencies of a UI trace from a numeric trace id. create() makes a new
 * cache model stamped with the id. That same model is handed to the power-management factory, so
 * the battery listener is built around this trace's own model. The result also carries a web view
 * trace handler, which may be null, and a UI hang detector from the hang factory.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.UiTraceCacheModel;
import com.instabug.apm.uitrace.uihangs.UiHangDispatcherFactory;
import com.instabug.apm.uitrace.uihangs.UiHangsDetector;
import com.instabug.apm.util.powermanagement.BatteryLevelListener;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler;
import com.instabug.library.factory.Factory;
import com.instabug.library.factory.ParameterizedFactory;

public final class UiTraceHandlerFactory implements ParameterizedFactory {

    public final ParameterizedFactory webViewTraceHandlerFactory;
    public final ParameterizedFactory powerManagementFactory;
    public final Factory<UiHangsDetector> uiHangsFactory;

    public UiTraceHandlerFactory(
            WebViewTraceHandlerFactory webViewTraceHandlerFactory,
            UiTracePowerCallbackFactory powerManagementFactory,
            UiHangDispatcherFactory uiHangsFactory
    ) {
        this.webViewTraceHandlerFactory = webViewTraceHandlerFactory;
        this.powerManagementFactory = powerManagementFactory;
        this.uiHangsFactory = uiHangsFactory;
    }

    @Override
    public UiTraceDependencies create(Object traceId) {
        // The id must be a Number: Integer 7 and Long 7L both become 7L, and any other type throws
        // ClassCastException.
        long aLong = ((Number) traceId).longValue();
        UiTraceCacheModel cacheModel = new UiTraceCacheModel();
        cacheModel.traceId = aLong;

        ParameterizedFactory webViewFactory = webViewTraceHandlerFactory;
        // A null factory gives a null handler, and WebViewTraceHandlerFactory also returns null
        // while its feature is off, so the dependencies may hold no web view handler.
        WebViewTraceHandler webViewTraceHandler = webViewFactory != null ? (WebViewTraceHandler) webViewFactory.create(Long.valueOf(aLong)) : null;

        return new UiTraceDependencies(
                cacheModel,
                webViewTraceHandler,
                (BatteryLevelListener) powerManagementFactory.create(cacheModel),
                uiHangsFactory.e()
        );
    }
}
