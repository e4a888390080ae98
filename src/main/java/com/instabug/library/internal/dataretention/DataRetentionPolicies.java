/*
 * Builds the DataDisposalTask the SDK runs for database retention. It starts the list with the
 * built-in UserDisposalPolicy and then appends every policy reported by the registered plugins, so
 * the user table is always handled first.
 */
package com.instabug.library.internal.dataretention;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.user.UserManager;

import java.util.ArrayList;
import java.util.HashSet;

public final class DataRetentionPolicies {

    // Collect the default policies along with the ones provided by plugins
    public static DataDisposalTask collectPolicies() {
        ArrayList<DisposalPolicy> policies = new ArrayList<>();
        UserManager userManager = UserManager.INSTANCE;

        // Add default policies
        policies.add(new UserDisposalPolicy());

        // Collect for plugins
        Object lock = PluginsManager.LOCK;
        ArrayList<DisposalPolicy> collected;
        // The plugin list is read under PluginsManager.LOCK. Plugins contribute nothing when
        // canUsePlugins refuses the named call, and in that case only the default policy remains.
        synchronized (lock) {
            collected = new ArrayList<>();
            if (PluginsManager.canUsePlugins("getDataDisposalPolicies()")) {
                for (Plugin plugin : (ArrayList<Plugin>) PluginsManager.plugins) {
                    collected.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        policies.addAll(collected);

        return new DataDisposalTask(policies);
    }

    public static class KeyHolder {

        public final HashSet keys = new HashSet<>();

    }

}
