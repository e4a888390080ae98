package com.instabug.library.experiments.di;

import com.instabug.library.experiments.ExperimentsManager;
import com.instabug.library.experiments.ExperimentsManagerImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * This class assembles the recipes to construct the integration graph of the experiment feature
 */
public abstract class ExperimentsServiceLocator {

    /**
     * Keeps track of every built instance, weakly held and keyed by class name.
     */
    public final static HashMap<String, WeakReference> instances = new HashMap<>();

    /**
     * Returns the registered instance while it is still reachable, otherwise builds a new one.
     * Only weak references are kept, so callers must hold the result to avoid a rebuild.
     */
    public static synchronized ExperimentsManager experimentsManager() {
        final String key = ExperimentsManager.class.getName();
        Object instance = instances.containsKey(key) ? instances.get(key).get() : null;

        if (instance == null) {
            instance = new ExperimentsManagerImpl();
            instances.put(key, new WeakReference<>(instance));
        }
        return (ExperimentsManager) instance;
    }
}
