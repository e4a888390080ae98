/*
 * Adapts a session replay data controller to the host contract and returns the same instance it
 * was built with on every call; a null passed in comes back as null.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

public final class SessionDataControllerHost implements FeatureSessionDataControllerHost {

    public final FeatureSessionDataController controller;


    public SessionDataControllerHost(final SessionReplayDataController controller) {
        this.controller = controller;
    }

    @Override
    public FeatureSessionDataController getSessionDataController() {
        return this.controller;

    }
}
