/*
 * Runs the early-crash feature's lifecycle: on init it reads whether the feature is enabled, then
 * either trims the crash cache to its limit and starts uploading, or deletes every cached crash.
 * All work is posted as ordered tasks under one key, "early-crashes-lifecycle-op-exec", so init,
 * network activation and feature updates share the `enabled` flag in the order they were posted.
 * Network activation starts another upload pass only when enabled. Feature updates and fetches
 * re-read the configuration and wipe the cache when the feature turns off.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.bganr.FunctionRunnable
import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable
import com.instabug.commons.Module
import com.instabug.commons.di.CommonsLocator
import com.instabug.early_crash.di.EarlyCrashDependencies
import com.instabug.early_crash.model.EarlyCrashMetadataMapper
import com.instabug.early_crash.network.EarlyCrashSender
import com.instabug.early_crash.threading.ThreadingStrategy
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

internal class EarlyCrashLifecycleListener : Module {

    /**
     * Last enabled state seen by these tasks; it starts false, so until the init task has run,
     * network activation sends nothing.
     */
    private var enabled = false

    override fun onPrepare(context: Context) {}

    override fun onInit(context: Context) {
        PoolProvider.postOrderedTask(
            FunctionRunnable(1, {
                enabled = EarlyCrashDependencies.getConfigurationProvider().isEnabled
                if (enabled) {
                    // Trimmed synchronously inside this task, before the sender is built, so
                    // uploading starts from a cache already cut to cachedCrashesLimit.
                    EarlyCrashDependencies.getCaching().deleteOldest(
                        EarlyCrashDependencies.getConfigurationProvider().cachedCrashesLimit,
                        ThreadingStrategy.Sync
                    )
                    val sender = EarlyCrashSender(
                        EarlyCrashDependencies.getCaching(),
                        EarlyCrashDependencies.getNetworkRequester(),
                        PoolProvider.getNetworkingSingleThreadExecutor("CRASH"),
                        EarlyCrashMetadataMapper(),
                        CommonsLocator.onCrashSentCallback
                    )
                    // The upload runs on the "CRASH" networking executor, not on the ordered task
                    // queue, so this task returns without waiting for it.
                    sender.executor.execute(ActionRunnable(sender, 7))
                } else EarlyCrashDependencies.getCaching().deleteAll(ThreadingStrategy.Sync)
            }), "early-crashes-lifecycle-op-exec"
        )
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated) {
            PoolProvider.postOrderedTask(FunctionRunnable(1, {
                // takeIf turns false into null, so the sender is built only while the feature is
                // enabled.
                enabled
                    .takeIf { it }
                    ?.run {
                        val sender = EarlyCrashSender(
                            EarlyCrashDependencies.getCaching(),
                            EarlyCrashDependencies.getNetworkRequester(),
                            PoolProvider.getNetworkingSingleThreadExecutor("CRASH"),
                            EarlyCrashMetadataMapper(),
                            CommonsLocator.onCrashSentCallback
                        )
                        sender.executor.execute(ActionRunnable(sender, 7))
                    }
            }), "early-crashes-lifecycle-op-exec")
        }
        else if (sdkCoreEvent is IBGSdkCoreEvent.Features.Updated) {
            PoolProvider.postOrderedTask(FunctionRunnable(1, {
                onEnabledChanged()
            }), "early-crashes-lifecycle-op-exec")
        }
        else if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            PoolProvider.postOrderedTask(FunctionRunnable(1, {
                // The fetched response is parsed first, so the configuration provider already
                // holds the new features when onEnabledChanged compares them.
                EarlyCrashDependencies.parserLazy.value.parse(sdkCoreEvent.response)
                onEnabledChanged()
            }), "early-crashes-lifecycle-op-exec")
        }
    }

    /**
     * Acts only when the provider's value differs from `enabled`: true to false deletes all cached
     * crashes, while false to true only updates the flag and does not start an upload.
     */
    private fun EarlyCrashLifecycleListener.onEnabledChanged() {
        EarlyCrashDependencies.getConfigurationProvider().isEnabled.takeIf { it != enabled }?.let {
            enabled = it
            if (!it) EarlyCrashDependencies.getCaching().deleteAll(ThreadingStrategy.Sync)
        }
    }
}
