/*
 * Implements the feature-flag manager by handing every operation to an ordered executor under the
 * single key "ff_executor", so clear, refresh and fetch work all go through the same keyed queue.
 * Refresh and clear enqueue an action task and return at once. Fetch submits a task carrying the
 * requested level and blocks the caller until its future yields the list. The config provider and
 * cache are held only so the tasks built with this instance can reach them.
 */
package com.instabug.library.featuresflags.managers;

import com.instabug.library.featuresflags.caching.FeatureFlagsCacheImpl;
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider;
import com.instabug.library.util.threading.OrderedExecutor;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.List;

public final class FeatureFlagsManagerImpl implements FeatureFlagsManager {
    public final FeatureFlagsConfigsProvider configsProvider;
    public final FeatureFlagsCacheImpl cache;
    /**
     * Typed as the service interface, but the constructor only accepts an OrderedExecutor, so the
     * casts in each method always succeed.
     */
    public final OrderedExecutorService executor;

    public static final class PrivateConstructorMarker {
        public PrivateConstructorMarker(int marker) {
            this();
        }

        private PrivateConstructorMarker() {
        }
    }

    static {
        new PrivateConstructorMarker(0);
    }

    public FeatureFlagsManagerImpl(FeatureFlagsConfigsProvider configsProvider, FeatureFlagsCacheImpl cache, OrderedExecutor executor) {
        this.configsProvider = configsProvider;
        this.cache = cache;
        this.executor = executor;
    }

    @Override // com.instabug.library.featuresflags.managers.FeatureFlagsManager
    public final void refreshFeatureFlags() {
        ((OrderedExecutor) this.executor).executeForKey(new FeatureFlagsActionTask(this, 1), "ff_executor");
    }

    @Override // com.instabug.library.featuresflags.managers.FeatureFlagsManager
    public final void clearFeatureFlags() {
        ((OrderedExecutor) this.executor).executeForKey(new FeatureFlagsActionTask(this, 0), "ff_executor");
    }

    @Override // com.instabug.library.featuresflags.managers.FeatureFlagsManager
    public final List getFeatureFlags(float personalizationLevel) {
        try {
            // get() blocks the calling thread until the fetch task has run, so calling this from a
            // task on the same key would wait on itself.
            Object obj = ((OrderedExecutor) this.executor).submitForKey("ff_executor", new FeatureFlagsFetchTask(this, personalizationLevel)).get();
            return (List) obj;
        } catch (Throwable throwable) {
            // Any failure from get(), such as ExecutionException or InterruptedException, reaches
            // the caller unwrapped; the throw keyword only tells the compiler this path never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the future's failure as is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
