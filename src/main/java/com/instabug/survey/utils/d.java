/*
 * Two Play store helpers, both keyed by the package name from InstabugDeviceProperties.c. One
 * sends a GET request for the app's store page through NetworkManager and writes the outcome into
 * the b and d fields of the settings singleton from its callbacks. The other opens the store
 * listing, trying the market scheme first and the web page second.
 */
package com.instabug.survey.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.settings.a;

import java.io.FileNotFoundException;

public abstract class d {
    public static void a(final Context context) {
        int maxNumberOfSurvey = com.instabug.survey.settings.c.b_3;
        a.a().getClass();
        String url = "https://play.google.com/store/apps/details?id=" +
                InstabugDeviceProperties.c(context);
        NetworkManager networkManager = new NetworkManager();
        Request.Builder builder = new Request.Builder();
        builder.c = "GET";
        builder.a = url;
        builder.m = true;
        // The first callback gets a Throwable when the request fails, and the second gets a
        // RequestResponse when it succeeds. Both set d to true, and they differ only in the value
        // they give b.
        networkManager.doRequest("SURVEYS", 1, builder.c(), new Request.Callbacks() {
            @Override
            public final void a(Object obj) {
                Throwable th = (Throwable) obj;
                String str;
                // A FileNotFoundException is logged as the app not being found on the store; any
                // other error is logged with its text.
                if (th instanceof FileNotFoundException) {
                    str = "Couldn't find this app on playstore";
                } else {
                    str = "checkingIsLiveApp got error: " + th.toString();
                }
                InstabugSDKLogger.h("IBG-Surveys", str);
                int maxNumberOfSurvey = com.instabug.survey.settings.c.b_3;
                // Any failure sets b to false.
                a.a().b = false;
                a.a().d = true;
            }

            @Override
            public final void c(Object obj) {
                RequestResponse requestResponse = (RequestResponse) obj;
                InstabugSDKLogger.g("d", "checkingIsLiveApp succeeded, Response code: " + requestResponse.getResponseCode());
                int maxNumberOfSurvey = com.instabug.survey.settings.c.b_3;
                a.a().d = true;
                boolean isLive;
                // Only an exact 200 sets b to true; a 404 or a 301, for example, sets it to false.
                if (requestResponse.getResponseCode() == 200) {
                    isLive = true;
                } else {
                    isLive = false;
                }
                a.a().b = isLive;
            }
        });
    }

    public static void b(Context context) {

        // The store app's market: link is tried first.
        Uri uri = Uri.parse("market://details?id=" + InstabugDeviceProperties.c(context));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // NEW_TASK is needed so the start also works when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // When nothing handles market: links, the same listing's web page is opened instead. A
            // failure there is only logged, so the caller never sees an exception.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + InstabugDeviceProperties.c(context)))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Surveys", "Error: " + e.getMessage() + " while rating app");
            }
        }
    }

}
