/*
 * Fetches the app's enabled-features list through the service's network manager in two stages
 * chosen by mode. Mode 0 only reposts a mode-1 copy of itself to the thread pool. Any other mode
 * logs, builds the request, and sends it wrapped in FeaturesCallbacks, which receives the caller's
 * callbacks.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;

public final class FeaturesFetchTask implements Runnable {

    public final FeaturesService service;
    public final Request.Callbacks callbacks;
    public final int mode;

    public FeaturesFetchTask(FeaturesService service, Request.Callbacks callbacks, int mode) {
        this.mode = mode;
        this.service = service;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Request.Callbacks callbacks = this.callbacks;
        FeaturesService service = this.service;
        switch (mode) {
            // Although default is listed first, it covers every mode except 0, including the mode
            // 1 that case 0 posts.
            default:
                // With null callbacks nothing is fetched at all.
                if (callbacks != null) {
                    try {
                        InstabugSDKLogger.d("IBG-Core", "Getting enabled features for this application");
                        Request retTr = FeaturesService.buildFeaturesRequest();
                        service.networkManager.doRequest("CORE", 1, retTr, new FeaturesService.FeaturesCallbacks(service, callbacks));
                    } catch (JSONException e) {
                        // A JSON error while building the request goes straight to onFailed, and
                        // no request is sent.
                        callbacks.onFailed(e);
                    }
                }
                break;
            case 0:
                // Mode 0 only hands the actual fetch (mode 1) over to the thread pool
                PoolProvider.postTask(new FeaturesFetchTask(service, callbacks, 1));
        }
    }
}
