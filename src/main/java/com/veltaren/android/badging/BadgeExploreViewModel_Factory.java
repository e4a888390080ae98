/*
 * Builds BadgeExploreViewModel objects for the injector from four providers. get() reads the
 * GraphQL client, the search data manager and the related-paths data manager for the constructor,
 * then writes the navigator into the new object's field. newInstance takes only the three
 * constructor arguments and does not assign appNavigator, so code that uses it must set the
 * navigator itself.
 */
package com.veltaren.android.badging;

import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.search.SearchDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeExploreViewModel_Factory implements Factory {
    public final Provider<AppNavigator> appNavigatorProvider;
    public final Provider<GraphqlClient> graphqlClientProvider;
    public final Provider<BadgeRelatedPathsDataManager> relatedPathsDataManagerProvider;
    public final Provider<SearchDataManager> searchDataManagerProvider;

    public BadgeExploreViewModel_Factory(Provider<GraphqlClient> graphqlClient, Provider<SearchDataManager> searchDataManager, Provider<BadgeRelatedPathsDataManager> relatedPathsDataManager, Provider<AppNavigator> appNavigator) {
        this.graphqlClientProvider = graphqlClient;
        this.searchDataManagerProvider = searchDataManager;
        this.relatedPathsDataManagerProvider = relatedPathsDataManager;
        this.appNavigatorProvider = appNavigator;
    }

    /**
     * Builds straight from the given objects and touches none of the stored providers.
     */
    public static BadgeExploreViewModel newInstance(GraphqlClient graphqlClient, SearchDataManager searchDataManager, BadgeRelatedPathsDataManager badgeRelatedPathsDataManager) {
        return new BadgeExploreViewModel(graphqlClient, searchDataManager, badgeRelatedPathsDataManager);
    }

    @Override
    public final Object get() {
        // Every call reads each provider again and returns a new view model, so whether the
        // dependencies are shared or fresh depends only on how those providers are scoped.
        BadgeExploreViewModel instance = new BadgeExploreViewModel(this.graphqlClientProvider.get(), this.searchDataManagerProvider.get(), this.relatedPathsDataManagerProvider.get());
        // The navigator is injected into the field after construction.
        instance.appNavigator = this.appNavigatorProvider.get();
        return instance;
    }
}
