/*
 * Starts the screen loading feature by registering activity callbacks with the shared dispatcher.
 * start() reads a value from the settings manager for the current context. When that value equals
 * 2, initHandler() lazily builds the repository and a ScreenLoadingCallbackHandler around it.
 * Otherwise a single ActivityPausedHandler is registered. The handlers and repository live in
 * mutable fields, so repeated calls reuse them instead of registering duplicates.
 */
package com.instabug.apm.screenloading.manager;

import android.content.Context;

import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ContextProvider;
import com.instabug.apm.di.Provider;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.apm.screenloading.di.ActivityPausedHandlerProvider;
import com.instabug.apm.screenloading.di.ScreenLoadingParameterizedFactoryProvider;
import com.instabug.apm.screenloading.di.ScreenLoadingValidatorFactory;
import com.instabug.apm.screenloading.handler.ActivityPausedHandler;
import com.instabug.apm.screenloading.handler.ScreenLoadingCallbackHandler;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepositoryFactory;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackDispatcher;
import com.instabug.apm.util.ErrorLogUtil;
import com.instabug.library.factory.Factory;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.settings.SettingsManager;

import java.util.concurrent.Executor;

/**
 * A simple wire for the ScreenLoading feature holding the ActivityCallbacks
 * and the ScreenLoadingCallbackHandler lifecycle logic.
 *
 * @see ActivityPausedHandler
 * @see ScreenLoadingCallbackHandler
 */
public final class ScreenLoadingManagerImpl implements ScreenLoadingManager {

    /**
     * Null until initHandler() registers a handler; once set, later initHandler() calls change
     * nothing.
     */
    public ScreenLoadingCallbackHandler screenLoadingHandler;
    public ScreenLoadingRepository repository;
    /**
     * Null until the first start() that takes the non-2 branch, and never cleared here, so it
     * stays registered even if a later start() also registers the loading handler.
     */
    public ActivityPausedHandler activityCallbacksHandler;
    public final ApmConfiguration configuration;
    public final Executor executor;
    public final SettingsManager settingsManager;
    public final Provider<ParameterizedFactory> parameterizedHandlerFactory;
    public final Provider<ActivityPausedHandler> activityCallbacksFactory;
    public final ActivityCallbackDispatcher activityCallbacks;
    public final Factory<ScreenLoadingRepository> repositoryFactory;
    public final UiTraceCacheHandler cacheHandler;
    public final InstabugApmLogger logger;
    public final Provider<Context> contextProvider;

    public ScreenLoadingManagerImpl(
            ApmConfiguration coreConfig,
            Executor executor,
            SettingsManager settingsManager,
            ScreenLoadingParameterizedFactoryProvider parameterizedHandlerFactory,
            ActivityPausedHandlerProvider activityCallbacksFactory,
            ActivityCallbackDispatcher activityCallbacks,
            ScreenLoadingRepositoryFactory repositoryFactory,
            UiTraceCacheHandler cacheHandler,
            InstabugApmLogger logger,
            ContextProvider contextProvider,
            ScreenLoadingValidatorFactory validatorFactory) {
        this.configuration = coreConfig;
        this.executor = executor;
        this.settingsManager = settingsManager;
        this.parameterizedHandlerFactory = parameterizedHandlerFactory;
        this.activityCallbacksFactory = activityCallbacksFactory;
        this.activityCallbacks = activityCallbacks;
        this.repositoryFactory = repositoryFactory;
        this.cacheHandler = cacheHandler;
        this.logger = logger;
        this.contextProvider = contextProvider;
    }

    public final void start() {
        try {
            // Any Throwable from here on, including from the factories or registration, is caught
            // and passed to the error logger instead of propagating.
            Context context = contextProvider.invoke();
            int battery = settingsManager.b(context);
            // State 2 starts the screen loading handler, otherwise only the paused-activity handler is registered
            if (battery == 2) {
                initHandler();
            } else {
                // The null check makes the paused handler a one-time registration across repeated
                // start() calls.
                if (activityCallbacksHandler == null) {
                    ActivityPausedHandler handler = this.activityCallbacksFactory.invoke();
                    activityCallbacks.registerCallbacks(handler);
                    // The field is set only after registration returns, so if registration throws
                    // it stays null and a later start() tries again.
                    this.activityCallbacksHandler = handler;
                }
            }
        } catch (Throwable e) {
            ErrorLogUtil.log(logger, "Error while starting ScreenLoading feature", e);
        }
    }

    public final void initHandler() {
        // ScreenLoadingRepositoryFactory builds a fresh ScreenLoadingRepositoryImpl on each call,
        // so the first one is kept and reused for this manager.
        if (repository == null) {
            repository = repositoryFactory.e();
        }
        ScreenLoadingRepository repo = repository;

        // A null repository skips handler creation; once a handler exists, the call does nothing.
        if (repo != null && screenLoadingHandler == null) {
            ParameterizedFactory apply = parameterizedHandlerFactory.invoke();
            // The repository is passed as the factory parameter, and the result is cast, so a
            // factory returning another type throws ClassCastException (caught by start() when
            // called from there).
            ScreenLoadingCallbackHandler screenLoadingCallbackHandler = (ScreenLoadingCallbackHandler) apply.create(repo);
            activityCallbacks.registerCallbacks(screenLoadingCallbackHandler);
            screenLoadingHandler = screenLoadingCallbackHandler;
        }
    }

}
