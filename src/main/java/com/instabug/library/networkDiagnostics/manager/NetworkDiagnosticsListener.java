/*
 * Lifecycle callbacks for start, stop, pause and resume; no call order is enforced here.
 */
package com.instabug.library.networkDiagnostics.manager;

public interface NetworkDiagnosticsListener {

    void start();

    void stop();

    void pause();

    void resume();
}
