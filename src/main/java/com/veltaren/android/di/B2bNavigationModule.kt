/*
 * Answers the app-wide AppNavigator and AppPreferences types with their B2B classes, and
 * ShoppingCartNavigator with a no-op one that is unscoped, so each request gets a new instance.
 */
package com.veltaren.android.di

import com.veltaren.android.AppPreferences
import com.veltaren.android.B2BAppNavigator
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.shoppingcart.ShoppingCartNavigator
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class B2bNavigationModule {
    @Binds
    abstract fun appNavigator(instance: B2BAppNavigator): AppNavigator

    @Binds
    abstract fun appPreferences(instance: B2BAppPreferences): AppPreferences

    companion object {
        @Provides
        fun shoppingCartNavigator(): ShoppingCartNavigator {
            return NoopShoppingCartNavigator()
        }
    }
}
