/*
 * Turns UI trace collection on and off from the configuration flags in e. a() sets things up and
 * c() re-applies the flags later, and both reach d(). Depending on b(), d() installs either the
 * callbacks object m or the handler n: it fetches the object from a provider, calls its c() and
 * passes it to registry a. When e.e() is false, c() unwinds both objects, then hands every trace
 * held in repository g to its handler and calls the completion handler.
 */
package com.instabug.apm.uitrace.manager;

import android.content.Context;

import com.instabug.apm.di.d;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import java.util.Map;
import java.util.concurrent.Executor;

public final class b implements a {
    public final com.instabug.apm.uitrace.activitycallbacks.b a;
    /**
     * m and n stay null until d() fills them, and c() resets both to null. A non-null value stops
     * d() from creating and passing on a second instance.
     */
    public com.instabug.apm.uitrace.activitycallbacks.a m;
    public final com.instabug.apm.util.device.a i;
    public final d b;
    public final com.instabug.apm.configuration.c e;
    public final Executor f;
    public com.instabug.apm.uitrace.handler.a n;
    /**
     * Used only in a(). What it returns may be null and is never stored in a field.
     */
    public final d d_2;
    public final d c;
    public final d l;
    public final com.instabug.apm.logger.internal.a k;
    public final com.instabug.apm.uitrace.repo.a g;
    public final SettingsManager j;
    public final InstabugInternalTrackingDelegate h;

    public b(final com.instabug.apm.uitrace.activitycallbacks.b activityCallbackRegistry,
             final com.instabug.apm.uitrace.di.d callbackProvider,
             final com.instabug.apm.uitrace.di.b handlerProvider,
             final com.instabug.apm.uitrace.di.c handlerFactory,
             final com.instabug.apm.configuration.d configuration,
             final Executor executor,
             final com.instabug.apm.uitrace.repo.a repository,
             final InstabugInternalTrackingDelegate trackingDelegate,
             final com.instabug.apm.util.device.b deviceInfo,
             final SettingsManager settingsManager,
             final com.instabug.apm.logger.internal.a logger,
             final com.instabug.apm.di.c contextProvider) {
        this.a = activityCallbackRegistry;
        this.b = callbackProvider;
        this.c = handlerProvider;
        this.d_2 = handlerFactory;
        this.e = configuration;
        this.f = executor;
        this.g = repository;
        this.h = trackingDelegate;
        this.i = deviceInfo;
        this.j = settingsManager;
        this.k = logger;
        this.l = contextProvider;
    }

    /**
     * True only when SettingsManager.b, given the Context from provider l, returns 2. This result
     * picks which of the two branches d() takes.
     */
    public final boolean b() {
        return SettingsManager.b((Context) l.invoke()) == 2;
    }

    public final void d() {
        if (b()) {
            // The null check here, like the one on n below, makes repeated calls do nothing once
            // an instance is installed.
            if (m == null) {
                final com.instabug.apm.uitrace.activitycallbacks.a activityCallbacks = (com.instabug.apm.uitrace.activitycallbacks.a) b.invoke();
                activityCallbacks.c();
                a.a(activityCallbacks);
                m = activityCallbacks;
            }
        } else if (n == null) {
            // Only one branch runs per call. If b() changes between calls, both m and n can end up
            // set, and c() clears both.
            final com.instabug.apm.uitrace.handler.a handler = (com.instabug.apm.uitrace.handler.a) c.invoke();
            handler.c();
            a.a(handler);
            n = handler;
        }
    }

    public final void a() {
        try {
            // Both conditions must hold. The object from d_2 is not kept in m or n, and c()
            // removes only those two from a.b.
            if (b() && e.A0()) {
                final com.instabug.apm.uitrace.activitycallbacks.a activityCallbacks = (com.instabug.apm.uitrace.activitycallbacks.a) d_2.invoke();
                if (activityCallbacks != null) {
                    activityCallbacks.c();
                    a.a(activityCallbacks);
                }
            }
            // As in c(), d() only runs when e.e() is true.
            if (e.e()) {
                d();
            }
        } catch (Throwable th) {
            // Any Throwable from the providers or the callbacks is logged through k and not
            // rethrown, so a failed setup does not reach the caller.
            com.instabug.apm.util.d.a(this.k, "Error while initializing Ui traces feature", th);
        }
    }

    public final void c() {
        com.instabug.apm.uitrace.repo.a repository = this.g;
        if (e.e()) {
            d();
            // When e.g() is true, clearing the local copy skips the repository's h() step. The
            // field g itself stays unchanged.
            if (e.g()) {
                repository = null;
            }
            if (repository != null) {
                ((com.instabug.apm.uitrace.repo.b) repository).h();
            }
        } else {
            // Unregister and drop every registered callback, then end all running traces
            final com.instabug.apm.uitrace.activitycallbacks.a activityCallbacks = this.m;
            // b() is called on each object before it leaves a.b. Each field is then set to null
            // even if it already was null, so the next d() call installs fresh objects.
            if (activityCallbacks != null) {
                activityCallbacks.b();
                a.b.remove(activityCallbacks);
            }
            this.m = null;
            final com.instabug.apm.uitrace.handler.a handler = this.n;
            if (handler != null) {
                handler.b();
                a.b.remove(handler);
            }
            this.n = null;
            final com.instabug.apm.uitrace.repo.b repositoryImpl = (com.instabug.apm.uitrace.repo.b) repository;
            // Each stored trace value is passed to the repository's d_2 handler before the map is
            // cleared, so no entry is dropped unprocessed. The keys are not used.
            for (Object item : repositoryImpl.i().entrySet()) {
                final Map.Entry entry = (Map.Entry) item;
                final com.instabug.apm.uitrace.d trace = (com.instabug.apm.uitrace.d) entry.getValue();
                ((com.instabug.apm.uitrace.handler.f) repositoryImpl.d_2).a(trace);
            }
            repositoryImpl.i().clear();
            // a_4 may return null; the completion call is skipped in that case.
            final com.instabug.apm.uitrace.handler.c completionHandler = (com.instabug.apm.uitrace.handler.c) repositoryImpl.a_4.invoke();
            if (completionHandler != null) {
                completionHandler.a();
            }
        }
    }
}
