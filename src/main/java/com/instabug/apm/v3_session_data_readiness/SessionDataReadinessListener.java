/*
 * Lets a component take session data once it is ready and report whether it is ready.
 */
package com.instabug.apm.v3_session_data_readiness;

import java.util.LinkedHashMap;

public interface SessionDataReadinessListener {

    void onDataReady(LinkedHashMap data);

    boolean isReady();
}
