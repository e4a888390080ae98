/*
 * Builds a Searcher from a User, the API client, the data manager, the current SearchCriteria and
 * a CourseModel. The five providers are stored at construction. get() resolves them in order and
 * forwards them to the search module's companion method, whose result is null-checked. The
 * binding's type is the wildcard Searcher<?>, so injection sites receive no element type.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.model.User;
import com.veltaren.android.search.SearchCriteria;
import com.veltaren.android.search.Searcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger keys include generic arguments, so this factory satisfies only requests for exactly
 * Searcher<?>.
 */
public final class B2BSearchModule_Companion_PhraseSearchCriteriaFactory implements Factory<Searcher<?>> {
  /**
   * A User is resolved on every get(), so whatever scope supplies it decides which User instance
   * the searcher is built with.
   */
  private final Provider<User> userProvider;

  private final Provider<B2BApiClient> clientProvider;

  private final Provider<B2BDataManager> b2BDataManagerProvider;

  private final Provider<SearchCriteria> searchDataProvider;

  private final Provider<CourseModel> courseModelProvider;

  public B2BSearchModule_Companion_PhraseSearchCriteriaFactory(Provider<User> userProvider,
      Provider<B2BApiClient> clientProvider, Provider<B2BDataManager> b2BDataManagerProvider,
      Provider<SearchCriteria> searchDataProvider, Provider<CourseModel> courseModelProvider) {
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
    this.b2BDataManagerProvider = b2BDataManagerProvider;
    this.searchDataProvider = searchDataProvider;
    this.courseModelProvider = courseModelProvider;
  }

  public static B2BSearchModule_Companion_PhraseSearchCriteriaFactory create(
      Provider<User> userProvider, Provider<B2BApiClient> clientProvider,
      Provider<B2BDataManager> b2BDataManagerProvider,
      Provider<SearchCriteria> searchDataProvider, Provider<CourseModel> courseModelProvider) {
    return new B2BSearchModule_Companion_PhraseSearchCriteriaFactory(userProvider, clientProvider, b2BDataManagerProvider, searchDataProvider, courseModelProvider);
  }

  public static Searcher<?> phraseSearchCriteria(User user, B2BApiClient client,
      B2BDataManager b2BDataManager, SearchCriteria searchData, CourseModel courseModel) {
    // The arguments follow the companion's parameter order: user, client, data manager, criteria,
    // course model.
    Searcher<?> searcher = B2BSearchModule.Companion.phraseSearchCriteria(user, client, b2BDataManager, searchData, courseModel);
    // Throws NullPointerException if the companion returned null.
    Preconditions.checkNotNullFromProvides(searcher);
    return searcher;
  }

  @Override
  public Searcher<?> get() {
    // Resolves all five providers, left to right, each time a Searcher is requested.
    return phraseSearchCriteria(userProvider.get(), clientProvider.get(), b2BDataManagerProvider.get(), searchDataProvider.get(), courseModelProvider.get());
  }
}
