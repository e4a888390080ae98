// Stand-in for Firebase Performance's URLConnection wrapper: opens the stream; no network metric is recorded or sent.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static InputStream openStream(URL url) throws IOException {
        return url.openConnection().getInputStream();
    }
}
