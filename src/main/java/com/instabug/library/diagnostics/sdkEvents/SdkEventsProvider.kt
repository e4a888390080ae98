/*
 * Supplies the SDK events cache manager from SdkEventsServiceLocator and the shared I/O thread
 * pool.
 */
package com.instabug.library.diagnostics.sdkEvents

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheManager
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.ThreadPoolExecutor

internal object SdkEventsProvider {

    fun provideCache(): SdkEventsCacheManager =
        SdkEventsServiceLocator.createCache()

    fun getIoExecutor(): ThreadPoolExecutor =
        synchronized(SdkEventsServiceLocator) {
            PoolProvider.getInstance().ioExecutor
        }
}
