// Stand-in for the device's Widevine content-decryption module behind android.media.MediaDrm, which Robolectric does
// not provide: it opens sessions, turns a stream's initialisation data into the key request the app sends to its
// licence server, and keeps a licence the server answers with (offline ones under a key-set id). Nothing is decrypted.
package com.veltaren.standin;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.PersistableBundle;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Licences kept offline, by key-set id. */
    private static final Map<String, byte[]> OFFLINE = new HashMap<>();

    /** Each open session and the key type last asked for in it. */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> properties = new HashMap<>(Map.of("securityLevel", "L3"));

    private static boolean isWidevine(byte[] uuid) {
        ByteBuffer bytes = ByteBuffer.wrap(uuid);
        return new UUID(bytes.getLong(), bytes.getLong()).equals(WIDEVINE);
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    private static byte[] newId() {
        byte[] id = new byte[8];
        RANDOM.nextBytes(id);
        return id;
    }

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(byte[] uuid, String mimeType, int securityLevel) {
        return isWidevine(uuid);
    }

    @Implementation
    protected void native_setup(Object mediaDrm, byte[] uuid, String appPackageName) throws UnsupportedSchemeException {
        if (!isWidevine(uuid)) {
            throw new UnsupportedSchemeException("Only Widevine is supported on this device");
        }
    }

    @Implementation
    protected byte[] openSessionNative(int securityLevel) {
        byte[] id = newId();
        sessions.put(hex(id), MediaDrm.KEY_TYPE_STREAMING);
        return id;
    }

    @Implementation
    protected void closeSessionNative(byte[] sessionId) {
        sessions.remove(hex(sessionId));
    }

    /** The request carries the stream's initialisation data as its challenge; the app names the licence server. */
    @Implementation
    protected MediaDrm.KeyRequest getKeyRequestNative(byte[] scope, byte[] init, String mimeType, int keyType,
            HashMap<String, String> optionalParameters) {
        if (keyType != MediaDrm.KEY_TYPE_RELEASE && !sessions.containsKey(hex(scope))) {
            throw new IllegalStateException("Session is not open");
        }
        if (keyType != MediaDrm.KEY_TYPE_RELEASE) {
            sessions.put(hex(scope), keyType);
        }
        MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(request, "mData", init == null ? scope : init);
        ReflectionHelpers.setField(request, "mDefaultUrl", "");
        ReflectionHelpers.setField(request, "mRequestType",
                keyType == MediaDrm.KEY_TYPE_RELEASE ? MediaDrm.KeyRequest.REQUEST_TYPE_RELEASE : MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        return request;
    }

    /** A licence for an offline request is kept under a new key-set id, which is returned; others stay in the session. */
    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException {
        if (response == null || response.length == 0) {
            throw new DeniedByServerException("Empty licence");
        }
        Integer keyType = sessions.get(hex(scope));
        if (keyType == null || keyType != MediaDrm.KEY_TYPE_OFFLINE) {
            return new byte[0];
        }
        byte[] keySetId = newId();
        OFFLINE.put(hex(keySetId), response);
        return keySetId;
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        if (!OFFLINE.containsKey(hex(keySetId))) {
            throw new IllegalArgumentException("Unknown key set");
        }
    }

    @Implementation
    protected void removeKeys(byte[] keySetId) {
        OFFLINE.remove(hex(keySetId));
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        return new HashMap<>();
    }

    @Implementation
    protected String getPropertyString(String name) {
        return properties.getOrDefault(name, "");
    }

    @Implementation
    protected void setPropertyString(String name, String value) {
        properties.put(name, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        return new byte[0];
    }

    @Implementation
    protected PersistableBundle getMetricsNative() {
        return new PersistableBundle();
    }
}
