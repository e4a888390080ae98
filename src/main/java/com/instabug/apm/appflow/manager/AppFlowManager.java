/*
 * Wires app flow tracking into SDK lifecycle callbacks. It registers a session listener with
 * SessionListenerRegistry, an app state listener with AppStateDispatcher and a session data
 * readiness listener with SessionDataReadinessProvider, and it gets the last two lazily from
 * injected Providers. initAppStateListener is the entry point and also triggers readiness
 * registration. refreshReadiness, called as a SessionReadinessObserver, retries readiness
 * registration on a worker executor when the app flow configuration is enabled. The two nullable
 * listener fields are shared state that keeps an already registered listener from being added
 * again.
 */
package com.instabug.apm.appflow.manager;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.AppFlowSessionListener;
import com.instabug.apm.appflow.configuration.AppFlowConfig;
import com.instabug.apm.appflow.configuration.AppFlowConfigProvider;
import com.instabug.apm.appflow.di.AppFlowDefaultProvider;
import com.instabug.apm.appflow.di.AppFlowHandlerProvider;
import com.instabug.apm.appflow.di.AppFlowHandlerUseCaseProvider;
import com.instabug.apm.appflow.di.AppFlowManagerProvider;
import com.instabug.apm.appflow.di.AppFlowSyncUseCaseProvider;
import com.instabug.apm.appflow.di.AppFlowUseCaseFactoryProvider;
import com.instabug.apm.appflow.di.EndFlowUseCaseProvider;
import com.instabug.apm.appflow.di.StartFlowUseCaseProvider;
import com.instabug.apm.common.concurrent.OrderedExecutorUtils;
import com.instabug.apm.di.Provider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.apm.handler.session.SessionListenerRegistry;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.apm.v3_session_data_readiness.SessionReadinessObserver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AppFlowManager implements SessionReadinessObserver {
    /**
     * Null until initAppStateListener first gets a listener; once set, later calls skip the
     * provider and the dispatcher. If the provider yields null, this stays null and the next call
     * asks the provider again.
     */
    public AppStateListener appStateListener;
    /**
     * Set only when a listener was actually added to the readiness dispatcher; while it is null,
     * initSessionReadiness asks its provider again on each call.
     */
    public SessionDataReadinessListener readinessListener;
    public final Provider appStateProvider;
    public final Provider executorProvider;
    public final AppStateDispatcher appStateDispatcher;
    public final Provider readinessProvider;
    public final AppFlowConfigProvider configuration;
    public final SessionDataReadinessProvider readinessDispatcher;
    public final Provider dispatcherProvider;
    public final Provider sessionProvider;
    public final SessionListener sessionHandler;

    public AppFlowManager(StartFlowUseCaseProvider startFlowUseCaseProvider, EndFlowUseCaseProvider endFlowUseCaseProvider, AppFlowUseCaseFactoryProvider useCaseFactoryProvider, AppFlowSyncUseCaseProvider sessionProvider, AppFlowHandlerUseCaseProvider dispatcherProvider, AppFlowConfigProvider configuration, AppFlowSessionListener sessionHandler, AppFlowManagerProvider appStateProvider, AppStateDispatcher appStateDispatcher, AppFlowDefaultProvider readinessProvider, SessionDataReadinessProvider readinessDispatcher, AppFlowHandlerProvider executorProvider) {
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configuration = configuration;
        this.sessionHandler = sessionHandler;
        this.appStateProvider = appStateProvider;
        this.appStateDispatcher = appStateDispatcher;
        this.readinessProvider = readinessProvider;
        this.readinessDispatcher = readinessDispatcher;
        this.executorProvider = executorProvider;
    }

    /**
     * Reached both from initAppStateListener on the caller's thread and from refreshReadiness on
     * the executor; the null check on the field is what stops repeat calls from adding a second
     * listener.
     */
    public final void initSessionReadiness() {
        if (this.readinessListener == null) {
            SessionDataReadinessProvider sessionDataReadinessProvider = this.readinessDispatcher;
            // A null result leaves the dispatcher's listener list untouched.
            SessionDataReadinessListener listenerProvider = (SessionDataReadinessListener) this.readinessProvider.invoke();
            if (listenerProvider != null) {
                sessionDataReadinessProvider.getClass();
                sessionDataReadinessProvider.sessionListeners.add(listenerProvider);
            } else {
                listenerProvider = null;
            }
            this.readinessListener = listenerProvider;
        }
    }

    public final void initAppStateListener() {
        // Runs on every call, outside the null guard below.
        SessionListenerRegistry.addListener(this.sessionHandler);
        if (this.appStateListener == null) {
            // Assigned before the null check, so a null provider result is stored as null and the
            // guard runs again on the next call.
            this.appStateListener = (AppStateListener) this.appStateProvider.invoke();
            AppStateDispatcher appStateDispatcher = this.appStateDispatcher;
            AppStateListener appStateListener = this.appStateListener;
            if (appStateListener != null) {
                appStateDispatcher.getClass();
                appStateDispatcher.listeners.add(appStateListener);
            }
            // Reached only while appStateListener was null on entry; after that, readiness
            // registration is retried only through refreshReadiness.
            initSessionReadiness();
        }
    }

    @Override // com.instabug.apm.v3_session_data_readiness.SessionReadinessObserver
    public final void refreshReadiness() {
        Object m;
        // The executor is fetched from the provider on every refresh rather than cached.
        ExecutorService executorService = (ExecutorService) this.executorProvider.invoke();
        // Waits for the check on the executor; any failure is only logged
        try {
            m = executorService.submit(new Callable() {
                @Override
                public final Object call() {
                    AppFlowManager manager = AppFlowManager.this;
                    // With the feature disabled nothing is registered, and the callable still
                    // completes with Unit.
                    if (((AppFlowConfig) manager.configuration).isEnabled()) {
                        manager.initSessionReadiness();
                    }
                    return Unit.INSTANCE;
                }
            }).get();
        } catch (Throwable it) {
            // Failures from submit and from get, including an exception thrown inside the
            // callable, become a failure value instead of propagating to the caller.
            m = ResultKt.createFailure(it);
        }
        Throwable exceptionOrNull = Result.a(m);
        if (exceptionOrNull != null) {
            OrderedExecutorUtils.logExecutorError(exceptionOrNull);
        }
    }
}
