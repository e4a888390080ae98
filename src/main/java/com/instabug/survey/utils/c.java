/*
 * Hides the on-screen keyboard for the given activity, and does nothing when the activity is null.
 */
package com.instabug.survey.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public abstract class c {
    public static void a(FragmentActivity activity) {
        if (activity != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                // When nothing has focus, a new view that is not attached to any window is used,
                // so the token lookup below still has a non-null view to call.
                view = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
