/*
 * Handles the reply to a user-attributes sync and relays results to a wrapped Request.Callbacks.
 * Any status below 400 stamps the last-sync time. A 200 also saves the If-Match header as the
 * stored hash, parses the body into UserAttributes, stores its TTL in milliseconds, and hands the
 * caller a list of UserAttribute built from the key/value map. Failures are forwarded to the
 * wrapped callbacks.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.sharedpreferences.SharedPreferencesEditorWrapper;
import android.content.SharedPreferences;
import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

class UserAttributesSyncCallbacks implements Request.Callbacks {

    public final UserAttributesService service;
    public final Request.Callbacks callbacks;

    public UserAttributesSyncCallbacks(UserAttributesService service, Request.Callbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
    }

    @Override
    public final void onFailed(Object obj) {
        // The cast expects failures to arrive as Throwables; any other object throws
        // ClassCastException here.
        Throwable obj1 = (Throwable) obj;
        callbacks.onFailed(obj1);
    }

    @Override
    public final void onSucceeded(Object obj) {
        RequestResponse response = (RequestResponse) obj;
        Request.Callbacks callbacks = this.callbacks;

        // A null response or a status of 400 or above ends here with neither onSucceeded nor
        // onFailed called.
        if (response != null && response.getResponseCode() < 400) {
            long time = TimeUtils.currentTimeMillis();
            UserAttributesService service = this.service;
            // The stamp is written for every status below 400, such as 304 as well, so
            // UserAttributesSyncTask's TTL window restarts even when no body is read.
            service.preferencesUtils.putLong(time, "key_user_attrs_last_sync");
            String etag;

            // Only a 200 is parsed; other success codes leave the hash and TTL as they were and
            // call nothing back.
            if (response.getResponseCode() == 200) {
                Map headers = response.getHeaders();
                etag = (String) headers.get("If-Match");
                PreferencesUtils preferencesUtils = service.preferencesUtils;
                SharedPreferences preferencesWrapper = CoreServiceLocator.getInstabugSharedPreferences(preferencesUtils.context, preferencesUtils.preferencesName);
                // Without a preferences instance the hash is not saved, but parsing still goes on.
                if (preferencesWrapper != null) {
                    SharedPreferencesEditorWrapper editor =
                            (SharedPreferencesEditorWrapper) preferencesWrapper.edit();
                    editor.putString("key_user_attrs_hash", etag);
                    editor.apply();
                }
                UserAttributes userAttributes = null;
                // The etag variable is reused for the body text, and a missing body is parsed as
                // an empty JSON object.
                etag = "{}";
                etag = response.getResponseBody() == null ? etag : (String) response.getResponseBody();

                try {
                    UserAttributes attributes = new UserAttributes();
                    attributes.fromJson(etag);
                    userAttributes = attributes;
                } catch (JSONException e) {
                    // On a parse error userAttributes stays null, so onFailed is the only callback
                    // made.
                    callbacks.onFailed(e);
                }

                if (userAttributes != null) {
                    long ttl = userAttributes.getTtl();
                    // The TTL comes in seconds and is kept in milliseconds to match the clock the
                    // task compares against; for example, 60 is stored as 60000.
                    preferencesUtils.putLong(TimeUnit.SECONDS.toMillis(ttl), "key_user_attrs_ttl");
                    Map returnVal = userAttributes.getAttributes();
                    ArrayList list;
                    if (returnVal != null) {
                        list = new ArrayList();
                        Set entrySet = returnVal.entrySet();

                        for (Object aSuper : entrySet) {
                            Map.Entry pair = (Map.Entry) aSuper;
                            String key = (String) pair.getKey();
                            String value = (String) pair.getValue();
                            UserAttribute.Builder builder = new UserAttribute.Builder(key, value);
                            UserAttribute userAttribute = builder.build();
                            list.add(userAttribute);
                        }
                        callbacks.onSucceeded(list);
                    } else {
                        // A body with no attribute map still succeeds, with an empty list.
                        list = new ArrayList();
                        callbacks.onSucceeded(list);
                    }
                }
            }
        }
    }
}
