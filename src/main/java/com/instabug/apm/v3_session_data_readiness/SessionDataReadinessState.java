/*
 * A mutable readiness flag that starts as true, with no synchronization.
 */
package com.instabug.apm.v3_session_data_readiness;

public final class SessionDataReadinessState {

    public boolean ready = true;
}
