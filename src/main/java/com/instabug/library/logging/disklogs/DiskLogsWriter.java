/*
 * Appends one block of log text to a file in encrypted form, either directly through execute or by
 * queuing a WriteLogsAction on an ActionsOrchestrator through executeAsync. Both paths go through
 * writeToFile, which skips the write for a null context or low memory, encrypts the text, and
 * appends it followed by a "\n\r" separator.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class DiskLogsWriter implements DiskOperation {

    public final File file;
    public final String logs;

    public DiskLogsWriter(File file, String logs) {
        this.file = file;
        this.logs = logs;
    }

    @Override
    public final void executeAsync(Context context, DiskOperationCallback callback) {
        // The callback travels with the action, which calls onSuccess or onFailure after the write
        // has run.
        ActionsOrchestrator orchestrator = ActionsOrchestrator.obtain();
        orchestrator.addAction(new WriteLogsAction(this, context, callback));
        orchestrator.orchestrate();
    }

    public final void writeToFile(Context context, String logs) throws IOException {
        if (context == null) {
            Log.e("IBG-Core", "Couldn't write logs to disk due to null context");
            return;
        }

        if (MemoryUtils.isLowMemory(context)) {
            Log.e("IBG-Core", "Couldn't write logs to disk due to low memory");
            return;
        }
        // The stream is opened in append mode before the try. If opening fails, the IOException
        // propagates to the caller and there is no stream to close.
        FileOutputStream stream = new FileOutputStream(file, true);

        try {
            String encryptedData = EncryptionManager.encrypt(logs);
            // A null result means encryption failed, so nothing is written and a non-fatal is
            // reported instead.
            if (encryptedData != null) {
                stream.write(encryptedData.getBytes(StandardCharsets.UTF_8));
                stream.write("\n\r".getBytes(StandardCharsets.UTF_8));
            } else {
                NonFatalReporter.reportNonFatal("Couldn't write logs to file due to error in encryption", 0, new Exception("Error writing logs exception"));

            }
        } catch (Throwable t) {
            // Errors from encrypting or writing are logged and swallowed here. Only opening or
            // closing the stream can make this method throw.
            InstabugSDKLogger.e("IBG-Core", "Error while attamp to write log disk operator" + t.getMessage());

            Log.e("IBG-Core", "Couldn't write logs to disk due to " + t.getMessage());
        } finally {
            stream.close();
        }
    }

    @Override
    public final Object execute(Context context) {

        try {
            writeToFile(context, logs);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logs" +
                    "to disk: ", e);
        }
        // The file's Uri is returned even when the write was skipped or an IOException was logged.
        return Uri.fromFile(file);
    }
}
