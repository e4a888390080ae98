/*
 * Handles activity results for MainActivity and reacts only to RESULT_OK, so other result codes
 * are ignored for both types. For the subscription type, the returned intent's is_pending extra
 * and the activity go to the subscription modal manager.
 */
package com.veltaren.android.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// type 0 handles the language preference result, any other type the subscription result
class ActivityResultHandler(
    private val activity: MainActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.getBoolean("languagePreferenceKey", false)
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data intent does nothing, and a missing is_pending extra
                // counts as false.
                result.data?.let { data ->
                    val isPending = data.getBooleanExtra("is_pending", false)
                    activity.subscriptionModalManager.handlePostNativeSubscriptions(activity, isPending)
                }
            }
        }
    }
}
