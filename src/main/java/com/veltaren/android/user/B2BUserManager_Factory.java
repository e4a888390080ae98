/*
 * Dagger factory that builds a B2BUserManager from fourteen injected dependencies. The
 * constructor, and the static create that wraps it, only store one Provider per dependency, so
 * nothing is resolved at that point. get asks every provider for a value, in a fixed order, and
 * passes the values to newInstance, which calls the manager's constructor. Each get call therefore
 * builds a new manager and calls every provider again.
 */
package com.veltaren.android.user;

import android.content.Context;

import com.veltaren.android.analytics.BaseAnalytics;
import com.veltaren.android.core.util.RemoteConfigUtil;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.data.dao.UserModel;
import com.veltaren.android.data.db.StudentDatabase;
import com.veltaren.android.di.B2BUserComponent;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.user.auth.BearerTokenSource;
import com.veltaren.android.user.helper.ZendeskHelper;
import com.veltaren.android.user.usecase.InvalidateTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a javax.inject.Provider, so a component can hold this object and call
 * get whenever it needs a B2BUserManager.
 */
public final class B2BUserManager_Factory implements Factory<B2BUserManager> {
    /**
     * There is one provider per constructor argument of B2BUserManager. The fields are final and
     * set only in the constructor, so a factory instance always draws from the same providers.
     */
    public final Provider<UserApiClient> userApiClientProvider;
    public final Provider<UserModel> userModelProvider;
    public final Provider<JobExecuter> jobExecuterProvider;
    public final Provider<BaseAnalytics> analyticsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<B2BUserComponent.Builder> componentBuilderProvider;
    public final Provider<UserDataManager> userDataManagerProvider;
    public final Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider;
    public final Provider<StudentDatabase> studentDatabaseProvider;
    public final Provider<BearerTokenSource> bearerTokenSourceProvider;
    public final Provider<RemoteConfigUtil> remoteConfigUtilProvider;
    public final Provider<ZendeskHelper> zendeskHelperProvider;
    public final Provider<SecurePreferences> securePreferencesProvider;
    public final Provider<UserManagerCallback> userManagerCallbackProvider;

    /**
     * Stores the providers without calling them, so building the factory does no work. Any failure
     * inside a provider only shows up later, during get.
     */
    public B2BUserManager_Factory(Provider<UserApiClient> userApiClientProvider, Provider<UserModel> userModelProvider, Provider<JobExecuter> jobExecuterProvider, Provider<BaseAnalytics> analyticsProvider, Provider<Context> contextProvider, Provider<B2BUserComponent.Builder> componentBuilderProvider, Provider<UserDataManager> userDataManagerProvider, Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider, Provider<StudentDatabase> studentDatabaseProvider, Provider<BearerTokenSource> bearerTokenSourceProvider, Provider<RemoteConfigUtil> remoteConfigUtilProvider, Provider<ZendeskHelper> zendeskHelperProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<UserManagerCallback> userManagerCallbackProvider) {
        this.userApiClientProvider = userApiClientProvider;
        this.userModelProvider = userModelProvider;
        this.jobExecuterProvider = jobExecuterProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.componentBuilderProvider = componentBuilderProvider;
        this.userDataManagerProvider = userDataManagerProvider;
        this.invalidateTokenUseCaseProvider = invalidateTokenUseCaseProvider;
        this.studentDatabaseProvider = studentDatabaseProvider;
        this.bearerTokenSourceProvider = bearerTokenSourceProvider;
        this.remoteConfigUtilProvider = remoteConfigUtilProvider;
        this.zendeskHelperProvider = zendeskHelperProvider;
        this.securePreferencesProvider = securePreferencesProvider;
        this.userManagerCallbackProvider = userManagerCallbackProvider;
    }

    @Override
    public final B2BUserManager get() {
        // Every call runs each provider's get once, in the order of the manager's constructor
        // parameters, and builds a new manager from the results. Whether those values are shared
        // between managers depends on the providers that were passed in.
        return newInstance(this.userApiClientProvider.get(), this.userModelProvider.get(), this.jobExecuterProvider.get(), this.analyticsProvider.get(), this.contextProvider.get(), this.componentBuilderProvider.get(), this.userDataManagerProvider.get(), this.invalidateTokenUseCaseProvider.get(), this.studentDatabaseProvider.get(), this.bearerTokenSourceProvider.get(), this.remoteConfigUtilProvider.get(), this.zendeskHelperProvider.get(), this.securePreferencesProvider.get(), this.userManagerCallbackProvider.get());
    }

    /**
     * Static equivalent of the constructor: it takes the same fourteen providers in the same order
     * and does nothing else.
     */
    public static B2BUserManager_Factory create(Provider<UserApiClient> userApiClientProvider, Provider<UserModel> userModelProvider, Provider<JobExecuter> jobExecuterProvider, Provider<BaseAnalytics> analyticsProvider, Provider<Context> contextProvider, Provider<B2BUserComponent.Builder> componentBuilderProvider, Provider<UserDataManager> userDataManagerProvider, Provider<InvalidateTokenUseCase> invalidateTokenUseCaseProvider, Provider<StudentDatabase> studentDatabaseProvider, Provider<BearerTokenSource> bearerTokenSourceProvider, Provider<RemoteConfigUtil> remoteConfigUtilProvider, Provider<ZendeskHelper> zendeskHelperProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<UserManagerCallback> userManagerCallbackProvider) {
        return new B2BUserManager_Factory(userApiClientProvider, userModelProvider, jobExecuterProvider, analyticsProvider, contextProvider, componentBuilderProvider, userDataManagerProvider, invalidateTokenUseCaseProvider, studentDatabaseProvider, bearerTokenSourceProvider, remoteConfigUtilProvider, zendeskHelperProvider, securePreferencesProvider, userManagerCallbackProvider);
    }

    /**
     * Builds the manager directly from values that are already resolved, without going through
     * providers. get delegates here, so any change to the manager's constructor must be mirrored
     * in this parameter list.
     */
    public static B2BUserManager newInstance(UserApiClient client, UserModel userModel, JobExecuter jobExecuter, BaseAnalytics baseAnalytics, Context context, B2BUserComponent.Builder builder, UserDataManager userDataManager, InvalidateTokenUseCase invalidateTokenUseCase, StudentDatabase studentDatabase, BearerTokenSource bearerTokenSource, RemoteConfigUtil remoteConfigUtil, ZendeskHelper zendeskHelper, SecurePreferences securePreferences, UserManagerCallback userManagerCallback) {
        return new B2BUserManager(client, userModel, jobExecuter, baseAnalytics, context, builder, userDataManager, invalidateTokenUseCase, studentDatabase, bearerTokenSource, remoteConfigUtil, zendeskHelper, securePreferences, userManagerCallback);
    }
}
