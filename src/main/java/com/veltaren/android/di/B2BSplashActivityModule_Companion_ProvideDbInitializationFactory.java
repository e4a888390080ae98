/*
 * Supplies a Completable built by the splash module's companion method from the StudentDatabase.
 * get() resolves the database provider and returns the companion's result after a null check.
 * Several factories in this package return plain Completable, and which one an injection site
 * receives depends on the component's binding key, not on this class.
 */
package com.veltaren.android.di;

import com.veltaren.android.data.db.StudentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

import javax.inject.Provider;

public final class B2BSplashActivityModule_Companion_ProvideDbInitializationFactory implements Factory<Completable> {
  /**
   * The database is fetched through a provider, so it is not resolved until get() is called.
   */
  private final Provider<StudentDatabase> studentDatabaseProvider;

  public B2BSplashActivityModule_Companion_ProvideDbInitializationFactory(
      Provider<StudentDatabase> studentDatabaseProvider) {
    this.studentDatabaseProvider = studentDatabaseProvider;
  }

  public static B2BSplashActivityModule_Companion_ProvideDbInitializationFactory create(
      Provider<StudentDatabase> studentDatabaseProvider) {
    return new B2BSplashActivityModule_Companion_ProvideDbInitializationFactory(studentDatabaseProvider);
  }

  public static Completable provideDbInitialization(StudentDatabase studentDatabase) {
    // The work the Completable performs is defined entirely by the companion method.
    Completable completable = B2BSplashActivityModule.Companion.provideDbInitialization(studentDatabase);
    // Throws NullPointerException if the companion returned null, so a missing Completable is not
    // injected.
    Preconditions.checkNotNullFromProvides(completable);
    return completable;
  }

  @Override
  public Completable get() {
    // Resolves the database provider afresh on each call.
    return provideDbInitialization(studentDatabaseProvider.get());
  }
}
