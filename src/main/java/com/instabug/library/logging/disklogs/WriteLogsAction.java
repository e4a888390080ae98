/*
 * Runs one DiskLogsWriter write with the stored context and reports the outcome to an optional
 * callback: onFailure with the IOException, otherwise onSuccess with the file's Uri.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;

import java.io.IOException;

class WriteLogsAction implements Action {

    public final DiskLogsWriter diskLogsWriter;
    public final Context context;
    public final DiskOperationCallback callback;

    public WriteLogsAction(DiskLogsWriter writer, Context context, DiskOperationCallback callback) {
        this.diskLogsWriter = writer;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DiskOperationCallback resultCallback = callback;
        DiskLogsWriter operator = diskLogsWriter;
        try {
            String logs = operator.logs;
            operator.writeToFile(context, logs);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logs to disk: ", e);

            if (resultCallback != null) {
                resultCallback.onFailure(e);
            }
            // Returning here keeps a failed write from also being reported as a success.
            return;
        }
        // Success is also reported when writeToFile skipped or dropped the write, since those
        // cases do not throw.
        if (resultCallback != null) {
            resultCallback.onSuccess(Uri.fromFile(operator.file));
        }
    }
}
