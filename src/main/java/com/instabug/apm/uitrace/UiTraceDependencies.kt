package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.uitrace.uihangs.UiHangsDetector
import com.instabug.apm.util.powermanagement.BatteryLevelListener
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler

/**
 * Properties used to share components needed for the UiTrace handlers creation.
 *
 * @param model the used model which is responsible for holding traces data.
 * @param webViewHandler The handler responsible for capturing web view traces, may be null.
 * @param powerManagementCallback the interface responsible for handling power management states.
 * @param uiHangsHandler the handler used for ui hangs.
 * */
class UiTraceDependencies(
    val model: UiTraceCacheModel?,
    val webViewHandler: WebViewTraceHandler?,
    val powerManagementCallback: BatteryLevelListener,
    val uiHangsHandler: UiHangsDetector,
)
