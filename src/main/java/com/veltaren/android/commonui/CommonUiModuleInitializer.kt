/*
 * Sets up shared network tracking and the app-wide Coil image loader. initialize() gives
 * NetworkStatus its internet check and the system ConnectivityManager, then calls
 * updateNetworkState and registerNetworkCallback. It then builds an ImageLoader that crossfades
 * images, sends requests through the injected OkHttp call factory and runs interceptors on the IO
 * dispatcher.
 */
package com.veltaren.android.commonui

import android.content.Context
import android.net.ConnectivityManager
import coil.Coil
import coil.ImageLoader
import com.veltaren.android.commonui.util.CheckInternetAccess
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.di.ModuleInitializer
import kotlinx.coroutines.Dispatchers
import okhttp3.Call

class CommonUiModuleInitializer(
    val context: Context,
    val checkInternetAccess: CheckInternetAccess,
    val client: Call.Factory,
) : ModuleInitializer {

    override fun initialize() {
        // Both fields are set before the two NetworkStatus calls below.
        NetworkStatus.checkInternetAccess = checkInternetAccess
        NetworkStatus.connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkStatus.updateNetworkState()
        NetworkStatus.registerNetworkCallback(context)

        val imageLoader = ImageLoader.Builder(context).crossfade(true)
            .callFactory(client)
            .interceptorDispatcher(Dispatchers.IO)
            .build()
        Coil.setImageLoader(imageLoader)
    }
}
