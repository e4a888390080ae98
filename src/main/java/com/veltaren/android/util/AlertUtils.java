/*
 * Shows an error dialog with the shared error title, the given message resource and an OK button;
 * a null context shows nothing.
 */
package com.veltaren.android.util;

import android.content.Context;

import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.ufg.R;

@Deprecated
public class AlertUtils {
    @Deprecated
    public static void showErrorAlert(Context context, int errorMessage) {
        if (context != null) {
            Alerts.showAlertDialog(context, R.string.error, errorMessage, R.string.ok, 0, true, null, null, null);
        }
    }
}
