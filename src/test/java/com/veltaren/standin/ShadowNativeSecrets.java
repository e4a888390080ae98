// Stand-in for the native library ("secrets") that com.veltaren.android.secrets.NativeSecrets loads: under Robolectric
// the library's load is a no-op and each key answers "no key" (null where Secrets allows null, else empty); no key is made up or decoded.
package com.veltaren.standin;

import com.veltaren.android.secrets.NativeSecrets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeSecrets.class, isInAndroidSdk = false)
public class ShadowNativeSecrets {
    @Implementation
    protected String clientKey() {
        return "";
    }

    @Implementation
    protected String clientSecret() {
        return "";
    }

    @Implementation
    protected String instabug() {
        return null;
    }

    @Implementation
    protected String muxProd() {
        return "";
    }

    @Implementation
    protected String brazeUfgProd() {
        return null;
    }

    @Implementation
    protected String datadog() {
        return "";
    }

    @Implementation
    protected String zendeskClientId() {
        return "";
    }

    @Implementation
    protected String amplitudeUfgDev() {
        return "";
    }

    @Implementation
    protected String amplitudeUfgProd() {
        return "";
    }
}
