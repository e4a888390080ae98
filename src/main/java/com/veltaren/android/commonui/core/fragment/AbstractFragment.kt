/*
 * Wires connectivity handling for fragments that implement ConnectivityListener, logs each resume,
 * and tells a listening host activity once its activity is created.
 */
package com.veltaren.android.commonui.core.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.veltaren.android.commonui.activity.ConnectivityLifecycle
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.core.util.Logger

abstract class AbstractFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ConnectivityLifecycle is built from this fragment's lifecycle only when the subclass
        // implements ConnectivityListener; the instance is not stored here.
        if(this is ConnectivityListener) {
            ConnectivityLifecycle(lifecycle, this)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("last fragment", javaClass.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is OnFragmentAttachedListener) {
            (activity as OnFragmentAttachedListener).onFragmentAttached()
        }
    }
}
