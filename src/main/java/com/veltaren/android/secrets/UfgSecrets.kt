/*
 * Chooses the dev or prod Amplitude native key from the build's USE_DEV_SUFFIX flag.
 */
package com.veltaren.android.secrets

import com.veltaren.android.legacy.BuildConfig
import javax.inject.Inject

class UfgSecrets @Inject constructor(): NativeSecrets() {
    override fun amplitudeKey(): String
            = if (BuildConfig.USE_DEV_SUFFIX) amplitudeUfgDev() else amplitudeUfgProd()
}
