/*
 * Hosts a Fragment inside Compose by wrapping a FragmentContainerView in AndroidView. The
 * container id is generated once and saved, so the same id is used to add the fragment, find it
 * again and remove it. When a fragment with that id already has a view, the view is reused.
 * Otherwise a new container is built and the given fragment is added to it. The DisposableEffect
 * removes the fragment when the composable leaves, or before it relaunches after a lifecycle owner
 * change.
 */
package com.veltaren.android.commonui.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragment: Fragment? = null,
    fragmentManager: FragmentManager
) {
    // rememberSaveable keeps the id through recomposition and restored state. A freshly generated
    // id would make findFragmentById miss the fragment that is already attached.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }

    AndroidView(
        factory = { context ->
            val existingView =
                fragmentManager.findFragmentById(containerId)?.view

            if (existingView != null) {
                (existingView.parent as? ViewGroup)?.removeView(existingView)
                // A View can have only one parent, so it must be detached from its old container
                // before AndroidView can add it again.
                existingView
            } else {
                // When fragment is null, the container is created empty and nothing is added to
                // it.
                FragmentContainerView(context).apply {
                    id = containerId
                    if (fragment != null) {
                        // commit() is asynchronous, so the fragment's view attaches after the
                        // factory has returned.
                        fragmentManager.beginTransaction()
                            .add(
                                id,
                                fragment,
                                null
                            )
                            .commit()
                    }
                }
            }
        },
        modifier = modifier,
        update = { }
    )

    // keyed by the lifecycle owner so that every time it changes
    // the DisposableEffect is relaunched
    val currentView = LocalLifecycleOwner.current
    DisposableEffect(currentView) {
        onDispose {
            fragmentManager.findFragmentById(containerId)?.let {
                // commitNow performs the removal immediately during disposal instead of queuing
                // it.
                fragmentManager.beginTransaction().remove(it).commitNow()
            }
        }
    }
}
