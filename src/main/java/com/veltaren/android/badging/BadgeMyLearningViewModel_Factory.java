/*
 * Supplies BadgeMyLearningViewModel objects to the injector. The GraphQL client, user API client
 * and app preferences go into the constructor, and the navigator is written to the field once the
 * object exists. newInstance covers only the constructor step and leaves appNavigator unassigned.
 */
package com.veltaren.android.badging;

import com.veltaren.android.AppPreferences;
import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.user.UserApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeMyLearningViewModel_Factory implements Factory {
    public final Provider<AppNavigator> appNavigatorProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<GraphqlClient> graphqlClientProvider;
    public final Provider<UserApiClient> userApiClientProvider;

    public BadgeMyLearningViewModel_Factory(Provider<GraphqlClient> graphqlClient, Provider<UserApiClient> userApiClient, Provider<AppPreferences> appPreferences, Provider<AppNavigator> appNavigator) {
        this.graphqlClientProvider = graphqlClient;
        this.userApiClientProvider = userApiClient;
        this.appPreferencesProvider = appPreferences;
        this.appNavigatorProvider = appNavigator;
    }

    public static BadgeMyLearningViewModel newInstance(GraphqlClient graphqlClient, UserApiClient userApiClient, AppPreferences appPreferences) {
    return new BadgeMyLearningViewModel(graphqlClient, userApiClient, appPreferences);
  }

  @Override
    public final Object get() {
        // Providers are read in constructor order on each call, so every call yields a new view
        // model while the dependencies themselves are shared or not according to their own
        // providers.
        BadgeMyLearningViewModel instance = new BadgeMyLearningViewModel(this.graphqlClientProvider.get(), this.userApiClientProvider.get(), this.appPreferencesProvider.get());
        // The navigator is injected into the field after construction.
        instance.appNavigator = this.appNavigatorProvider.get();
        return instance;
    }
}
