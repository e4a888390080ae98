package com.veltaren.android.di

import dagger.Module

/**
 * The B2B build's feature-flag bindings, included by B2BAppModule; nothing in the graph asks for a flag yet, so
 * it binds none.
 */
@Module
abstract class B2BFeatureFlagModule
