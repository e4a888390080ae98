/*
 * Groups the provider, settings and runtime-configuration handler contracts and adds a session-id
 * setter; DEFAULTS exposes the single Defaults instance, whose private constructor blocks any
 * other.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface SessionReplayConfigurations extends  SessionReplayConfigurationsProvider,
        SessionReplayConfigurationsSettings,
        ReproRuntimeConfigurationsHandler {

    Defaults DEFAULTS = Defaults.INSTANCE;

    void setSessionUuid(String uuid);

    /** Shared singleton exposed through {@link #DEFAULTS}. */
    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }

}
