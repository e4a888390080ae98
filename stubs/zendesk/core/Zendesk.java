// Stand-in for Zendesk's core client (the Zendesk Support SDK is not served here): holds the account settings and the identity in memory; it talks to no Zendesk server.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
