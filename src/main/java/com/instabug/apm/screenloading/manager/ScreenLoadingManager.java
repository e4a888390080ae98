/*
 * Marker interface for the screen loading manager; it declares no methods.
 */
package com.instabug.apm.screenloading.manager;

public interface ScreenLoadingManager {}
