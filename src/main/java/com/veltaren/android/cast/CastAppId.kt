package com.veltaren.android.cast

import javax.inject.Qualifier

/** The cast receiver application id, as LegacyModule provides it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CastAppId
