/*
 * A single dialog click listener serves several buttons. kind selects the action, while target and
 * extra are untyped and are cast only when clicked. A mismatched pairing therefore fails with a
 * ClassCastException at click time, not at construction. The dialog and which arguments are
 * ignored.
 */
package com.veltaren.android.commonui.activity

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.GoogleApiAvailability

class BaseActivityClickListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : DialogInterface.OnClickListener {

    // 0: resolve Google Play services, otherwise run the confirm callback with the activity.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (target as BaseActivity).let {
                    (extra as GoogleApiAvailability).makeGooglePlayServicesAvailable(it)
                }
            }
            else -> {
                (target as (FragmentActivity) -> Unit)(extra as FragmentActivity)
            }
        }
    }
}
