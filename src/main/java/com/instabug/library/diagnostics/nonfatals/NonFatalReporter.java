package com.instabug.library.diagnostics.nonfatals;

import com.instabug.library.diagnostics.IBGDiagnostics;

/** Reports an error the SDK code caught to the SDK's diagnostics, as a non-fatal of the given level. */
public final class NonFatalReporter {

    private NonFatalReporter() {
    }

    public static void reportNonFatal(String message, int level, Throwable throwable) {
        IBGDiagnostics.reportNonFatal(throwable, message, level);
    }
}
