/*
 * Stores the experiments store limit taken from a settings response and hands experiment reads to
 * a lazily built cache. The cache instance is kept in ExperimentsServiceLocator's weakly
 * referenced registry, so it may be rebuilt after being collected.
 */
package com.instabug.library.experiments;

import android.content.SharedPreferences;

import com.instabug.library.experiments.cache.ExperimentsCache;
import com.instabug.library.experiments.cache.ExperimentsCacheImpl;
import com.instabug.library.experiments.di.ExperimentsServiceLocator;
import com.instabug.library.settings.SettingsCache;
import com.instabug.library.settings.SettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Default implementation of {@link ExperimentsManager}.
 */
public class ExperimentsManagerImpl implements ExperimentsManager {

    private static final String STORE_LIMIT_CONFIGS = "experiments_limit";
    private static final int DEFAULT_STORE_LIMIT = 200;

    /**
     * handler for main component to set experiments limit
     * @param responseObject main response
     */
    @Override
    public final void setExperimentsLimit(JSONObject responseObject) {
        // optInt falls back to 200 when the key is missing or not numeric: {"experiments_limit":
        // 50} stores 50, while {} stores 200.
        int limit = responseObject.optInt(STORE_LIMIT_CONFIGS, DEFAULT_STORE_LIMIT);
        if (SettingsManager.g() != null) {
            SettingsCache settingsCache = SettingsCache.getInstance();
            if (settingsCache != null) {
                SharedPreferences.Editor editor = settingsCache.editor;
                if (editor != null) {
                    // commit writes synchronously; the value is dropped silently when
                    // SettingsManager.g(), the settings cache or its editor is null.
                    editor.putInt("ib_experiments_store_limit", limit).commit();
                }
            }
        }
    }

    @Override
    public final List getExperiments(float storeLimit) {
        ExperimentsCache cache;
        // Resolves the cache instance from the service locator's registry
        synchronized (ExperimentsServiceLocator.class) {
            final String key = ExperimentsCache.class.getName();
            HashMap<String, WeakReference> instances = ExperimentsServiceLocator.instances;
            // An entry whose weak referent was collected reads as null, so a fresh
            // ExperimentsCacheImpl replaces it.
            Object instance = instances.containsKey(key) ? instances.get(key).get() : null;

            if (instance == null) {
                instance = new ExperimentsCacheImpl();
                instances.put(key, new WeakReference<>(instance));
            }
            cache = (ExperimentsCache) instance;
        }
        return cache.getExperiments(storeLimit);
    }
}
