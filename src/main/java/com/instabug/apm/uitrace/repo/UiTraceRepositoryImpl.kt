/*
 * Keeps live UI traces in a map keyed by runtime trace id and drives their lifecycle. startTrace
 * creates or reuses an entry, registers the battery and power-save receivers for its callback,
 * starts hang tracking and fills the model. attachSessionId back-fills a missing session id.
 * endTrace and endAllTraces stamp end values, release resources through the end handler and drop
 * entries. Each step notifies the listener from listenerProvider when one exists.
 */
package com.instabug.apm.uitrace.repo

import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.handler.session.SessionHandlerImpl
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.uitrace.UiTraceDependencies
import com.instabug.apm.uitrace.di.UiTraceHandlerProvider
import com.instabug.apm.uitrace.di.WeakFactoryProvider
import com.instabug.apm.uitrace.handler.UiTraceEndHandler
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class UiTraceRepositoryImpl(
    private val listenerProvider: UiTraceHandlerProvider,
    private val traceFactoryProvider: WeakFactoryProvider,
    private val logger: InstabugApmLogger,
    private val uiTraceHandler: UiTraceEndHandler
) : UiTraceRepository {

    /**
     * Built on first access through getUiTracesMap, and every method works on this same instance.
     */
    private val tracesMapLazy = lazy { LimitedLinkedHashmap<String, UiTraceDependencies>(5) }

    /**
     * Logs an empty message when the throwable has none, then forwards the throwable as a
     * non-fatal.
     */
    private fun reportError(t: Throwable) {
        logger.logError(t.message ?: "", t)
        NonFatalReporter.reportNonFatal(t.message, 0, t)
    }

    /**
     * Entries stay in the map, so a later endTrace or endAllTraces still finds and completes them.
     */
    override fun stopAllTraces() {
        getUiTracesMap().values
            .asSequence()
            .map { it.uiHangsHandler }
            .forEach {
                it.stop()
                it.reset()
            }
        listenerProvider.invoke()?.onTraceStop()
    }

    /**
     * If ending any one trace throws, the rest are skipped and clear() is not reached, so every
     * entry stays in the map.
     */
    override fun endAllTraces(params: UiTraceEndParams) {
        val uiTraces = getUiTracesMap()
        try {
            uiTraces.forEach { (_, uiTrace) ->
                applyEndParams(uiTrace, params)
            }
            uiTraces.clear()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    private fun applyEndParams(uiTrace: UiTraceDependencies, params: UiTraceEndParams) {
        uiTrace.model.apply {
            refreshRate = params.refreshRate
            // The end param is an absolute time, not a duration: a start of 1_000_000 and an end
            // of 1_250_000 give an elapsed time of 250_000.
            elapsedTimeMicro = params.elapsedTimeMicro - startTimeMicro
            // A null name counts as an empty string. activityClassName is set only when the ended
            // activity differs from the trace name.
            if ((name ?: "") != params.activityClassName) {
                activityClassName = params.activityClassName
            }
            moduleName = params.moduleName
            uiTrace.uiHangsHandler.getCounters()?.let {
                successCount = it.successCount
                failureCount = it.failureCount
            } ?: run {
                successCount = -1
                failureCount = -1
            }

            // Counters were read above, before notifyTraceEnded stops and resets the hang handler.
            // The listener then receives the finished model.
            uiTrace.webViewHandler?.stop()
            uiTraceHandler.notifyTraceEnded(uiTrace)
            listenerProvider.invoke()?.onTraceCompleted(this)
        }
    }

    override fun attachSessionId(sessionId: String) {
        try {
            getUiTracesMap().values
                .asSequence()
                .map {
                    it.model
                }
                .filter { model ->
                    model.sessionId == null
                }
                .forEach { model ->
                    model.sessionId = sessionId
                    listenerProvider.invoke()?.onTraceStarted(model)
                }
        } catch (t: Throwable) {
            reportError(t)

        }
    }

    private fun getUiTracesMap(): LimitedLinkedHashmap<String, UiTraceDependencies> {
        return tracesMapLazy.value
    }


    override fun startTrace(runtimeTraceId: String, params: UiTraceInitParams) {
        val traceId = params.traceId
        // An existing entry for this id is reused and reinitialized; otherwise one is created. A
        // null result (a blank id or no factory) makes the whole call a no-op.
        val uiTrace = getUiTracesMap()[runtimeTraceId] ?: createTrace(traceId, runtimeTraceId)
        uiTrace?.let {
            uiTraceHandler.run {
                batteryReceiverProvider.invoke()?.apply {
                    try {
                        // Locking on the receiver keeps the size check and the add together. Only
                        // the first callback registers the receiver with the context; later ones
                        // are just appended.
                        synchronized(this) {
                            // return@apply leaves only this receiver's block, so the power-save
                            // step and the hang start still run.
                            if (it.powerManagementCallback == null) return@apply
                            if (receivers.size > 0) {
                                logger.logDebug("BatteryLevelChangeBroadcast is already registered. Skipping re-registering")
                            } else {
                                context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                                logger.logDebug("batteryLevelReceiver registered on ${it.powerManagementCallback?.javaClass?.simpleName}")
                            }
                            receivers.add(it.powerManagementCallback)
                        }
                    } catch (e: Exception) {
                        logger.logDebug("Error: ${e.message}While registering battery level receiver")
                    }
                }
                powerSaveReceiverProvider.invoke()?.apply {
                    try {
                        synchronized(this) {
                            if (it.powerManagementCallback == null) return@apply
                            if (receivers.size > 0) {
                                logger.logDebug("PowerSaveModeBroadcast is already registered. Skipping re-registering")
                            } else {
                                context.registerReceiver(this, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
                                logger.logDebug("PowerSaveModeReceiver registered on ${it.powerManagementCallback!!.javaClass.simpleName}")
                            }
                            receivers.add(it.powerManagementCallback)
                        }
                    } catch (e: Exception) {
                        logger.logDebug("Error: ${e.message}While registering power saver mode receiver")
                    }
                }
                it.uiHangsHandler.start()
            }
            val model = it.model
            model.name = params.name
            model.screenTitle = params.screenTitle

            // session ID will be captured or passed null as no session has started
            model.sessionId = (uiTraceHandler.sessionHandlerProvider as SessionHandlerImpl).currentSession()?.id
            model.batteryLevel = params.batteryLevel
            model.isPowerSaveModeEnabled = params.isPowerSaveModeEnabled
            model.screenOrientation = params.screenOrientation
            model.timeStampMicros = params.timeStampMicros
            model.startTimeMicro = params.startTimeMicro
            model.isUserDefined = params.isUserDefined
            listenerProvider.invoke()?.onTraceStarted(model)
        }
    }

    override fun endTrace(runtimeTraceId: String, params: UiTraceEndParams): UiTraceCacheModel? {
        val uiTraces = getUiTracesMap()
        // An unknown id is only logged and yields null.
        val uiTraceDependencies = uiTraces[runtimeTraceId]
        if (uiTraceDependencies == null) {
            logger?.logDebug("uiTraceModel is null, can't update")
        }
        return uiTraceDependencies?.takeIf { true }?.let {
            try {
                // On success the entry is removed and its model returned. If ending throws, the
                // error is reported, null is returned and the entry remains in the map.
                applyEndParams(it, params)
                uiTraces.remove(runtimeTraceId)
                it.model
            } catch (t: Throwable) {
                reportError(t)

                null
            }
        }
    }

    /**
     * Creates a new Trace from a [traceId]
     * and stores it under [runtimeTraceId] if that id is not blank
     */
    private fun createTrace(traceId: Long, runtimeTraceId: String): UiTraceDependencies? {
        // A null factory or a null create result also returns null and stores nothing.
        return runtimeTraceId.takeIf { runtimeTraceId.isNotBlank() }?.let {
            traceFactoryProvider.invoke()?.create(traceId)?.also {
                getUiTracesMap()[runtimeTraceId] = it
            }
        }
    }
}
