/*
 * Tracks whether the device is online and publishes it as a stream of NetworkState values. Updates
 * come from updateNetworkState, which reads the system's active network. When it finds none, it
 * also starts a background probe that can later raise the state to connected. Every result goes
 * into one behavior processor, which also backs currentState and the is* checks.
 * connectivityManager and checkInternetAccess must be assigned before the first update or callback
 * registration.
 */
package com.veltaren.android.commonui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.veltaren.android.commonui.dao.model.DeviceNetworkInfo
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics as Crashlytics

object NetworkStatus : CoroutineScope {
    /**
     * How long the internet probe may take before it is dropped.
     */
    private const val INTERNET_TIMEOUT_MILLIS = 5000L

    /**
     * Keeps the last pushed state, so a new subscriber gets it at once; it is empty until the
     * first update.
     */
    private val stateProcessor = BehaviorProcessor.create<NetworkState>()

    // Notification that the connection hopped between offline et online
    val latestState =
        stateProcessor.observeOn(RxSchedulers.computation())
            .distinctUntilChanged { a, b -> (a is NetworkState.CONNECTED) == (b is NetworkState.CONNECTED) }
            .onBackpressureLatest()

    // Notification of every distinct network state change, e.g. between WiFi et mobile
    val fineGrainedState =
        stateProcessor.observeOn(RxSchedulers.computation())
            .distinctUntilChanged()
            .onBackpressureLatest()
            .map {
                // Stores each distinct fine-grained state as a crash report key, so a crash report
                // carries the last known network state.
                Crashlytics.getInstance().setCustomKey("fine grained network state", it.toString())
                it
            }

    /**
     * Returns UNKNOWN until any state has been pushed.
     */
    fun currentState() = stateProcessor.value ?: NetworkState.UNKNOWN

    /**
     * A supervisor job, so one failing coroutine launched in this scope, such as the callback's
     * delayed recheck, does not cancel the others.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    lateinit var connectivityManager: ConnectivityManager

    var deviceNetworkInfo: DeviceNetworkInfo? = null
    lateinit var checkInternetAccess: CheckInternetAccess
    var checkInternetDisposable: Disposable? = null

    /**
     * Has the system report networks with internet access coming and going, each of which
     * updates the state.
     */
    fun registerNetworkCallback(context: Context) {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Only networks that offer internet capability trigger the callback.
        connectivityManager.registerNetworkCallback(request, NetworkStatusCallback(connectivityManager))
    }

    @JvmStatic
    fun updateNetworkState() {
        deviceNetworkInfo = null
        connectivityManager.activeNetworkInfo.let { info ->
            val connected = info?.isConnected ?: false
            // Connecting counts only when not already connected, and a null info means neither.
            val connecting = !connected && (info?.isConnectedOrConnecting ?: false)
            val state = when {
                connected -> {
                    // Wimax and ethernet count as wifi here, so isConnectedUnmetered reports them
                    // as unmetered.
                    val wifi = info?.type == ConnectivityManager.TYPE_WIFI
                            || info?.type == ConnectivityManager.TYPE_WIMAX
                            || info?.type == ConnectivityManager.TYPE_ETHERNET
                    NetworkState.CONNECTED(wifi)
                }
                connecting -> NetworkState.CONNECTING
                else -> {
                    // The probe starts before DISCONNECTED is pushed and runs on the io scheduler.
                    // If it finds internet, it pushes CONNECTED(false) later.
                    checkInternetConnection()
                    NetworkState.DISCONNECTED
                }
            }
            stateProcessor.onNext(state)
        }
    }

    private fun checkInternetConnection() {
        Timber.e("checkInternetConnection called")
        // A probe still in flight is not restarted. The disposable is cleared when the probe
        // terminates, which allows the next one.
        if (checkInternetDisposable?.isDisposed == false) {
            Timber.e("checkInternetConnection already called")
            return
        }

        // If the check runs past five seconds, InternetCheckTimeoutSource takes over. Errors are
        // only logged and change no state.
        checkInternetDisposable = Single.fromCallable(checkInternetAccess)
            .subscribeOn(RxSchedulers.io())
            .timeout(INTERNET_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS, InternetCheckTimeoutSource())
            .doAfterTerminate { checkInternetDisposable = null }
            .subscribeBy(onError = ::loge) { userHasInternet ->
                Timber.e("checkInternetConnection returned: $userHasInternet")
                // A false result pushes nothing, so DISCONNECTED stays in place.
                if (userHasInternet) {
                    Timber.e("checkInternetConnection updated network state to CONNECTED")
                    // Reported as not via wifi, since the probe does not learn the network type.
                    stateProcessor.onNext(NetworkState.CONNECTED(false))
                }
            }
    }

    fun isConnected() = currentState() is NetworkState.CONNECTED

    fun isDisconnected() = !isConnected()

    /**
     * True only for CONNECTED with viaWifi, which the probe path never sets.
     */
    fun isConnectedUnmetered() = currentState().let { it is NetworkState.CONNECTED && it.viaWifi }
}
