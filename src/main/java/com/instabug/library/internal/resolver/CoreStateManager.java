/*
 * Holds one shared instance that, when first built, reads a stored logging-settings string from
 * the settings cache preferences and parses it into loggingSettings. setLoggingActive starts or
 * stops the disk log writer's thread. When logging is turned off, it also queues a file disposal
 * action on the actions orchestrator and runs it. Callers must go through getInstance, because the
 * constructor is private.
 */
package com.instabug.library.internal.resolver;

import com.instabug.library.Instabug;
import com.instabug.library.internal.dataretention.files.FileDisposalProvider;
import com.instabug.library.internal.dataretention.files.FileRetentionConfig;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.orchestrator.FileDisposalAction;
import android.content.SharedPreferences;
import com.instabug.library.logging.disklogs.DiskLogWriter;
import com.instabug.library.logging.disklogs.LogWriterThread;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.settings.SettingsCache;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

public class CoreStateManager {

    public static CoreStateManager instance;

    public StateLock stateLock = new StateLock();

    public volatile LoggingSettings loggingSettings;

    private CoreStateManager() {
        try {
            if (loggingSettings == null) {
                SettingsManager.getInstance();
                SettingsCache settingsCache = SettingsCache.getInstance();
                String savedSettings = null;
                // A null settings cache or null preferences leaves savedSettings null, so nothing
                // is parsed.
                if (settingsCache != null) {
                    SharedPreferences preferences = SettingsCache.getInstance().preferences;
                    if (preferences != null) {
                        savedSettings = preferences.getString("ib_logging_settings", null);
                    }
                }
                // With no string stored under "ib_logging_settings", loggingSettings stays null,
                // so readers of the field must handle null.
                if (savedSettings != null) {
                    LoggingSettings settings = new LoggingSettings();
                    settings.parse(savedSettings);
                    // The field is assigned only after parse returns, so a parse that throws never
                    // publishes a half-filled object.
                    loggingSettings = settings;
                }
            }
        } catch (Exception e) {
            // Any failure while reading or parsing is logged under the "IBG-Core" tag and
            // swallowed, so construction still succeeds, with loggingSettings null.
            InstabugSDKLogger.e("IBG-Core", e.toString(), e);
        }
    }

    /**
     * Synchronized so that two threads making the first call at the same time create only one
     * instance.
     */
    public static synchronized CoreStateManager getInstance() {
        if (instance == null) {
            instance = new CoreStateManager();
        }
        return instance;
    }

    public final void setLoggingActive(int active) {
        // stateLock is public and can be set to null from outside, so it is recreated here before
        // use.
        if (stateLock == null) {
            stateLock = new StateLock();
        }
        if (InstabugSDKLogger.diskLogWriter != null) {
            DiskLogWriter diskLogWriter = InstabugSDKLogger.diskLogWriter;
            // 0 stops the disk log writer, any other value starts it
            if (active == 0) {
                LogWriterThread logThread = diskLogWriter.logWriter;
                if (logThread != null) {
                    logThread.interrupt();
                    // Clearing the reference after the interrupt lets a later non-zero call create
                    // a fresh thread.
                    diskLogWriter.logWriter = null;
                }
            } else if (diskLogWriter.logWriter == null && Instabug.getApplicationContext() != null) {
                // A thread is created only when none exists and an application context is
                // available; without a context this call does nothing to the writer.
                diskLogWriter.logWriter = new LogWriterThread(Instabug.getApplicationContext());
            }
        }
        // Disposal runs on every call with 0, even when no disk log writer exists.
        if (active == 0) {
            ActionsOrchestrator orchestrator = ActionsOrchestrator.obtain();
            FileRetentionConfig config = new FileRetentionConfig();
            FileDisposalProvider disposalProvider = new FileDisposalProvider(config);
            orchestrator.addAction(new FileDisposalAction(disposalProvider));
            // The action must be added before orchestrate is called, or this run would not include
            // it.
            orchestrator.orchestrate();
        }
    }
}
