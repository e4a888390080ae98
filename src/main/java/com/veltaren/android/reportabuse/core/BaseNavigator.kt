/*
 * Abstract lifecycle-observer base that only keeps the FragmentActivity it was constructed with.
 */
package com.veltaren.android.reportabuse.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

abstract class BaseNavigator(val activity: FragmentActivity) : LifecycleObserver {

}
