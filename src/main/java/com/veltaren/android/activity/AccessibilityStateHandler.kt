/*
 * Forwards accessibility on/off changes to one of two targets, chosen by the type given at
 * construction. The target is held as Any and cast on each callback, so a mismatched type and
 * target pair throws ClassCastException only when the first change arrives.
 */
package com.veltaren.android.activity

import android.view.accessibility.AccessibilityManager
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0 targets a MainActivity, any other type an AccessibilityScreenReaderAwareRvController
class AccessibilityStateHandler(
    private val target: Any,
    private val type: Int
) : AccessibilityManager.AccessibilityStateChangeListener {

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                // The activity branch ignores the enabled flag and reruns the tooltip and bottom
                // navigation icon logic on the main dispatcher, in a fresh scope for each change.
                CoroutineScope(Dispatchers.Main).launch {
                    with(activity) {
                        accessibilityTooltipLogicHelper.onAccessibilityStateChange()
                        setBottomNavIcons()
                    }
                }
            }
            else -> (target as AccessibilityScreenReaderAwareRvController).handleAccessibilityStateChange(enabled)
        }
    }
}
