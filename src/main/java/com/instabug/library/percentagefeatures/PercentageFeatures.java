/*
 * Decides whether a named feature is on for this install by comparing a stored random value for
 * the install with a percentage passed in. setFeaturePercentage loads the pair saved under the
 * feature name plus "_percentage" into PercentageData and draws a new random value when needed. It
 * then records the new percentage, saves the pair back through SettingsPreferences and reports the
 * result via SettingsManager.setFeatureEnabled. Nothing happens when SettingsManager has no
 * instance.
 */
package com.instabug.library.percentagefeatures;

import android.content.SharedPreferences;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.SettingsPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PercentageFeatures {
    public static void setFeaturePercentage(String featureName, double val) {
        if (SettingsManager.getInstance() != null) {
            SettingsManager.getInstance().getClass();
            PercentageData jsonData = new PercentageData();
            SettingsPreferences preferences = SettingsPreferences.getInstance();
            String cachedJson = "";
            if (preferences != null) {
                SettingsPreferences settings = SettingsPreferences.getInstance();
                settings.getClass();
                jsonData = new PercentageData();
                SharedPreferences wrapper = settings.preferences;
                String storedJson;
                if (wrapper != null) {
                    // A missing key yields a default that loadFromJson cannot parse, leaving both
                    // values at 0.0 so a fresh random value is drawn below.
                    storedJson = wrapper.getString(featureName.concat("_percentage"), "");
                } else {
                    storedJson = "";
                }
                if (storedJson != null) {
                    jsonData.loadFromJson(storedJson);
                }
            }
            /*
             * The user's random sdk value is generated once and kept in prefs.
             * It is only generated again when one of the stored values is still zero.
             */
            if (jsonData.beValue == 0.0 || jsonData.sdkValue == 0.0) {
                // nextDouble lies in [0, 1), and rounding HALF_UP to two places maps e.g. 0.4567
                // to 0.46, 0.996 to 1.0 and 0.004 to 0.0, which triggers a new draw on the next
                // call.
                jsonData.sdkValue = BigDecimal.valueOf((new Random()).nextDouble())
                        .setScale(2, RoundingMode.HALF_UP)
                        .doubleValue();
            }
            // The passed percentage always replaces the stored one; e.g. sdkValue 0.46 with val
            // 0.5 gives enabled true, with val 0.4 false, and val 0.0 never enables since sdkValue
            // is not negative.
            jsonData.beValue = val;

            /*
             * The feature is enabled when the user's sdk value
             * is below the percentage given by the backend.
             */
            boolean enabled = jsonData.sdkValue < jsonData.beValue;

            if (SettingsManager.getInstance() != null) {
                // The pair is saved only when this call returns non-null and the editor exists,
                // but the enable decision below is reported either way.
                if (androidx.media3.exoplayer.drm.d.m() != null) {
                    SettingsPreferences settings = SettingsPreferences.getInstance();
                    settings.getClass();
                    SharedPreferences.Editor editor = settings.editor;
                    if (editor != null) {
                        String key = featureName.concat("_percentage");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("be_value", jsonData.beValue);
                            object.put("sdk_value", jsonData.sdkValue);
                            cachedJson = object.toString();
                        } catch (JSONException e) {
                        }
                        // If building the JSON throws, cachedJson keeps its initial value and that
                        // is what gets stored.
                        editor.putString(key, cachedJson);
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so the next call reads the new pair.
                        editor.apply();
                    }
                }
                SettingsManager.getInstance().getClass();
                SettingsManager.setFeatureEnabled(featureName, enabled);
            }
        }
    }
}
