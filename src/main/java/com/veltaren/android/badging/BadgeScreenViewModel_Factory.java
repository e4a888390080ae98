/*
 * Produces BadgeScreenViewModel objects from six providers. Five of them feed the constructor: the
 * GraphQL client, the API client, the user API client, the preferences and the app flavor. The
 * sixth supplies the navigator, which is written to the field after construction. The static
 * newInstance mirrors only the constructor, so an object made through it gets no navigator from
 * this class.
 */
package com.veltaren.android.badging;

import com.veltaren.android.AppPreferences;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.core.util.AppFlavor;
import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.user.UserApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeScreenViewModel_Factory implements Factory {
    public final Provider<AppFlavor> appFlavorProvider;
    public final Provider<AppNavigator> appNavigatorProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<GraphqlClient> graphqlClientProvider;
    public final Provider<UdemyAPI20.UdemyAPI20Client> udemyApiClientProvider;
    public final Provider<UserApiClient> userApiClientProvider;

    /**
     * Providers are only stored here and none is read until get() runs. The parameter order, not
     * the field order, is what callers must follow.
     */
    public BadgeScreenViewModel_Factory(Provider<GraphqlClient> graphqlClient, Provider<UdemyAPI20.UdemyAPI20Client> udemyApiClient, Provider<UserApiClient> userApiClient, Provider<AppPreferences> appPreferences, Provider<AppFlavor> appFlavor, Provider<AppNavigator> appNavigator) {
        this.graphqlClientProvider = graphqlClient;
        this.udemyApiClientProvider = udemyApiClient;
        this.userApiClientProvider = userApiClient;
        this.appPreferencesProvider = appPreferences;
        this.appFlavorProvider = appFlavor;
        this.appNavigatorProvider = appNavigator;
    }

    public static BadgeScreenViewModel newInstance(GraphqlClient graphqlClient, UdemyAPI20.UdemyAPI20Client apiClient, UserApiClient userApiClient, AppPreferences appPreferences, AppFlavor appFlavor) {
        return new BadgeScreenViewModel(graphqlClient, apiClient, userApiClient, appPreferences, appFlavor);
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call creates a separate view model and reads all six
        // providers again.
        BadgeScreenViewModel instance = new BadgeScreenViewModel(this.graphqlClientProvider.get(), this.udemyApiClientProvider.get(), this.userApiClientProvider.get(), this.appPreferencesProvider.get(), this.appFlavorProvider.get());
        // The navigator is injected into the field after construction.
        instance.appNavigator = this.appNavigatorProvider.get();
        return instance;
    }
}
