/*
 * Stand-in for Compose's RxJava 2 adapter (androidx.compose.runtime:runtime-rxjava2), which no registry
 * serves here: subscribeAsState for the Flowables and Observables the app's Compose screens read.
 */
package androidx.compose.runtime.rxjava2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes to this Flowable while in composition and holds its latest value, starting from
 * initial; the subscription is disposed when the caller leaves composition or the source changes.
 */
@Composable
fun <R, T : R> Flowable<T>.subscribeAsState(initial: R): State<R> =
    asState(initial) { subscribe(it) }

/**
 * Subscribes to this Observable while in composition and holds its latest value, starting from
 * initial; the subscription is disposed when the caller leaves composition or the source changes.
 */
@Composable
fun <R, T : R> Observable<T>.subscribeAsState(initial: R): State<R> =
    asState(initial) { subscribe(it) }

@Composable
private inline fun <T, S> S.asState(
    initial: T,
    crossinline subscribe: S.((T) -> Unit) -> Disposable
): State<T> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
