package com.instabug.apm.v3_session_data_readiness;

import com.instabug.library.sessionV3.di.SessionV3Module;
import com.instabug.library.sessionV3.sync.BatchingFilter;
import com.instabug.library.sessionV3.sync.BatchingFilterRegistry;
import com.instabug.library.sessionV3.sync.SessionBatchingFilterKt;

/**
 * When the session is ready, registers the shared batching filter with the global registry.
 */
public final class SessionBatchingRegistrar implements SessionReadyCallback {

    @Override
    public void invoke() {
        BatchingFilter filter = SessionBatchingFilterKt.batchingFilter;
        // Touches the session module so it is loaded before the filter is registered
        SessionV3Module module = SessionV3Module.INSTANCE;
        BatchingFilterRegistry.INSTANCE.register(filter);
    }
}
