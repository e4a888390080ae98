/*
 * Starts a user-attributes sync only when the cached data is stale. It compares the time since the
 * stored last-sync stamp with the stored TTL, both in milliseconds. Once the TTL is exceeded, it
 * sends the given request wrapped in UserAttributesSyncCallbacks.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

class UserAttributesSyncTask implements Runnable {

    public final Request request;
    public final UserAttributesService service;
    public final Request.Callbacks callbacks;

    public UserAttributesSyncTask(UserAttributesService service, Request request, Request.Callbacks callbacks) {
        this.service = service;
        this.request = request;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        UserAttributesService service = this.service;
        long currentTime = TimeUtils.currentTimeMillis();
        PreferencesUtils preferencesUtils = service.preferencesUtils;
        // Sync only once the cached attributes have outlived their TTL
        boolean overTtl = currentTime - preferencesUtils.getLong("key_user_attrs_last_sync") > preferencesUtils.getLong("key_user_attrs_ttl");
        // For example, a last sync at 1000 with a TTL of 60000 syncs only after the clock passes
        // 61000; exactly 61000 does not.
        if (overTtl) {
            // A null request or a fresh cache returns without calling the callbacks at all.
            if (request != null) {
                UserAttributesSyncCallbacks callbacks1 = new UserAttributesSyncCallbacks(service, callbacks);
                service.networkManager.doRequest("CORE", 1, request, callbacks1);
            }
        }
    }
}
