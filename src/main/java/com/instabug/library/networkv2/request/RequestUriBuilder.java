/*
 * Thin holder around a public Android Uri.Builder, created only through create(), whose toString
 * returns the builder's own text.
 */
package com.instabug.library.networkv2.request;

import android.net.Uri;

public class RequestUriBuilder {
    public final Uri.Builder builder = new Uri.Builder();

    private RequestUriBuilder() {
    }

    public static RequestUriBuilder create() {
        return new RequestUriBuilder();
    }


    @Override
    public final String toString() {
        return builder.toString();
    }
}
