// Stand-in for Zendesk's Support module: takes the core client once it is initialised.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public synchronized void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) {
            throw new IllegalStateException("Zendesk must be initialised before Support");
        }
        this.zendesk = zendesk;
    }
}
