package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the flag that says whether certificate transparency is checked for the organisation.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsB2bCertTransparencyEnabled
